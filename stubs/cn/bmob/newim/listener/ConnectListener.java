// Stands in for the Bmob IM SDK's ConnectListener: the result of BmobIM.connect.
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class ConnectListener {
    public abstract void done(String uid, BmobException e);
}
