/*
 * Keeps one final ImageView reference for a single-image cell. ItemImageBindingImpl finds the view
 * and passes it in.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Holds the single image of an item_image cell.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
  /**
   * Stores the view as given, with no null check.
   */
  protected ItemImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
