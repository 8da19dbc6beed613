/*
 * Keeps typed, final references to six views of one ranking row: the round avatar, a like layout
 * and four text views. HeaderSortBindingImpl finds these views and passes them to the constructor.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Holds the pinned own row of a ranking list, included by item_sort.
 */
public abstract class HeaderSortBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgHeader;
    @NonNull
    public final LinearLayout layLike;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtLikeCount;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNum;
  /**
   * Stores each argument without a check. The four TextView parameters txtCount, txtLikeCount,
   * txtName and txtNum sit in a row, so swapping two of them still compiles.
   */
  protected HeaderSortBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView imgHeader, LinearLayout layLike, TextView txtCount, TextView txtLikeCount, TextView txtName, TextView txtNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.layLike = layLike;
    this.txtCount = txtCount;
    this.txtLikeCount = txtLikeCount;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }
}
