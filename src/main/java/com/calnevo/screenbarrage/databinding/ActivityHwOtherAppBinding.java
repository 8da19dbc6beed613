/*
 * Gives typed access to the views of the activity_hw_other_app layout, and static ways to get an
 * instance by inflating that layout or by attaching to a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. So every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind, keyed by R.layout.activity_hw_other_app.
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
import android.widget.LinearLayout;

import com.calnevo.screenbarrage.R;

public abstract class ActivityHwOtherAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutAppList;

    protected ActivityHwOtherAppBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout layoutAppList
    ) {
        super(bindingComponent, root_, localFieldCount);
        // This field is final and is set only here, so it refers to the same view for the life of
        // the binding.
        this.layoutAppList = layoutAppList;
    }
    @NonNull
    public static ActivityHwOtherAppBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwOtherAppBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot,
       @Nullable DataBindingComponent bindingComponent) {
        // The downcast holds because DataBindingUtil builds the binding class registered for this
        // layout id.
        return (ActivityHwOtherAppBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hw_other_app, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHwOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwOtherAppBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached, and its XML
        // layout parameters are not resolved against any parent.
        return (ActivityHwOtherAppBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hw_other_app, null, false, bindingComponent);
    }
    public static ActivityHwOtherAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHwOtherAppBinding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing tree instead of inflating, so the view passed in must be the
        // root of an activity_hw_other_app layout for the cast to succeed.
        return (ActivityHwOtherAppBinding)bind(bindingComponent, view, R.layout.activity_hw_other_app);
    }
}
