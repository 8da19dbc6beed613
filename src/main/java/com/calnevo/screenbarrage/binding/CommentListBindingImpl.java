/*
 * Builds a CommentListBinding by walking an inflated layout once and picking out five views by id
 * for the base class. The id table fixes which array slot each view lands in, and the constructor
 * casts those slots into the base fields. A single dirty bit then drives the invalidate, execute
 * and pending-check cycle of the data-binding library.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

/**
 * Binding for the activity_new_dynamic layout, where a post is written. It has no variables.
 */
public class CommentListBindingImpl extends CommentListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * Starts with every bit set (-1L), so the binding counts as pending even before the
	 * constructor's invalidateAll narrows it to 0x1.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Each id gets a fixed slot. Slot 0 is left for the root layout, so the ids take 1 to 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txt_content, 1);
		sViewsWithIds.put(R.id.lay_pk, 2);
		sViewsWithIds.put(R.id.txt_type, 3);
		sViewsWithIds.put(R.id.txt_status, 4);
		sViewsWithIds.put(R.id.images, 5);
	}

	public CommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 6 is the array size: one slot for the root plus five ids. A slot above 5 in
		// the table would fall outside it.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private CommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order, so images is slot 5 yet
		// goes first. A view of another type in the layout fails here with a ClassCastException.
		super(bindingComponent, root, 0
				, (RecyclerView) bindings[5]
				, (LinearLayout) bindings[2]
				, (EditText) bindings[1]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the plain tag on the root layout, then setRootTag ties this binding to root so
		// the library can hand it back from that view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Called last, after every field is set, so the rebind it requests sees a complete
		// binding.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Only resets the flags to zero. No view is written, so each view keeps what the layout
		// and callers gave it.
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the one flag bit under the lock. requestRebind runs after the lock is released.
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// True for any nonzero flags, for example 0x1 from construction until the first
		// executeBindings.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
