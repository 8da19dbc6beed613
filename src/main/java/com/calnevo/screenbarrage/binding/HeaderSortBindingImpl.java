/*
 * Builds a HeaderSortBinding by mapping the inflated row once into seven slots. It passes six of
 * them to the base constructor and keeps slot 0 as the root LinearLayout. A single dirty bit then
 * drives the invalidate, execute and pending-check cycle without binding any values.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Binding for the header_sort layout, the pinned own row above a ranking. It has no variables.
 */
public class HeaderSortBindingImpl extends HeaderSortBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * Begins as -1L, so the binding is pending from creation.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Slot 0 is the root, and the six ids take slots 1 to 6 in listing order.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.img_header, 1);
		sViewsWithIds.put(R.id.txt_name, 2);
		sViewsWithIds.put(R.id.txt_num, 3);
		sViewsWithIds.put(R.id.txt_count, 4);
		sViewsWithIds.put(R.id.lay_like, 5);
		sViewsWithIds.put(R.id.txt_like_count, 6);
	}

	public HeaderSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 slots: the root plus six ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private HeaderSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows the base constructor: imgHeader from slot 1 and layLike from 5, then
		// txtCount from 4, txtLikeCount from 6, txtName from 2 and txtNum from 3.
		super(bindingComponent, root, 0
				, (CircleImageView) bindings[1]
				, (LinearLayout) bindings[5]
				, (TextView) bindings[4]
				, (TextView) bindings[6]
				, (TextView) bindings[2]
				, (TextView) bindings[3]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the plain tag before setRootTag links this binding to root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs last, so the rebind only meets assigned fields.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Clears the flags under the lock, and no view is changed.
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flag is set under the lock, and the rebind is requested outside it.
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Nonzero means pending, as right after construction.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
