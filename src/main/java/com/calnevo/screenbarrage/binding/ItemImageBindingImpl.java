/*
 * Builds an ItemImageBinding by mapping the inflated cell into two slots: the FrameLayout root in
 * slot 0 and the image view in slot 1. One dirty bit then drives the invalidate, execute and
 * pending checks without binding any values.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calnevo.screenbarrage.R;

/**
 * Binding for the item_image layout, one picked image of a new post. It has no variables.
 */
public class ItemImageBindingImpl extends ItemImageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final FrameLayout rootLayout;
	/**
	 * -1L with all bits set, so the cell reads as pending from creation.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image, 1);
	}

	public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 2 slots: the root plus the one id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The only argument comes from slot 1, R.id.image. A view of another type there throws
		// ClassCastException.
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
		);
		this.rootLayout = (FrameLayout) bindings[0];
		// Clears the FrameLayout's plain tag, and setRootTag then ties this binding to root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Called last, so the rebind sees the assigned field.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Zeroes the flags under the lock without touching the image.
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets 0x1, then requests a rebind outside the lock.
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// True while any flag bit is set, as from construction until the first executeBindings.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
