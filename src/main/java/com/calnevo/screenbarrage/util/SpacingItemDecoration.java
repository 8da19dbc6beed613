/*
 * Adds a right gap after every RecyclerView item and a top gap only to items at or past a start
 * position. Example: with startPosition 2, items 0 and 1 have no top gap.
 */
package com.calnevo.screenbarrage.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {


    private int spacing;
    private int startPosition;


    public SpacingItemDecoration(int spacing, int startPosition) {
        this.spacing = spacing;
        this.startPosition = startPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildLayoutPosition returns -1 for a view that is not laid out, so such a view gets
        // no top gap whenever startPosition is 0 or more.
        if (parent.getChildLayoutPosition(view) >= startPosition) {
            outRect.top = spacing;
        }
        outRect.right = spacing;
    }
}
