/*
 * Holds typed references to the six views with ids in the item_sort_user layout. Instances are
 * created by inflating R.layout.item_sort_user or by attaching to an existing view tree. The
 * overloads without a DataBindingComponent fill in DataBindingUtil's default and delegate, so
 * every path ends in one DataBindingUtil call with this layout id. Unlike ItemSortBinding, it has
 * no avatar, name or included header, but it has a txtDate view.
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

public abstract class ItemSortUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPk;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout layLike;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtLikeCount;

    /**
     * The subclass passes localFieldCount 0 because nothing in this layout is observed.
     */
    protected ItemSortUserBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            ImageView btnPk, LinearLayout content, LinearLayout layLike, TextView txtCount, TextView txtDate,
            TextView txtLikeCount) {
        super(bindingComponent, view, localFieldCount);
        this.btnPk = btnPk;
        this.content = content;
        this.layLike = layLike;
        this.txtCount = txtCount;
        this.txtDate = txtDate;
        this.txtLikeCount = txtLikeCount;
    }

    @NonNull
    public static ItemSortUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent false, root only supplies layout parameters for the inflated root.
        return DataBindingUtil.<ItemSortUserBinding>inflate(inflater, R.layout.item_sort_user, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemSortUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller adds the returned root view to a container
        // itself.
        return DataBindingUtil.<ItemSortUserBinding>inflate(inflater, R.layout.item_sort_user, null, false, bindingComponent);
    }

    @NonNull
    public static ItemSortUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only because item_sort_user resolves to an ItemSortUserBinding
        // subclass.
        return (ItemSortUserBinding)bind(bindingComponent, view, R.layout.item_sort_user);
    }
}
