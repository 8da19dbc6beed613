// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh indicator.PtrIndicator: how far the content is
// pulled down and the distance that starts a refresh.
package com.shinetech.pulltorefresh.indicator;

public class PtrIndicator {
    public int offset, offsetToRefresh;

    public boolean isOverOffsetToRefresh() {
        return offset >= offsetToRefresh;
    }
}
