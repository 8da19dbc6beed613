// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh (ProGuard name of indicator.PtrIndicator): how far the content is
// pulled down and the distance that starts a refresh.
package com.shinetech.pulltorefresh.a;

public class a_2 {
    public int offset, offsetToRefresh;

    /** isOverOffsetToRefresh */
    public boolean p() {
        return offset >= offsetToRefresh;
    }
}
