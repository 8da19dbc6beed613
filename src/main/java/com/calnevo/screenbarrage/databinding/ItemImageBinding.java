/*
 * Gives typed access to the three ImageViews of one item_image cell. The static inflate overloads
 * build the cell from R.layout.item_image, and bind wraps a cell that is already inflated. Both
 * routes end in the constructor, which keeps each view in a final field. The overloads without a
 * DataBindingComponent supply DataBindingUtil's default.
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

import com.calnevo.screenbarrage.R;

/**
 * Holds the views of the item_image layout: the image, its delete button and the add cell.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnAdd;
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView image;

    /**
     * Each view is stored once and never reassigned. localFieldCount is handed to ViewDataBinding
     * as given.
     */
    protected ItemImageBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            ImageView btnAdd, ImageView btnDelete, ImageView image) {
        super(bindingComponent, view, localFieldCount);
        this.btnAdd = btnAdd;
        this.btnDelete = btnDelete;
        this.image = image;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Supplies DataBindingUtil.getDefaultComponent() so this overload matches the
        // four-argument one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // In a list, passing the parent with attachToParent false gives the cell the parent's
        // layout parameters without adding it, which is left to the list.
        return DataBindingUtil.<ItemImageBinding>inflate(inflater, R.layout.item_image, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on R.layout.item_image mapping to this class. It holds only for the root
        // of such a cell.
        return (ItemImageBinding)bind(bindingComponent, view, R.layout.item_image);
    }
}
