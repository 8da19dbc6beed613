// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh (ProGuard name of loadmore.OnLoadMoreListener).
package com.shinetech.pulltorefresh.loadmore;

public interface f_2 {
    void loadMore();
}
