/*
 * Concrete binding that finds six views of a comment list and reply bar by id and passes them to
 * PullRefreshBinding. mapBindings fills a seven-slot array using the static id table, and the
 * private constructor casts each slot into place, tags the root and queues a first pass. The only
 * state is mDirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

/**
 * Binding for the activity_pk_comment_detail layout: a PK's comment list and reply box. It has no variables.
 */
public class PullRefreshBindingImpl extends PullRefreshBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * All ones until the constructor's invalidateAll sets it to 0x1; nonzero means a rebind is
	 * pending.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Slot 0 is the root LinearLayout, so the mapped ids use slots 1 to 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.pull_refresh, 1);
		sViewsWithIds.put(R.id.lay_reply, 2);
		sViewsWithIds.put(R.id.txt_reply_name, 3);
		sViewsWithIds.put(R.id.img_cancel, 4);
		sViewsWithIds.put(R.id.edit_reply, 5);
		sViewsWithIds.put(R.id.txt_send, 6);
	}

	public PullRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 is the root plus the six mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private PullRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the superclass parameter order, not slot order; for example, slot 5
		// (edit_reply) comes first as editReply, and slot 1 (pull_refresh) comes fourth as
		// pullRefresh.
		super(bindingComponent, root, 0
				, (EditText) bindings[5]
				, (ImageView) bindings[4]
				, (LinearLayout) bindings[2]
				, (PullLoadMoreRecyclerView) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[6]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's tag is cleared before setRootTag stores this binding on the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Reading and resetting under one lock means a flag set by another thread is never lost
		// between the two steps; no view is updated.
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
		// Called after the lock is released; it only schedules the pass.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True until executeBindings has reset the flags to 0.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
