/*
 * Exposes the four views of the fragment_message layout as public final fields. Static inflate and
 * bind entry points create or wrap a binding for it through DataBindingUtil, and the overloads
 * without a component fill in the default one and delegate.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class FragmentMessageBinding extends ViewDataBinding {

    /**
     * Arguments are stored by position, so a subclass must pass the views in exactly this order.
     */
    protected FragmentMessageBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imgCDot
        , android.widget.LinearLayout layoutComments
        , com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView pullToRefresh
        , android.widget.TextView txtDynamicCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCDot = imgCDot;
        this.layoutComments = layoutComments;
        this.pullToRefresh = pullToRefresh;
        this.txtDynamicCount = txtDynamicCount;
    }
    @NonNull
    public final android.widget.ImageView imgCDot;
    @NonNull
    public final android.widget.LinearLayout layoutComments;
    @NonNull
    public final com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView pullToRefresh;
    @NonNull
    public final android.widget.TextView txtDynamicCount;
    /**
     * attachToRoot decides whether the new views are added to root or root only provides layout
     * parameters.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMessageBinding)android.databinding.DataBindingUtil.<FragmentMessageBinding>inflate(inflater, com.calnevo.screenbarrage.R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    /**
     * Creates a detached tree, leaving it to the caller to add the root view.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMessageBinding)android.databinding.DataBindingUtil.<FragmentMessageBinding>inflate(inflater, com.calnevo.screenbarrage.R.layout.fragment_message, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from fragment_message; uses the default component.
     */
    @NonNull
    public static FragmentMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing the layout id lets the base bind choose the binding for this view.
        return (FragmentMessageBinding)bind(bindingComponent, view, com.calnevo.screenbarrage.R.layout.fragment_message);
    }
}
