/*
 * Holds the nine members of a ranked entry layout, one of which is the binding of an included
 * header layout rather than a plain view. A subclass passes them in already cast. The constructor
 * only stores them and links the header binding to this one.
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

public abstract class ContentSortBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPk;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final HeaderSortBinding headerSort;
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
  protected ContentSortBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView btnPk, LinearLayout content, HeaderSortBinding headerSort, CircleImageView imgHeader, LinearLayout layLike, TextView txtCount, TextView txtLikeCount, TextView txtName, TextView txtNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPk = btnPk;
    this.content = content;
    this.headerSort = headerSort;
    // Registers this binding as the container of the included header binding, so rebind requests
    // raised by the header are routed through this parent rather than scheduled on their own.
    setContainedBinding(this.headerSort);
    this.imgHeader = imgHeader;
    this.layLike = layLike;
    this.txtCount = txtCount;
    this.txtLikeCount = txtLikeCount;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }
}
