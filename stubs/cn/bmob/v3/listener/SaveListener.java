// Stands in for the Bmob cloud SDK's SaveListener: gets the new objectId, or the user on login/signUp.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> extends BmobCallback2<T, BmobException> {
    @Override
    public abstract void done(T t, BmobException e);
}
