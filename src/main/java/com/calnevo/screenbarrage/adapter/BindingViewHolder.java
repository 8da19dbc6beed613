/*
 * Holds one RecyclerView row together with the data binding attached to its root view when the
 * holder is created, so adapters can cast getBinding() to their generated binding class and set a
 * click handler on the whole row.
 */
package com.calnevo.screenbarrage.adapter;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    View itemView;
    ViewDataBinding binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        binding = DataBindingUtil.bind(this.itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemView.setOnClickListener(listener);
    }
}
