/*
 * Keeps typed, final references to the eight views of a follower card: a background image, the
 * round avatar, a content layout and five text views. Subclasses find the views and pass them in
 * through the constructor, which is the only place the fields are set.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Holds one follower card: background, avatar, nick and follower count.
 */
public abstract class FollowerItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView avatarBackground;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView followerBadge;
    @NonNull
    public final TextView followerCount;
    @NonNull
    public final TextView followerTitle;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final TextView txtLogin;
  /**
   * Parameters are not in field order: contentLayout comes first and followerBadge last. The five
   * TextView parameters sit together, so a swap between them compiles and only shows up as text in
   * the wrong view. No argument is checked for null.
   */
  protected FollowerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView avatarBackground, CircleImageView avatar, TextView followerCount, TextView followerTitle, TextView txtLogin, TextView nickName, TextView followerBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.avatarBackground = avatarBackground;
    this.avatar = avatar;
    this.followerCount = followerCount;
    this.followerTitle = followerTitle;
    this.txtLogin = txtLogin;
    this.nickName = nickName;
    this.followerBadge = followerBadge;
  }
}
