/*
 * Abstract data-binding base for a layout with a text input, an image, a pull-to-load list and
 * three labels. Each view is a final field assigned once in the constructor.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

/**
 * Holds the post detail screen: the comment list and the reply box. recyclerView is the same list as pullRefresh.
 */
public abstract class BarrageInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final PullLoadMoreRecyclerView pullRefresh;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtTips;
    @NonNull
    public final TextView txtTotal;
    @NonNull
    public final PullLoadMoreRecyclerView recyclerView;
  /**
   * Subclasses must pass the views in parameter order, where txtTotal comes before txtTips, unlike
   * the field order.
   */
  protected BarrageInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText editText, ImageView imageView, RelativeLayout layout, PullLoadMoreRecyclerView pullRefresh, TextView txtCount, TextView txtTotal, TextView txtTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView = imageView;
    this.layout = layout;
    this.pullRefresh = pullRefresh;
    this.txtCount = txtCount;
    this.txtTotal = txtTotal;
    this.txtTips = txtTips;
    // No separate view is passed for recyclerView; it holds the pullRefresh instance, so both
    // names reach one list.
    this.recyclerView = pullRefresh;
  }
}
