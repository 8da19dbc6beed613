/*
 * Builds an OptionsBinding by mapping the inflated sheet into four slots: the root LinearLayout in
 * slot 0 and the three rows in slots 1 to 3. The rows go to the base constructor. A single dirty
 * bit then drives the invalidate, execute and pending checks without binding any values.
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

/**
 * Binding for the dialog_dynamic_expand layout, the actions on a post. It has no variables.
 */
public class OptionsBindingImpl extends OptionsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * Starts as -1L, so the sheet is pending from creation.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Delete, report and cancel take slots 1, 2 and 3 in that order.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txt_delete, 1);
		sViewsWithIds.put(R.id.txt_report, 2);
		sViewsWithIds.put(R.id.txt_cancel, 3);
	}

	public OptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 slots: the root plus three ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private OptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base wants cancel, delete, report, so the slots are 3, 1, 2. All three are
		// TextViews, so a wrong slot here still runs but wires a row to the wrong field.
		super(bindingComponent, root, 0
				, (TextView) bindings[3]
				, (TextView) bindings[1]
				, (TextView) bindings[2]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the plain tag before setRootTag links this binding to root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs last, so the rebind only sees assigned fields.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Reads and zeroes the flags under the lock, and no row is changed.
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
		// Returns true for any nonzero flags, and false once executeBindings has zeroed them.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
