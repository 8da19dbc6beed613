/*
 * Exposes twenty views of the item_dynamic layout as final fields and holds one nullable Dynamic
 * value as the layout's data variable. Static factories either inflate that layout or wrap an
 * existing view tree. Overloads without a DataBindingComponent delegate with DataBindingUtil's
 * default component, and every factory casts its result to this type. getData reads the stored
 * value, while setData is abstract and left to a subclass.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.widget.AvatarView;

public abstract class ItemDynamicBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    /**
     * A ConstraintLayout holding image3, so the layout's view with this id must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout image3Lay;
    @NonNull
    public final LinearLayout img;
    @NonNull
    public final AvatarView imgAvatar;
    @NonNull
    public final ImageView imgExpand;
    /**
     * Typed as AppCompatImageView, unlike the other images, which are plain ImageViews.
     */
    @NonNull
    public final AppCompatImageView imgLike;
    @NonNull
    public final LinearLayout layName;
    @NonNull
    public final LinearLayout layPk;
    @NonNull
    public final TextView txtComment;
    @NonNull
    public final TextView txtContent;
    @NonNull
    public final TextView txtLike;
    @NonNull
    public final TextView txtMore;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtRead;
    @NonNull
    public final TextView txtRegion;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtType;
    /**
     * Backing field for the data variable; it is null until a subclass's setData stores a value,
     * and getData returns it as is.
     */
    @Nullable
    protected Dynamic mData;

    /**
     * Twenty views are passed in a fixed order that any subclass must match; each is stored once
     * and never reassigned.
     */
    protected ItemDynamicBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView image1
        , ImageView image2
        , ImageView image3
        , ConstraintLayout image3Lay
        , LinearLayout img
        , AvatarView imgAvatar
        , ImageView imgExpand
        , AppCompatImageView imgLike
        , LinearLayout layName
        , LinearLayout layPk
        , TextView txtComment
        , TextView txtContent
        , TextView txtLike
        , TextView txtMore
        , TextView txtName
        , TextView txtRead
        , TextView txtRegion
        , TextView txtStatus
        , TextView txtTime
        , TextView txtType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image3Lay = image3Lay;
        this.img = img;
        this.imgAvatar = imgAvatar;
        this.imgExpand = imgExpand;
        this.imgLike = imgLike;
        this.layName = layName;
        this.layPk = layPk;
        this.txtComment = txtComment;
        this.txtContent = txtContent;
        this.txtLike = txtLike;
        this.txtMore = txtMore;
        this.txtName = txtName;
        this.txtRead = txtRead;
        this.txtRegion = txtRegion;
        this.txtStatus = txtStatus;
        this.txtTime = txtTime;
        this.txtType = txtType;
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_dynamic with the given component; root and attachToRoot behave as in
        // LayoutInflater, so a null root with attachToRoot true attaches nothing.
        return (ItemDynamicBinding)android.databinding.DataBindingUtil.<ItemDynamicBinding>inflate(inflater, R.layout.item_dynamic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root comes back detached and its XML layout
        // parameters are not applied.
        return (ItemDynamicBinding)android.databinding.DataBindingUtil.<ItemDynamicBinding>inflate(inflater, R.layout.item_dynamic, null, false, bindingComponent);
    }

    public static ItemDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps views already inflated from item_dynamic; no new views are created.
        return (ItemDynamicBinding)bind(bindingComponent, view, R.layout.item_dynamic);
    }

    @Nullable
    public Dynamic getData() {
        // Reads only the stored field, so it returns null until data has been set.
        return mData;
    }

    /**
     * Subclasses implement this; a null argument is allowed by the annotation.
     */
    public abstract void setData(@Nullable Dynamic data);
}
