/*
 * Exposes the three text views of the item_app_count layout as final fields. Static factories
 * either inflate that layout or wrap a view tree that already exists. Each overload without a
 * DataBindingComponent delegates to the matching one that takes it, passing DataBindingUtil's
 * default component. The result is then cast to this type.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

public abstract class ItemAppCountBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtLength;
    @NonNull
    public final TextView txtName;

    /**
     * The views arrive already located by the subclass; localFieldCount goes to the base class
     * unchanged.
     */
    protected ItemAppCountBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView txtCount
        , TextView txtLength
        , TextView txtName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.txtCount = txtCount;
        this.txtLength = txtLength;
        this.txtName = txtName;
    }

    @NonNull
    public static ItemAppCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated root to root, which must then be non-null
        // for the attach to happen.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAppCountBinding)android.databinding.DataBindingUtil.<ItemAppCountBinding>inflate(inflater, R.layout.item_app_count, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAppCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached, and
        // LayoutInflater drops the root's XML layout parameters because there is no parent to
        // build them from.
        return (ItemAppCountBinding)android.databinding.DataBindingUtil.<ItemAppCountBinding>inflate(inflater, R.layout.item_app_count, null, false, bindingComponent);
    }

    public static ItemAppCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAppCountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view tree instead of creating one; that tree is expected to
        // come from item_app_count.
        return (ItemAppCountBinding)bind(bindingComponent, view, R.layout.item_app_count);
    }

}
