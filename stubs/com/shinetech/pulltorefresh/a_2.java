// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh (ProGuard name of PtrHandler): called when a refresh begins.
package com.shinetech.pulltorefresh;

public interface a_2 {
    void onRefreshBegin(PtrFrameLayout frame);
}
