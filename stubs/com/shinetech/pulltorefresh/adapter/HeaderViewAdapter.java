// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh: adapter.HeaderViewAdapter, the header/footer wrapper
// adapter: shows the added header views above the wrapped adapter's items, and the frame's load-more footer below them.
package com.shinetech.pulltorefresh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.shinetech.pulltorefresh.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = Integer.MIN_VALUE, FOOTER = Integer.MAX_VALUE;
    private PtrFrameLayout frame;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();

    public HeaderViewAdapter(final RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        if (rv.getParent() instanceof PtrFrameLayout) frame = (PtrFrameLayout) rv.getParent();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + (frame != null && frame.isLoadMoreEnable() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == headers.size() + inner.getItemCount()) return FOOTER;
        return position < headers.size() ? HEADER + position : inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER && viewType < HEADER + headers.size()) {
            View header = headers.get(viewType - HEADER);
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType == FOOTER) {
            View footer = frame.footerView();
            if (footer.getParent() instanceof ViewGroup) ((ViewGroup) footer.getParent()).removeView(footer);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= headers.size() && position < headers.size() + inner.getItemCount()) inner.onBindViewHolder(holder, position - headers.size());
    }
}
