/*
 * Abstract holder for ten views of an entry detail screen: avatar, nick, rank and count labels, a
 * like row with its count label, a PK image, a user-home label, a comment RecyclerView and an
 * empty-state layout. A subclass finds them, and the protected constructor stores each one in a
 * final public field for callers to use directly.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Holds the ranking entry detail: the entry, its like button and its comment list.
 */
public abstract class SortDetailBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout emptyView;
    /**
     * A LinearLayout rather than a button widget, so clicks register on the whole row; the count
     * itself lives in likeCountText.
     */
    @NonNull
    public final LinearLayout likeButton;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final ImageView pkButton;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView userHomeButton;
  /**
   * Parameter order differs from field order: pkButton, userHomeButton, avatarImage, likeButton,
   * emptyView, commentList, then countText, likeCountText, nickText and rankText. A subclass must
   * pass its casts in this sequence.
   */
  protected SortDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView pkButton, TextView userHomeButton, CircleImageView avatarImage, LinearLayout likeButton, LinearLayout emptyView, RecyclerView commentList, TextView countText, TextView likeCountText, TextView nickText, TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pkButton = pkButton;
    this.userHomeButton = userHomeButton;
    this.avatarImage = avatarImage;
    this.likeButton = likeButton;
    this.emptyView = emptyView;
    this.commentList = commentList;
    this.countText = countText;
    this.likeCountText = likeCountText;
    this.nickText = nickText;
    this.rankText = rankText;
  }
}
