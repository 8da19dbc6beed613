/*
 * Gives typed access to the fragment_xia layout: one final field holds its
 * PullLoadMoreRecyclerView, and static factories either inflate R.layout.fragment_xia or wrap a
 * view already inflated from it. Every factory ends in DataBindingUtil with this layout id. The
 * overloads without a DataBindingComponent pass DataBindingUtil's default component instead. The
 * concrete subclass finds the view and hands it to the protected constructor, so the field is
 * fixed for the binding's lifetime.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public abstract class FragmentXiaBinding extends ViewDataBinding {

    @NonNull
    public final PullLoadMoreRecyclerView pullRefresh;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * pullRefresh must already be found here, since the field is final and assigned only in this
     * constructor.
     */
    protected FragmentXiaBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                 PullLoadMoreRecyclerView pullRefresh) {
        super(bindingComponent, root_, localFieldCount);
        this.pullRefresh = pullRefresh;
    }

    public static FragmentXiaBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentXiaBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go straight to the inflater. With a null root the new view stays
        // detached, whatever attachToRoot says.
        return android.databinding.DataBindingUtil.<FragmentXiaBinding>inflate(inflater, R.layout.fragment_xia, root, attachToRoot, bindingComponent);
    }
    public static FragmentXiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentXiaBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Always inflates detached (null root, attachToRoot false), so the caller must add the
        // returned binding's root view to a parent itself.
        return android.databinding.DataBindingUtil.<FragmentXiaBinding>inflate(inflater, R.layout.fragment_xia, null, false, bindingComponent);
    }
    public static FragmentXiaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentXiaBinding bind(@NonNull View view,
                                          @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding that the library looks up for R.layout.fragment_xia being
        // a FragmentXiaBinding; the view passed in should come from that layout.
        return (FragmentXiaBinding)bind(bindingComponent, view, R.layout.fragment_xia);
    }
}
