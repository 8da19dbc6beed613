// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh loadmore.OnLoadMoreListener.
package com.shinetech.pulltorefresh.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
