/*
 * Keeps typed, final references to thirteen views of a post header so callers can fill in the
 * author, text, images, PK card and counts directly. DynamicDetailBindingImpl finds the views in
 * the layout and passes them to the constructor, and each field then stays fixed for the binding's
 * lifetime.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Holds the views of one post's header: author, text, images, PK card and counts.
 */
public abstract class DynamicDetailBinding extends ViewDataBinding {
    /**
     * Filled from the view with id img_expand, not from one named after this field.
     */
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final CircleImageView imgAvatar;
    @NonNull
    public final AppCompatImageView imgLike;
    @NonNull
    public final LinearLayout layoutImages;
    @NonNull
    public final LinearLayout layoutPk;
    @NonNull
    public final TextView txtCommentCount;
    @NonNull
    public final TextView txtContent;
    @NonNull
    public final TextView txtLikeCount;
    /**
     * Filled from the view with id txt_name.
     */
    @NonNull
    public final TextView txtNickname;
    @NonNull
    public final TextView txtPkStatus;
    @NonNull
    public final TextView txtPkType;
    /**
     * Filled from txt_read. txtLikeCount and txtCommentCount likewise come from txt_like and
     * txt_comment.
     */
    @NonNull
    public final TextView txtReadCount;
    @NonNull
    public final TextView txtTime;
  /**
   * Stores each argument as given, without checking for null. Eight TextView parameters run in a
   * row, so passing two of them in swapped order compiles but puts text in the wrong place.
   */
  protected DynamicDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView btnMore, CircleImageView imgAvatar, AppCompatImageView imgLike, LinearLayout layoutImages, LinearLayout layoutPk, TextView txtCommentCount, TextView txtContent, TextView txtLikeCount, TextView txtNickname, TextView txtPkStatus, TextView txtPkType, TextView txtReadCount, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.imgAvatar = imgAvatar;
    this.imgLike = imgLike;
    this.layoutImages = layoutImages;
    this.layoutPk = layoutPk;
    this.txtCommentCount = txtCommentCount;
    this.txtContent = txtContent;
    this.txtLikeCount = txtLikeCount;
    this.txtNickname = txtNickname;
    this.txtPkStatus = txtPkStatus;
    this.txtPkType = txtPkType;
    this.txtReadCount = txtReadCount;
    this.txtTime = txtTime;
  }
}
