/*
 * Abstract holder for the eleven views of a profile header: back and background images, a round
 * avatar, nick, gender, total and sort labels, a follower row with its count, a tag view and an
 * image container. A subclass resolves them, and the protected constructor copies each into a
 * final public field.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;
import com.calnevo.screenbarrage.widget.TagView;

/**
 * Holds the user home header: background, avatar, nick, gender, total, followers and back button.
 */
public abstract class UserHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final CircleImageView imgHeader;
    @NonNull
    public final LinearLayout layFollower;
    /**
     * A ConstraintLayout, the same type as the root that UserHeaderBindingImpl casts for slot 0.
     */
    @NonNull
    public final ConstraintLayout layImg;
    @NonNull
    public final TagView tagView;
    @NonNull
    public final TextView txtFollower;
    @NonNull
    public final TextView txtGender;
    @NonNull
    public final TextView txtNick;
    /**
     * UserHeaderBindingImpl fills this TextView from the view with id btn_sort.
     */
    @NonNull
    public final TextView txtSort;
    @NonNull
    public final TextView txtTotal;
  /**
   * Parameters are in alphabetical field order, from imgBack to txtTotal, so subclass casts must
   * line up with this list.
   */
  protected UserHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ImageView imgBg, CircleImageView imgHeader, LinearLayout layFollower, ConstraintLayout layImg, TagView tagView, TextView txtFollower, TextView txtGender, TextView txtNick, TextView txtSort, TextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgHeader = imgHeader;
    this.layFollower = layFollower;
    this.layImg = layImg;
    this.tagView = tagView;
    this.txtFollower = txtFollower;
    this.txtGender = txtGender;
    this.txtNick = txtNick;
    this.txtSort = txtSort;
    this.txtTotal = txtTotal;
  }
}
