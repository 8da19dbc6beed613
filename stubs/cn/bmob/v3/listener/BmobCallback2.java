// Stands in for the Bmob cloud SDK's two-argument callback base (see cn.bmob.v3.Bmob).
package cn.bmob.v3.listener;

public abstract class BmobCallback2<T, E> {
    public abstract void done(T t, E e);
}
