/*
 * Binds the report dialog layout to SettingsBinding. A radio group with five choices, a confirm
 * button and a cancel text view are found by id and passed to the superclass, while the root
 * linear layout is kept privately. One dirty flag marks a pending rebind: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

public class ReportDialogBindingImpl extends SettingsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Root of the dialog, read from slot 0 of the bindings array; it is not passed to the
	 * superclass.
	 */
	@NonNull
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Ids map to slots 1 to 8; with the root in slot 0 the array needs 9 entries, and the
		// constructor's casts depend on these exact slots.
		sViewsWithIds.put(R.id.rg_throw, 1);
		sViewsWithIds.put(R.id.rb_throw_1, 2);
		sViewsWithIds.put(R.id.rb_throw_2, 3);
		sViewsWithIds.put(R.id.rb_throw_3, 4);
		sViewsWithIds.put(R.id.rb_throw_4, 5);
		sViewsWithIds.put(R.id.rb_throw_5, 6);
		sViewsWithIds.put(R.id.btn_confirm, 7);
		sViewsWithIds.put(R.id.btn_cancel, 8);
	}

	public ReportDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private ReportDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order must match the superclass constructor's parameters; moving a slot index
		// here hands the wrong view to a field.
		super(bindingComponent, root, 0
				, (TextView) bindings[8]
				, (Button) bindings[7]
				, (RadioButton) bindings[2]
				, (RadioButton) bindings[3]
				, (RadioButton) bindings[4]
				, (RadioButton) bindings[5]
				, (RadioButton) bindings[6]
				, (RadioGroup) bindings[1]
		);
		this.rootLayout = (LinearLayout) bindings[0];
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
