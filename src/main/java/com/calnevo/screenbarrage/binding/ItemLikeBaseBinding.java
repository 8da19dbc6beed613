/*
 * Keeps typed, final references to the six views of one day row: an image button, two layouts and
 * three text views. A subclass passes all of them in through the constructor.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one day row of a user's rankings: date, count, likes and the PK button.
 */
public abstract class ItemLikeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPk;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout layLike;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtLikeCount;
  /**
   * Stores the arguments without a check. The two LinearLayout parameters and the three TextView
   * parameters each sit together, so swapping within a group compiles but fills the wrong view.
   */
  protected ItemLikeBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView btnPk, LinearLayout content, LinearLayout layLike, TextView txtCount, TextView txtDate, TextView txtLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPk = btnPk;
    this.content = content;
    this.layLike = layLike;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtLikeCount = txtLikeCount;
  }
}
