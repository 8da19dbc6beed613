/*
 * Wraps a RecyclerView in a pull-to-refresh frame, inflated from one layout, so a host can drive
 * pull-down refresh, bottom load-more, an empty-state panel and scroll tracking through a single
 * view. initView wires it all together: the RecyclerView scroll callbacks update the tracked
 * distance and run the footer logic, the refresh handler hides the empty panel and forwards to
 * PullListener.onRefresh, and a UI handler changes the header label as the pull moves. An adapter
 * observer, registered in setAdapter and again on attach, re-checks the empty panel and footer
 * after each full data change. Hosts pick a layout manager, set an adapter and listener, then call
 * setRefreshCompleted or setLoadMoreCompleted when data arrives; mHasMore and mLoadMoreEnable
 * decide whether reaching the bottom schedules the delayed footer scroll-back.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.SpacingItemDecoration;
import com.shinetech.pulltorefresh.PtrClassicFrameLayout;
import com.shinetech.pulltorefresh.PtrFrameLayout;
import com.shinetech.pulltorefresh.PtrHandler;
import com.shinetech.pulltorefresh.PtrUIHandler;
import com.shinetech.pulltorefresh.indicator.PtrIndicator;
import com.shinetech.pulltorefresh.loadmore.OnLoadMoreListener;
import com.tencent.bugly.crashreport.CrashReport;

import floatball.libarary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PullLoadMoreRecyclerView extends LinearLayout {
    /**
     * While null, a pull-to-refresh does nothing in onRefreshBegin, and a load-more trigger only
     * reaches the frame call after the null check.
     */
    private PullListener mListener;
    private Context mContext;
    private OnScrollListener mScrollListener;

    /**
     * Created lazily and reused across adapters, so setAdapter and the attach/detach pair always
     * move the same instance between adapters.
     */
    private AdapterDataObserver mEmptyDataObserver;
    private PtrClassicFrameLayout mFrameLayout;
    private RecyclerView mRecyclerView;

    private RecyclerView.Adapter mAdapter;
    /**
     * Set as soon as autoRefresh is called, before its delay runs, and cleared only by
     * setRefreshCompleted; while it is true, showEmptyView keeps the empty panel hidden.
     */
    private boolean mIsRefreshing;
    private FrameLayout mEmptyViewContainer;
    /**
     * Stays false until one of the setEmptyViewContent overloads runs, so the empty panel can
     * never appear unless the host has given it content.
     */
    private boolean mIsShowEmpty;
    /**
     * Starts true, is set by setLoadMoreCompleted and is forced back to true on every
     * setRefreshCompleted; isScrollBottom reports the bottom only while it is false.
     */
    private boolean mHasMore = true;
    /**
     * Set by hideLastMoreView and cleared on every scroll event, so any scroll during the 2 second
     * delay cancels the pending scroll-back.
     */
    private boolean mHideFooterAnimStart = false;
    /**
     * The last value from getScrollYDistance; showOrHideFooter compares it with the title bar size
     * and scrollTo uses it as the current position.
     */
    private int mScrollDistance;
    /**
     * Local copy of the flag passed to setLoadMoreEnable; it also changes what showEmptyView
     * counts as empty.
     */
    private boolean mLoadMoreEnable;
    /**
     * Read from the styled attributes, it sets the divider thickness and is counted twice in the
     * hideLastMoreView scroll distance.
     */
    private float mDividerHeight;
    private View mEmptyView;
    private String mTag;


    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors funnel into this one, so initView runs exactly once per instance.
     */
    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * init view.
     *
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs,int defStyle) {
        // The layout is inflated without a parent and attached through addView at the end of this
        // method, after every handler is wired.
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pull_loadmore_layout, null);
        mFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.recycler_view_frame);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The divider is added only when the view comes from XML; an instance built in code has no
        // divider and mDividerHeight stays 0.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PullToRefresh, defStyle, 0);
            // Attributes are read by index, colour at 0 and height at 1; the colour default has
            // zero alpha, so a missing colour draws nothing visible.
            int color = typedArray.getColor(0, 0x00FFFFFF);
            mDividerHeight = typedArray.getDimension(1, 0);
            typedArray.recycle();
