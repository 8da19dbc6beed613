/*
 * A generic RecyclerView holder that binds its item view with DataBindingUtil once and hands that
 * binding to adapters, which cast it to their layout's binding class.
 */
package com.calnevo.screenbarrage.adapter;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MainViewHolder extends RecyclerView.ViewHolder {
    ViewDataBinding mViewDataBinding;
    View mView;
    public MainViewHolder(View v) {
        super(v);
        mView =v;
        mViewDataBinding = DataBindingUtil.bind(mView);
    }
    public ViewDataBinding getViewDataBinding(){
        return mViewDataBinding;
    }
    /**
     * Replaces any click listener on the whole item view.
     */
    public void setOnClickListener(View.OnClickListener onClickListener){
        mView.setOnClickListener(onClickListener);
    }
}
