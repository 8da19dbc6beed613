/*
 * Holds typed references to the views of the item_sort layout, plus a nested HeaderSortBinding for
 * the header_sort layout it includes. Instances come from the static factories, either by
 * inflating R.layout.item_sort or by attaching to a view hierarchy that already exists. Each
 * overload without a DataBindingComponent passes DataBindingUtil's default component to its
 * sibling, so every path ends in a DataBindingUtil call with this layout id. The concrete subclass
 * supplies the views after mapping them from the inflated tree.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.AvatarView;

public abstract class ItemSortBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPk;
    @NonNull
    public final LinearLayout content;
    /**
     * Unlike the other fields this is marked Nullable; it is the binding of an included layout
     * rather than a plain view.
     */
    @Nullable
    public final HeaderSortBinding header;
    @NonNull
    public final AvatarView imgHeader;
    @NonNull
    public final LinearLayout layLike;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtLikeCount;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNum;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to reserve;
     * ItemSortBindingImpl passes 1, which is the slot used for the header.
     */
    protected ItemSortBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            ImageView btnPk, LinearLayout content, HeaderSortBinding header, AvatarView imgHeader, LinearLayout layLike,
            TextView txtCount, TextView txtLikeCount, TextView txtName, TextView txtNum) {
        super(bindingComponent, view, localFieldCount);
        this.btnPk = btnPk;
        this.content = content;
        this.header = header;
        // Registering the header as a contained binding links it to this binding, so it takes part
        // in this binding's rebind passes.
        setContainedBinding(this.header);
        this.imgHeader = imgHeader;
        this.layLike = layLike;
        this.txtCount = txtCount;
        this.txtLikeCount = txtLikeCount;
        this.txtName = txtName;
        this.txtNum = txtNum;
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<ItemSortBinding>inflate(inflater, R.layout.item_sort, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return DataBindingUtil.<ItemSortBinding>inflate(inflater, R.layout.item_sort, null, false, bindingComponent);
    }

    @NonNull
    public static ItemSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Maps a view tree that was inflated from item_sort to its binding; the cast holds only
        // because this layout id resolves to an ItemSortBinding subclass.
        return (ItemSortBinding)bind(bindingComponent, view, R.layout.item_sort);
    }
}