//            设置ItemDecoration
            mRecyclerView.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, (int) mDividerHeight, color));
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One listener serves both the host's OnScrollListener and this view's own footer and
        // distance bookkeeping.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mScrollListener != null) {
                    mScrollListener.onStatusChanged(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clearing the flag here cancels any scroll-back that hideLastMoreView has already
                // scheduled.
                mHideFooterAnimStart = false;
                // Recomputed on every scroll event, because getScrollYDistance tracks the distance
                // step by step and would lose its running total if skipped.
                mScrollDistance = getScrollYDistance();
                if (mScrollListener != null) {
                    mScrollListener.onScroll(mScrollDistance, dy);
                }
                scrollToHideFooter();
            }
        });
        mEmptyViewContainer = (FrameLayout) view.findViewById(R.id.emptyView);
        // Inflated once and kept in mEmptyView; setEmptyViewContent later edits its image and text
        // in place.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        mEmptyViewContainer.addView(mEmptyView);
        mEmptyViewContainer.setVisibility(GONE);
        mFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The empty panel is hidden before onRefresh runs, so a stale no-data message is
                // not shown while the reload is in progress.
                if (mListener != null) {
                    mFrameLayout.l();
                    if (mEmptyViewContainer.getVisibility() != GONE) {
                        mEmptyViewContainer.setVisibility(GONE);
                    }
                    mListener.onRefresh();
                }
            }
        });

        mFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (mListener != null) {
                    mListener.onLoadMore();
                }
                mFrameLayout.m();
            }
        });
        View headerView = LayoutInflater.from(mFrameLayout.getContext()).inflate(R.layout.layout_header, null);
        final TextView txtPull = (TextView) headerView.findViewById(R.id.txt_pull_refresh);
        mFrameLayout.setHeaderView(headerView);
        // Keeps the header label in step with the pull: prompt while pulling, refreshing while
        // loading, and back to the prompt on reset or completion.
        mFrameLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                txtPull.setText("下拉刷新");
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                txtPull.setText("下拉刷新");
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                txtPull.setText("正在刷新");
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                txtPull.setText("下拉刷新");
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
                // Past the refresh offset the release label wins whatever the status; below it,
                // status 4 and status 3 each get their own label and any other status shows the
                // pull prompt.
                if (!ptrIndicator.isOverOffsetToRefresh()) {
                    if (status == 4) {
                        txtPull.setText("刷新完成");
                    } else {
                        if (status == 3) {
                            txtPull.setText("正在刷新");
                        } else {
                            txtPull.setText("下拉刷新");
                        }
                    }
                } else {
                    txtPull.setText("松开刷新");
                }
            }
        });

        addView(view);
    }

    /**
     * True when the visible extent differs from the total scroll range, meaning the content is
     * taller than the viewport; for example, extent 800 and range 800 give false because
     * everything fits.
     */
    private boolean isThanContainerView() {
        return (mRecyclerView.computeVerticalScrollExtent() != mRecyclerView.computeVerticalScrollRange());
    }

    /**
     * Picks one frame call when the content fits on screen and another when it overflows, then
     * schedules the delayed scroll-back once the list is at the bottom with no more data and
     * load-more enabled.
     */
    private void scrollToHideFooter() {
        if (!isThanContainerView()) {
            if (!mFrameLayout.k()) {
                mFrameLayout.l();
            }
        } else {
            if (mLoadMoreEnable) {
                mFrameLayout.m();
            }
        }

        if (isScrollBottom() && (mLoadMoreEnable) && mFrameLayout.n()) {
            hideLastMoreView();
        }
    }

    /**
     * Heights of items seen at the first visible position, indexed by adapter position; baseResult
     * is the running sum of heights above currentPosition, the last first-visible position.
     */
    private List<Integer> mLinScrollList = new ArrayList<Integer>();
    private int currentPosition = -1;
    private int baseResult = 0;

    /**
     * For linear managers the distance is built step by step: when the first visible item moves
     * from 0 to 1 with a cached height of 100 and a top of -30, baseResult becomes 100 and the
     * result is 130; moving back to 0 subtracts the cached height again. A position beyond the
     * cached list returns 0 and leaves the state unchanged. The staggered branch assumes uniform
     * heights: position 4, height 200 and top -50 give 850. Any other manager, including the plain
     * StaggeredGridLayoutManager from setStaggeredGridLayout, yields 0.
     */
    public int getScrollYDistance() {
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            final View firstVisiableChildView = layoutManager.findViewByPosition(position);
            if (firstVisiableChildView == null) {
                return 0;
            }
            int itemHeight = firstVisiableChildView.getHeight();
            if (position > mLinScrollList.size()) {
                return 0;
            }
            if (position < mLinScrollList.size()) {
                mLinScrollList.set(position, itemHeight);
            } else {
                mLinScrollList.add(position, itemHeight);
            }
            if (currentPosition < position) {
                if (position > 0) {
                    baseResult += mLinScrollList.get(position - 1);
                } else {
                    baseResult = 0;
                }
            } else if (currentPosition > position) {
                baseResult -= mLinScrollList.get(position);
            }
            currentPosition = position;

            return baseResult - (firstVisiableChildView.getTop());
        } else if (mRecyclerView.getLayoutManager() instanceof CustomStaggeredGridLayoutManager) {
            CustomStaggeredGridLayoutManager layoutManager = (CustomStaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            // The array is filled with each span's first visible position; only the first span's
            // entry is used.
            int firstPosition = layoutManager.findFirstVisibleItemPositions(lastPositions)[0];
            final View firstVisiableChildView = layoutManager.findViewByPosition(firstPosition);
            if (firstVisiableChildView == null) {
                return 0;
            }
            int itemHeight = firstVisiableChildView.getHeight();
            return firstPosition * itemHeight - (firstVisiableChildView.getTop());
        }
        return 0;
    }

    /**
     * The height cache is kept; its entries are overwritten as positions are revisited.
     */
    private void resetScrollData() {
        baseResult = 0;
        currentPosition = -1;
        mScrollDistance = 0;
    }

    public void setLinearLayout() {
        CustomLinearLayoutManager mLm = new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLm);
    }

    public void setGridLayout(int spanCount) {
        CustomGridLayoutManager mLm = new CustomGridLayoutManager(mContext, spanCount, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLm);
    }

    /**
     * Two columns with GAP_HANDLING_NONE, and span assignments invalidated on every scroll; each
     * call adds another scroll listener and another decoration.
     */
    public void setWaterFall() {
        final CustomStaggeredGridLayoutManager customStaggeredGridLayoutManager = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        SpacingItemDecoration spaceItemDecoration = new SpacingItemDecoration(0, 0);
        customStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                customStaggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecyclerView.setLayoutManager(customStaggeredGridLayoutManager);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
    }

    public void setStaggeredGridLayout(int spanCount) {
        StaggeredGridLayoutManager mLM = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLM);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 滚动到第一行
     */
    public void scrollToTop() {
        // A jump bypasses the step-by-step tracking, so the running totals are zeroed to match
        // position 0.
        mRecyclerView.scrollToPosition(0);
        resetScrollData();
    }

    public void setEnable(boolean isEnable) {
        setEnabled(isEnable);
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // The flag is set immediately so the empty panel stays hidden during the 800 ms before the
        // refresh starts.
        mIsRefreshing = true;
        mFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mFrameLayout.autoRefresh(true);
            }
        }, 800);
    }

    public void autoRefresh(int delayMilli) {
        mIsRefreshing = true;
        mFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards the delayed run in case the frame reference is null by then.
                if (mFrameLayout != null)
                    mFrameLayout.autoRefresh(true);
            }
        }, delayMilli);
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        mFrameLayout.setAutoLoadMoreEnable(enable);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter is ignored entirely, so the current adapter and its observer stay in
        // place.
        if (adapter != null) {
            if (mAdapter != null && mEmptyDataObserver != null) {
                // Unregistering from the old adapter first stops its changes from driving this
                // view; RecyclerView's observable throws IllegalStateException if the observer was
                // not registered, which is swallowed here.
                try {
                    mAdapter.unregisterAdapterDataObserver(mEmptyDataObserver);
                } catch (IllegalStateException e) {
//                  不应该抛
                }
            }
            mAdapter = adapter;
            mRecyclerView.setAdapter(mAdapter);
            if (mEmptyDataObserver == null) {
                mEmptyDataObserver = new AdapterDataObserver();
            }
            mAdapter.registerAdapterDataObserver(mEmptyDataObserver);
        }
    }

    public void showEmptyView() {
        // With load-more enabled a single item counts as empty, otherwise zero items; for example,
        // load-more on with getItemCount 1 shows the panel unless a refresh is running.
        if (mAdapter != null && mIsShowEmpty) {
            boolean noData = false;
            if (mLoadMoreEnable) {
                if (mAdapter.getItemCount() == 1) {
                    noData = true;
                }
            } else {
                if (mAdapter.getItemCount() == 0) {
                    noData = true;
                }
            }

            if (noData && !mIsRefreshing) {
                mEmptyViewContainer.setVisibility(VISIBLE);
            } else {
                mEmptyViewContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * Only onChanged acts, so notifyDataSetChanged refreshes the empty panel and footer while
     * range inserts or removals do not.
     */
    private class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            showEmptyView();
            showOrHideFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public void setRefreshEnable(boolean enable) {
        mFrameLayout.setRefreshEnable(enable);
    }

    public interface PullListener {
        void onRefresh();

        void onLoadMore();

        /**
         * Default no-op; nothing in this class calls it.
         */
        default void onNoMore() {
        }
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        mFrameLayout.setLoadMoreEnable(enable);
    }

    /**
     * Unregisters from whatever adapter the RecyclerView currently holds; onAttachedToWindow
     * registers again on mAdapter.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            RecyclerView.Adapter oldAdapter = mRecyclerView.getAdapter();
            if (null != oldAdapter) {
                oldAdapter.unregisterAdapterDataObserver(mEmptyDataObserver);
            }
        } catch (Exception e) {
//          不应该抛
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            if (mEmptyDataObserver == null) {
                mEmptyDataObserver = new AdapterDataObserver();
            }
            if (null != mAdapter) {
                if (mEmptyDataObserver == null) {
                    mEmptyDataObserver = new AdapterDataObserver();
                }
                mAdapter.registerAdapterDataObserver(mEmptyDataObserver);
            }
        } catch (Exception e) {
//          不应该抛
        }
    }

    /**
     * Switches the empty panel on and fills its icon and text; the Spanned overload below does the
     * same with styled text.
     */
    public void setEmptyViewContent(int imgId, int strId) {
        mIsShowEmpty = true;
        ImageView imnEmptyIcon = (ImageView) mEmptyView.findViewById(R.id.img_none_icon);
        imnEmptyIcon.setImageResource(imgId);

        TextView txtEmptyContent = (TextView) mEmptyView.findViewById(R.id.txt_none_content);
        txtEmptyContent.setText(strId);
    }

    public void setEmptyViewContent(int imgId, Spanned spannedContent) {
        mIsShowEmpty = true;
        ImageView imnEmptyIcon = (ImageView) mEmptyView.findViewById(R.id.img_none_icon);
        imnEmptyIcon.setImageResource(imgId);

        TextView txtEmptyContent = (TextView) mEmptyView.findViewById(R.id.txt_none_content);
        txtEmptyContent.setText(spannedContent);
    }

    public void showErrorView(Throwable e) {
        mFrameLayout.a(e);
    }

    public void setOnPullListener(PullListener listener) {
        mListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int mScrollDistance, int dy);

        void onStatusChanged(int newState);
    }

    /**
     * notifyDataSetChanged runs only when scrolling is idle and no layout is being computed, since
     * RecyclerView throws if notified during layout; when it does run, the observer's onChanged
     * re-checks the empty panel and footer.
     */
    public void setLoadMoreCompleted(boolean hasMore) {
        mHasMore = hasMore;
        mFrameLayout.loadMoreComplete(hasMore);
        if (mAdapter != null) {
            if ((mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) && !mRecyclerView.isComputingLayout()) {
                mAdapter.notifyDataSetChanged();
            }
        }

        // With no more data, the footer logic runs at once so the scroll-back can be scheduled
        // without waiting for a scroll.
        if (!hasMore) {
            scrollToHideFooter();
        }
    }

    public void showOrHideFooter() {
        // Applies only at the bottom with no more data and near the top of the list; for example,
        // a title bar size of 48 px and a distance of 30 take this branch, while a distance of 60
        // falls to the else.
        if (isScrollBottom() && (mScrollDistance <= getResources().getDimension(R.dimen.title_bar_size))) {
            if (!isThanContainerView()) {
                if (!mFrameLayout.k()) {
                    mFrameLayout.l();
                }
            } else {
                if (mLoadMoreEnable) {
                    mFrameLayout.m();
                }
            }
        } else {
            if (mLoadMoreEnable) {
                mFrameLayout.m();
            }
        }
    }

    public void setRefreshCompleted() {
        mIsRefreshing = false;
        mFrameLayout.refreshComplete();
        // 每次下拉刷新时重置上拉加载的状态(即onLoadMore都是可执行状态)
        mHasMore = true;
        // Reads the frame's current load-more settings and writes them back, re-applying them
        // after the refresh completes.
        mFrameLayout.setLoadMoreEnable(mFrameLayout.isLoadMoreEnable());
        mFrameLayout.setAutoLoadMoreEnable(mFrameLayout.isAutoLoadMoreEnable());
        if (mAdapter != null) {
            // Delayed 500 ms, so the adapter refresh happens after the refresh-complete call has
            // returned.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            }, 500);
        }
    }

    private boolean isScrollBottom() {
        // For example, extent 800 plus offset 1200 against range 2000 counts as the bottom, but
        // the method still returns true only while mHasMore is false.
        boolean isScrollToBottom = (mRecyclerView.computeVerticalScrollExtent() + mRecyclerView.computeVerticalScrollOffset()) >=
                mRecyclerView.computeVerticalScrollRange();
        if (isScrollToBottom && !mHasMore) {
            return true;
        }
        return false;
    }

    /**
     * For String arguments this overload is chosen over View.setTag(Object), so the value goes
     * only into mTag and not into the view's tag.
     */
    public void setTag(String tag) {
        mTag = tag;
    }

    public void showEmptyViewOnFooter(View emptyView) {
        // Exceptions are printed and reported through Bugly's CrashReport rather than propagated
        // to the caller.
        try {
            if (mFrameLayout != null) {
                mFrameLayout.a(emptyView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    public int getScrollStatus() {
        return mRecyclerView.getScrollState();
    }


//    滑动一定时间之后，隐藏loafing
    private void hideLastMoreView() {
        // After 2 s, and only if no scroll has cleared the flag and the list is idle, scrolls up
        // by the footer height plus twice the divider; for example, footer 120 and divider 2 give
        // a scroll of -124, and a footer height of 0 or less falls back to 40 dp via DensityUtil.
        mHideFooterAnimStart = true;
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHideFooterAnimStart &&
                        mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    int footerHeight = mFrameLayout.getFooterHeight();
                    if (footerHeight <= 0) {
                        footerHeight = DensityUtil.dip2px(getContext(), 40);
                    }
                    mRecyclerView.smoothScrollBy(0, -(int) (footerHeight + (mDividerHeight * 2)));
                }
            }
        }, 2000);
    }


    public void smoothScrollBy(int dx, int dy) {
        mRecyclerView.smoothScrollBy(dx, dy);
    }

    /**
     * Redirected so that scrolling this wrapper moves the list, never the LinearLayout itself.
     */
    @Override
    public void scrollBy(int dx, int dy) {
        mRecyclerView.scrollBy(dx, dy);
    }


    /**
     * Scrolls relative to the tracked distance; for example, mScrollDistance 300 and a target of
     * 100 give scrollBy(0, -200).
     */
    public void scrollTo(int tmpDest) {
        mRecyclerView.scrollBy(0, tmpDest - mScrollDistance);
    }


    public void smoothScrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public PtrClassicFrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    /**
     * Replaces only the reference; the handlers and header set in initView remain on the frame
     * inflated there.
     */
    public void setFrameLayout(PtrClassicFrameLayout frameLayout) {
        this.mFrameLayout = frameLayout;
    }
}
