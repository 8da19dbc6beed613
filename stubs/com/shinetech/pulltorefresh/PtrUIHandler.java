// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh PtrUIHandler: told of each step of a pull.
package com.shinetech.pulltorefresh;

import com.shinetech.pulltorefresh.indicator.PtrIndicator;

public interface PtrUIHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator);
}
