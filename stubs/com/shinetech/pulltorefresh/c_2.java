// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh (ProGuard name of PtrUIHandler): told of each step of a pull.
package com.shinetech.pulltorefresh;

public interface c_2 {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, com.shinetech.pulltorefresh.a.a_2 indicator);
}
