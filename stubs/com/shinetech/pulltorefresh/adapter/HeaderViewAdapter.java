// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh: adapter.HeaderViewAdapter, the wrapper adapter under its real name.
package com.shinetech.pulltorefresh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderViewAdapter extends com.shinetech.pulltorefresh.b.a_2 {
    public HeaderViewAdapter(RecyclerView.Adapter inner) {
        super(inner);
    }

    public void addHeaderView(View view) {
        addHeader(view);
    }
}
