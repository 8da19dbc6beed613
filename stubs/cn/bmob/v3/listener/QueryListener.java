// Stands in for the Bmob cloud SDK's QueryListener: one object, or a statistics answer.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> extends BmobCallback2<T, BmobException> {
    @Override
    public abstract void done(T t, BmobException e);
}
