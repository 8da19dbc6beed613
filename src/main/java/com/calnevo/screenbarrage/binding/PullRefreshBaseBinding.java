/*
 * Holds the four views shared by pull-to-refresh screens: a PullLoadMoreRecyclerView, a bottom
 * container and two text buttons. A subclass finds them in its own layout and passes them to the
 * constructor. The constructor stores them in final fields that do not change after construction.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public abstract class PullRefreshBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnFollower;
    @NonNull
    public final TextView btnMessage;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final PullLoadMoreRecyclerView pullRefresh;
  protected PullRefreshBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btnFollower, TextView btnMessage, LinearLayout layoutBottom, PullLoadMoreRecyclerView pullRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollower = btnFollower;
    this.btnMessage = btnMessage;
    this.layoutBottom = layoutBottom;
    this.pullRefresh = pullRefresh;
  }
}
