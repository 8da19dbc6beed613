/*
 * Concrete binding that finds the eleven comparison views by id and hands them to ProfileBinding.
 * The static table gives each id a slot in the array that mapBindings fills from the inflated
 * tree. The private constructor casts each slot to its field, tags the root and schedules a first
 * pass. No fields are observed, so mDirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it.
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
 * Binding for the activity_pk_detail layout, which compares two sides of a PK. It has no variables.
 */
public class ProfileBindingImpl extends ProfileBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * Starts at all ones, and the constructor's invalidateAll then narrows it to the single 0x1
	 * bit; any nonzero value means a rebind is pending.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Slot 0 is the root LinearLayout, so the mapped ids take slots 1 to 11.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.avatar_1, 1);
		sViewsWithIds.put(R.id.txt_name_1, 2);
		sViewsWithIds.put(R.id.txt_count_1, 3);
		sViewsWithIds.put(R.id.avatar_2, 4);
		sViewsWithIds.put(R.id.txt_name_2, 5);
		sViewsWithIds.put(R.id.txt_count_2, 6);
		sViewsWithIds.put(R.id.txt_app_count_1, 7);
		sViewsWithIds.put(R.id.txt_app_total_1, 8);
		sViewsWithIds.put(R.id.txt_app_total_2, 9);
		sViewsWithIds.put(R.id.lay_duration, 10);
		sViewsWithIds.put(R.id.btn_new, 11);
	}

	public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 12 slots are the root plus the eleven mapped views; the count must grow if an id is
		// added to the table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no observables are tracked; for example, slot 1
		// (avatar_1) becomes avatar1 and slot 11 (btn_new) becomes btnNew.
		super(bindingComponent, root, 0
				, (CircleImageView) bindings[1]
				, (CircleImageView) bindings[4]
				, (TextView) bindings[11]
				, (LinearLayout) bindings[10]
				, (LinearLayout) bindings[7]
				, (TextView) bindings[8]
				, (TextView) bindings[9]
				, (TextView) bindings[3]
				, (TextView) bindings[6]
				, (TextView) bindings[2]
				, (TextView) bindings[5]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clearing the root's tag and then calling setRootTag lets this binding be found later
		// from the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// The flags are read and reset under the lock, so a concurrent invalidateAll is either
		// taken now or kept for the next pass; no view values are written here.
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
		// requestRebind runs outside the lock and schedules executeBindings rather than running it
		// at once.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero flag counts as pending, including the initial all-ones value.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
