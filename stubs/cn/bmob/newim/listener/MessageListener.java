// Stands in for the Bmob IM SDK's MessageListener: the end of one message operation.
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class MessageListener {
    public abstract void done(BmobException e);
}
