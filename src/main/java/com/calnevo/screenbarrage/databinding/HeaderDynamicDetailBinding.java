/*
 * Gives typed access to the header_dynamic_detail layout through twenty final view fields: an
 * avatar, images, five LinearLayout groups, eleven TextViews and a divider View. The static
 * factories inflate R.layout.header_dynamic_detail or wrap a view already inflated from it, and
 * each one ends in DataBindingUtil with that layout id. A concrete subclass resolves the views and
 * passes them, in declaration order, to the protected constructor. The views are held, not filled:
 * setting text or images is left to whoever holds the binding.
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

public abstract class HeaderDynamicDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.calnevo.screenbarrage.widget.AvatarView imgAvatar;
    @NonNull
    public final android.widget.ImageView imgExpand;
    /**
     * Declared as AppCompatImageView, unlike imgExpand's plain ImageView, so the view with this id
     * in the layout must be an AppCompatImageView or the subclass cast fails.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imgLike;
    @NonNull
    public final android.widget.LinearLayout layImg;
    @NonNull
    public final android.widget.LinearLayout layName;
    @NonNull
    public final android.widget.LinearLayout layPk;
    @NonNull
    public final android.widget.LinearLayout layTop;
    @NonNull
    public final android.widget.LinearLayout layTopic;
    @NonNull
    public final android.widget.TextView txtComment;
    @NonNull
    public final android.widget.TextView txtContent;
    @NonNull
    public final android.widget.TextView txtLike;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtRead;
    @NonNull
    public final android.widget.TextView txtRegion;
    @NonNull
    public final android.widget.TextView txtStatus;
    @NonNull
    public final android.widget.TextView txtTime;
    @NonNull
    public final android.widget.TextView txtTopic;
    @NonNull
    public final android.widget.TextView txtType;
    @NonNull
    public final android.widget.TextView txtVillage;
    /**
     * Typed only as View, so only generic View operations such as visibility are available without
     * a cast.
     */
    @NonNull
    public final android.view.View viewLine;

    /**
     * Fields are assigned one to one from these parameters by position. Swapping two arguments of
     * the same type, for example two TextViews, would silently wire the wrong view, with no cast
     * error to reveal it. The subclass's argument list must follow this exact order.
     */
    protected HeaderDynamicDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
            com.calnevo.screenbarrage.widget.AvatarView imgAvatar, android.widget.ImageView imgExpand,
            android.support.v7.widget.AppCompatImageView imgLike, android.widget.LinearLayout layImg,
            android.widget.LinearLayout layName, android.widget.LinearLayout layPk,
            android.widget.LinearLayout layTop, android.widget.LinearLayout layTopic,
            android.widget.TextView txtComment, android.widget.TextView txtContent,
            android.widget.TextView txtLike, android.widget.TextView txtName,
            android.widget.TextView txtRead, android.widget.TextView txtRegion,
            android.widget.TextView txtStatus, android.widget.TextView txtTime,
            android.widget.TextView txtTopic, android.widget.TextView txtType,
            android.widget.TextView txtVillage, android.view.View viewLine) {
        super(bindingComponent, root_, localFieldCount);
        this.imgAvatar = imgAvatar;
        this.imgExpand = imgExpand;
        this.imgLike = imgLike;
        this.layImg = layImg;
        this.layName = layName;
        this.layPk = layPk;
        this.layTop = layTop;
        this.layTopic = layTopic;
        this.txtComment = txtComment;
        this.txtContent = txtContent;
        this.txtLike = txtLike;
        this.txtName = txtName;
        this.txtRead = txtRead;
        this.txtRegion = txtRegion;
        this.txtStatus = txtStatus;
        this.txtTime = txtTime;
        this.txtTopic = txtTopic;
        this.txtType = txtType;
        this.txtVillage = txtVillage;
        this.viewLine = viewLine;
    }

    public static HeaderDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; otherwise identical to the
        // four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The view is attached to root only when root is non-null and attachToRoot is true.
        // Otherwise root at most supplies layout parameters, or nothing when null.
        return android.databinding.DataBindingUtil.<HeaderDynamicDetailBinding>inflate(inflater, R.layout.header_dynamic_detail, root, attachToRoot, bindingComponent);
    }
    public static HeaderDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the header's root view must be added to a container by the
        // caller.
        return android.databinding.DataBindingUtil.<HeaderDynamicDetailBinding>inflate(inflater, R.layout.header_dynamic_detail, null, false, bindingComponent);
    }
    public static HeaderDynamicDetailBinding bind(@NonNull View view) {
        // Wraps an existing view, which must be the root inflated from header_dynamic_detail,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderDynamicDetailBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // The downcast assumes the binding the library resolves for R.layout.header_dynamic_detail
        // is a HeaderDynamicDetailBinding.
        return (HeaderDynamicDetailBinding)bind(bindingComponent, view, R.layout.header_dynamic_detail);
    }
}
