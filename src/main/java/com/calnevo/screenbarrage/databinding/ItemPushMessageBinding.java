/*
 * Gives typed access to the six id views of one push-message row and keeps them in final fields.
 * Unlike the other binding types here, it has no static inflate or bind. An instance can be built
 * through ItemPushMessageBindingImpl's public constructor.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.AvatarView;

/**
 * Holds the views of the item_push_message layout by id: one inbox row (PushMessageAdapter).
 */
public abstract class ItemPushMessageBinding extends ViewDataBinding {
    @NonNull
    public final AvatarView imgAvatar;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView txtContent;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTips;

    /**
     * The views are stored once and never replaced. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ItemPushMessageBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            AvatarView imgAvatar, ImageView imgIcon, TextView txtContent, TextView txtName, TextView txtTime,
            TextView txtTips) {
        super(bindingComponent, view, localFieldCount);
        this.imgAvatar = imgAvatar;
        this.imgIcon = imgIcon;
        this.txtContent = txtContent;
        this.txtName = txtName;
        this.txtTime = txtTime;
        this.txtTips = txtTips;
    }
}
