// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh: PtrFrameLayout, a frame holding a RecyclerView. Pulling the list
// down past the header's height, or autoRefresh, calls the refresh handler; reaching the end of the
// list (or a tap on the footer when auto load is off) calls the load-more listener. The footer is the
// last item of the list when its adapter is the wrapper adapter (HeaderViewAdapter) and load more is on.
package com.shinetech.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shinetech.pulltorefresh.indicator.PtrIndicator;
import com.shinetech.pulltorefresh.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends FrameLayout {
    static final byte INIT = 1, PREPARE = 2, LOADING = 3, COMPLETE = 4;
    private PtrHandler handler;
    private OnLoadMoreListener loadMoreListener;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final PtrIndicator indicator = new PtrIndicator();
    private byte status = INIT;
    private View header, content;
    private final FrameLayout footer;
    private boolean refreshEnable = true, loadMoreEnable, autoLoadMore = true, hasMore = true, loadingMore;
    private float downY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new FrameLayout(context);
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!autoLoadMore) loadMore();
            }
        });
        footer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showInFooter(new ProgressBar(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) content = getChildAt(i);
        }
        if (content != null) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && autoLoadMore && !rv.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    /** The load-more footer, for the wrapper adapter. */
    public View footerView() {
        return footer;
    }

    private void loadMore() {
        if (!loadMoreEnable || !hasMore || loadingMore || status == LOADING || loadMoreListener == null) return;
        loadingMore = true;
        loadMoreListener.loadMore();
    }

    private void showInFooter(View view) {
        footer.removeAllViews();
        footer.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        moveTo(0);
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        uiHandlers.add(uiHandler);
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    /** Also makes loading more possible again after a loadMoreComplete(false). */
    public void setLoadMoreEnable(boolean enable) {
        hasMore = true;
        if (loadMoreEnable == enable) return;
        loadMoreEnable = enable;
        if (content != null && ((RecyclerView) content).getAdapter() != null) ((RecyclerView) content).getAdapter().notifyDataSetChanged();
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        autoLoadMore = enable;
    }

    public boolean isAutoLoadMoreEnable() {
        return autoLoadMore;
    }

    /** The header shows and the refresh handler is called. */
    public void autoRefresh(boolean atOnce) {
        if (status == LOADING) return;
        for (PtrUIHandler h : uiHandlers) h.onUIRefreshPrepare(this);
        moveTo(header == null ? 0 : header.getHeight());
        startRefresh();
    }

    private void startRefresh() {
        status = LOADING;
        for (PtrUIHandler h : uiHandlers) h.onUIRefreshBegin(this);
        if (handler != null) handler.onRefreshBegin(this);
    }

    /** The header hides again. */
    public void refreshComplete() {
        status = COMPLETE;
        for (PtrUIHandler h : uiHandlers) h.onUIRefreshComplete(this);
        reset();
    }

    private void reset() {
        moveTo(0);
        status = INIT;
        for (PtrUIHandler h : uiHandlers) h.onUIReset(this);
    }

    /** The footer shows loading while there is more, and stays away when not. */
    public void loadMoreComplete(boolean hasMore) {
        this.hasMore = hasMore;
        loadingMore = false;
        if (!hasMore) l();
    }

    /** The footer is hidden. */
    public boolean k() {
        return footer.getVisibility() != VISIBLE;
    }

    /** Hides the footer. */
    public void l() {
        footer.setVisibility(GONE);
    }

    /** Shows the footer, while there is more to load. */
    public void m() {
        if (loadMoreEnable && hasMore) footer.setVisibility(VISIBLE);
    }

    /** The footer is showing. */
    public boolean n() {
        return !k();
    }

    /** A load-more error: the footer shows its message and a tap tries again. */
    public void a(Throwable e) {
        loadingMore = false;
        TextView text = new TextView(getContext());
        text.setText(String.valueOf(e.getMessage()));
        showInFooter(text);
        footer.setVisibility(VISIBLE);
    }

    /** Shows view in the footer. */
    public void a(View view) {
        showInFooter(view);
        footer.setVisibility(VISIBLE);
    }

    public int getFooterHeight() {
        return footer.getHeight();
    }

    private void moveTo(int offset) {
        indicator.offset = offset;
        indicator.offsetToRefresh = header == null ? 0 : Math.max(1, header.getHeight());
        if (header != null) header.setTranslationY(offset - header.getHeight());
        if (content != null) content.setTranslationY(offset);
    }

    /** The header keeps its place above the content once it has its height. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(indicator.offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getAction() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - downY > 0;
    }

    private boolean canPull() {
        return refreshEnable && handler != null && status != LOADING && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (status == INIT) {
                    status = PREPARE;
                    for (PtrUIHandler h : uiHandlers) h.onUIRefreshPrepare(this);
                }
                moveTo((int) Math.max(0, (ev.getY() - downY) / 2));
                for (PtrUIHandler h : uiHandlers) h.onUIPositionChange(this, true, status, indicator);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == PREPARE && indicator.isOverOffsetToRefresh() && indicator.offset > 0) startRefresh();
                else if (status == PREPARE) reset();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
