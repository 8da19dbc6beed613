package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    /**
     * Creates a StaggeredGridLayoutManager with given parameters.
     *
     * @param spanCount   If orientation is vertical, spanCount is number of columns. If
     *                    orientation is horizontal, spanCount is number of rows.
     * @param orientation {@link #VERTICAL} or {@link #HORIZONTAL}
     */
    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public CustomStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int[] findFirstVisibleItemPositions(int[] into) {
        return super.findFirstVisibleItemPositions(into);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception during layout is printed and swallowed, so that pass ends early instead of
        // crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With predictive animations off, RecyclerView skips the pre-layout pass and animates changes
     * only from the final layout.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
