// Stands in for the Bmob cloud SDK's PushListener: null means done.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class PushListener {
    public abstract void done(BmobException e);
}
