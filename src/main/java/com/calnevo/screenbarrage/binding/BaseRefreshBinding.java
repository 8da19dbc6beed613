/*
 * Holds the three views of a refresh screen layout as final fields: a floating action button, the
 * root relative layout and a pull-to-refresh list. Subclasses fill them once in the constructor,
 * and callers then read them directly.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public abstract class BaseRefreshBinding extends ViewDataBinding {
	@NonNull
	public final FloatingActionButton floatNew;
	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final PullLoadMoreRecyclerView pullToRefresh;

	protected BaseRefreshBinding(
			DataBindingComponent bindingComponent
			, View root
			, int localFieldCount
			, FloatingActionButton floatNew
			, RelativeLayout rootLayout
			, PullLoadMoreRecyclerView pullToRefresh
	) {
		// The superclass receives the binding component, the inflated root and the count of
		// observed local fields before the views are stored.
		super(bindingComponent, root, localFieldCount);
		this.floatNew = floatNew;
		this.rootLayout = rootLayout;
		this.pullToRefresh = pullToRefresh;
	}
}
