/*
 * Binds the refresh screen layout. It looks up the list and the floating button by id and hands
 * them, with the root layout, to the base class, while tracking one dirty flag. No layout
 * expressions are bound, so a rebind only clears that flag. hasPendingBindings reports true from
 * construction or from invalidateAll until executeBindings has run.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public class RefreshBinding extends BaseRefreshBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Maps each looked-up view id to its slot in the bindings array; slot 0 is the root, so
		// mapBindings is asked for 3 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.pull_to_refresh, 1);
		sViewsWithIds.put(R.id.float_new, 2);
	}

	public RefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private RefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (FloatingActionButton) bindings[2]
				, (RelativeLayout) bindings[0]
				, (PullLoadMoreRecyclerView) bindings[1]
		);
		// Clears the root's tag once the views are mapped, then tags the root with this binding
		// and schedules the first rebind.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
