// Stands in for the Bmob cloud SDK's BmobDate: a date field of a stored object (the app only declares such fields).
package cn.bmob.v3.datatype;

import java.io.Serializable;

public class BmobDate implements Serializable {
    private String iso;
}
