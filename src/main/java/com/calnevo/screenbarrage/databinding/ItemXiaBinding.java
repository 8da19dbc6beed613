/*
 * Holds typed references to six views of the item_xia layout: an avatar, a content LinearLayout
 * and four TextViews. The static factories either inflate R.layout.item_xia or attach to a view
 * tree that already exists. Overloads without a DataBindingComponent supply DataBindingUtil's
 * default and delegate, so all paths converge on DataBindingUtil with this layout id. The concrete
 * subclass fills the fields from the mapped view array.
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
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.AvatarView;

public abstract class ItemXiaBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final AvatarView imgHeader;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtFollower;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtUnit;

    /**
     * The subclass passes localFieldCount 0, since this layout has no observed fields.
     */
    protected ItemXiaBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            LinearLayout content, AvatarView imgHeader, TextView txtCount, TextView txtFollower, TextView txtName,
            TextView txtUnit) {
        super(bindingComponent, view, localFieldCount);
        this.content = content;
        this.imgHeader = imgHeader;
        this.txtCount = txtCount;
        this.txtFollower = txtFollower;
        this.txtName = txtName;
        this.txtUnit = txtUnit;
    }

    @NonNull
    public static ItemXiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemXiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<ItemXiaBinding>inflate(inflater, R.layout.item_xia, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemXiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemXiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view must be added to a container by the
        // caller.
        return DataBindingUtil.<ItemXiaBinding>inflate(inflater, R.layout.item_xia, null, false, bindingComponent);
    }

    @NonNull
    public static ItemXiaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemXiaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only because item_xia resolves to an ItemXiaBinding subclass.
        return (ItemXiaBinding)bind(bindingComponent, view, R.layout.item_xia);
    }
}
