/*
 * Holds the one view shared by bindings of this shape, a LinearLayout named content, which a
 * subclass finds in its inflated tree and passes to the constructor.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AppListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
  protected AppListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
