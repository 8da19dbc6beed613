/*
 * Gives typed access to the list screen's three views: the floating action button, the root
 * RelativeLayout and the PullLoadMoreRecyclerView. inflate builds them from
 * R.layout.fragment_dynamic_list, while bind wraps a tree that is already inflated. Both hand the
 * found views to the protected constructor, which keeps them in final fields. The short overloads
 * of inflate and bind fill in DataBindingUtil's default component.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

/**
 * Holds the views of the fragment_dynamic_list layout: the root, the post list and the new-post button.
 */
public abstract class FragmentDynamicListBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton floatNew;
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final PullLoadMoreRecyclerView pullToRefresh;

    /**
     * Each view is stored once and never replaced. localFieldCount is passed through to
     * ViewDataBinding unchanged.
     */
    protected FragmentDynamicListBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            FloatingActionButton floatNew, RelativeLayout layoutMain, PullLoadMoreRecyclerView pullToRefresh) {
        super(bindingComponent, view, localFieldCount);
        this.floatNew = floatNew;
        this.layoutMain = layoutMain;
        this.pullToRefresh = pullToRefresh;
    }

    @NonNull
    public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses DataBindingUtil.getDefaultComponent(), so it matches the four-argument overload
        // called with that component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // When attachToParent is false, root only lends layout parameters and the result is not
        // yet in the hierarchy; the caller adds it, for example by returning binding.getRoot().
        return DataBindingUtil.<FragmentDynamicListBinding>inflate(inflater, R.layout.fragment_dynamic_list, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentDynamicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynamicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the binder which class the view maps to. The cast holds only for the
        // root of a fragment_dynamic_list tree.
        return (FragmentDynamicListBinding)bind(bindingComponent, view, R.layout.fragment_dynamic_list);
    }
}
