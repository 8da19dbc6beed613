// Stands in for the Bmob cloud SDK's BmobGeoPoint: a location field of a stored object (the app only declares such fields).
package cn.bmob.v3.datatype;

import java.io.Serializable;

public class BmobGeoPoint implements Serializable {
    private double latitude;
    private double longitude;
}
