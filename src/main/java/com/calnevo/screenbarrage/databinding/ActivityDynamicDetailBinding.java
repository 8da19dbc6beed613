/*
 * Gives typed access to the seven id-bearing views of the activity_dynamic_detail layout and the
 * ways to create or attach that binding. The subclass constructor supplies each view once, and the
 * fields stay final afterwards. Every inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_dynamic_detail. Each one casts the result to this
 * type, and the overloads without a component use the default one.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  /**
   * Views with ids in the layout. The subclass fills them from its bindings array, and callers
   * read them directly instead of using findViewById.
   */
  public final EditText editReply;

  public final ImageView imgCancel;

  public final RelativeLayout layReply;

  /**
   * The pull_to_refresh list view, held next to the layReply group and its children.
   */
  public final PullLoadMoreRecyclerView pullToRefresh;

  public final TextView txtReplyName;

  public final TextView txtSend;

  public final TextView txtTips;

  /**
   * The parameters follow alphabetical field order, not layout order, so the subclass must pass
   * the views in exactly this sequence or mismatched casts will fail.
   */
  protected ActivityDynamicDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editReply, ImageView imgCancel, RelativeLayout layReply,
      PullLoadMoreRecyclerView pullToRefresh, TextView txtReplyName, TextView txtSend,
      TextView txtTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editReply = editReply;
    this.imgCancel = imgCancel;
    this.layReply = layReply;
    this.pullToRefresh = pullToRefresh;
    this.txtReplyName = txtReplyName;
    this.txtSend = txtSend;
    this.txtTips = txtTips;
  }

  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // The layout id ties this call to the activity_dynamic_detail binding class, which is what
    // makes the cast hold.
    return (ActivityDynamicDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // With no parent and no attach, the caller gets a detached tree to place itself.
    return (ActivityDynamicDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  public static ActivityDynamicDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicDetailBinding bind(View view,
      DataBindingComponent component) {
    // The view must be the root of an activity_dynamic_detail tree; any other layout fails the
    // cast.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
