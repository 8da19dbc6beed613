/*
 * Gives typed access to the views of the activity_business layout and the ways to create or attach
 * that binding. Every inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_business, and casts the result to this type. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public abstract class ActivityBusinessBinding extends ViewDataBinding {
  /**
   * The pull_refresh list view, set once by the subclass constructor and fixed afterwards.
   */
  public final PullLoadMoreRecyclerView pullRefresh;

  protected ActivityBusinessBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PullLoadMoreRecyclerView pullRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullRefresh = pullRefresh;
  }

  public static ActivityBusinessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBusinessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // The layout id is what lets DataBindingUtil pick the matching binding class, so the cast
    // holds only while this id and this type stay paired.
    return (ActivityBusinessBinding)DataBindingUtil.inflate(inflater, R.layout.activity_business, root, attachToRoot, component);
  }

  public static ActivityBusinessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBusinessBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the caller must
    // add the root view itself.
    return (ActivityBusinessBinding)DataBindingUtil.inflate(inflater, R.layout.activity_business, null, false, component);
  }

  public static ActivityBusinessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBusinessBinding bind(View view,
      DataBindingComponent component) {
    // Wraps a view that is already inflated instead of inflating a new one; the view must come
    // from activity_business or the cast fails.
    return (ActivityBusinessBinding)bind(component, view, R.layout.activity_business);
  }
}
