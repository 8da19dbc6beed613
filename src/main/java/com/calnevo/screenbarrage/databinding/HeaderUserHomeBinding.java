/*
 * Gives typed access to the header_user_home layout: a back image, a sort TextView, a background
 * image, an avatar, a follower row, an image container, a TagView and four TextViews, each in a
 * final field. The static factories either inflate R.layout.header_user_home or wrap an already
 * inflated view, and each ends in DataBindingUtil with that layout id. Overloads without a
 * component use DataBindingUtil's default. A concrete subclass resolves the views and hands them
 * to the protected constructor by position.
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

public abstract class HeaderUserHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnBack;
    /**
     * Typed as TextView despite its btn prefix, so the view with this id must be a TextView or the
     * cast in the subclass fails.
     */
    @NonNull
    public final android.widget.TextView btnSort;
    @NonNull
    public final android.widget.ImageView imgBg;
    @NonNull
    public final com.calnevo.screenbarrage.widget.AvatarView imgHeader;
    @NonNull
    public final android.widget.LinearLayout layFollower;
    /**
     * A ConstraintLayout rather than a LinearLayout. HeaderUserHomeBindingImpl casts slot 1 to
     * this type.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout layImg;
    /**
     * TagView is the app's own widget class, held here without configuration.
     */
    @NonNull
    public final com.calnevo.screenbarrage.widget.TagView tagView;
    @NonNull
    public final android.widget.TextView txtFollower;
    @NonNull
    public final android.widget.TextView txtGender;
    @NonNull
    public final android.widget.TextView txtNick;
    @NonNull
    public final android.widget.TextView txtTotal;

    /**
     * Parameters are assigned to fields by position. btnBack and imgBg are both ImageViews, and
     * the four trailing TextViews share a type, so swapping any such pair compiles and runs but
     * binds the wrong view.
     */
    protected HeaderUserHomeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
            android.widget.ImageView btnBack, android.widget.TextView btnSort,
            android.widget.ImageView imgBg, com.calnevo.screenbarrage.widget.AvatarView imgHeader,
            android.widget.LinearLayout layFollower, android.support.constraint.ConstraintLayout layImg,
            com.calnevo.screenbarrage.widget.TagView tagView, android.widget.TextView txtFollower,
            android.widget.TextView txtGender, android.widget.TextView txtNick,
            android.widget.TextView txtTotal) {
        super(bindingComponent, root_, localFieldCount);
        this.btnBack = btnBack;
        this.btnSort = btnSort;
        this.imgBg = imgBg;
        this.imgHeader = imgHeader;
        this.layFollower = layFollower;
        this.layImg = layImg;
        this.tagView = tagView;
        this.txtFollower = txtFollower;
        this.txtGender = txtGender;
        this.txtNick = txtNick;
        this.txtTotal = txtTotal;
    }

    public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The view is attached to root only when root is non-null and attachToRoot is true.
        return android.databinding.DataBindingUtil.<HeaderUserHomeBinding>inflate(inflater, R.layout.header_user_home, root, attachToRoot, bindingComponent);
    }
    public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Always detached; the caller adds the returned root view to a parent.
        return android.databinding.DataBindingUtil.<HeaderUserHomeBinding>inflate(inflater, R.layout.header_user_home, null, false, bindingComponent);
    }
    public static HeaderUserHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderUserHomeBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Assumes the view is the root of an inflated header_user_home, so the binding resolved
        // for that layout id is a HeaderUserHomeBinding.
        return (HeaderUserHomeBinding)bind(bindingComponent, view, R.layout.header_user_home);
    }
}
