/*
 * Holds the four views of a header item: an avatar, a name text and a number text inside a
 * LinearLayout root. The root is exposed as a public field, so subclasses need no separate root
 * reference. The constructor only stores what the subclass found.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

public abstract class ItemHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgHeader;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNum;
  protected ItemHeaderBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView imgHeader, LinearLayout layoutRoot, TextView txtName, TextView txtNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.layoutRoot = layoutRoot;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }
}
