/*
 * A linear layout manager for RecyclerView whose child layout pass cannot crash the list. An
 * IndexOutOfBoundsException thrown while laying out children is printed, and that pass ends early
 * with whatever children it had placed so far.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // As in CustomGridLayoutManager, an IndexOutOfBoundsException during layout is printed and
        // swallowed.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
