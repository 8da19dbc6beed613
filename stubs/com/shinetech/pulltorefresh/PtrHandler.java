// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh PtrHandler: called when a refresh begins.
package com.shinetech.pulltorefresh;

public interface PtrHandler {
    void onRefreshBegin(PtrFrameLayout frame);
}
