/*
 * Concrete binding that finds eleven profile header views by id and passes them to
 * UserHeaderBinding. The static table assigns each id a slot, mapBindings fills a twelve-slot
 * array from the inflated tree, and the private constructor casts each slot, tags the root and
 * schedules a first pass. mDirtyFlags is the only state; it holds no view values.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;
import com.calnevo.screenbarrage.widget.TagView;

/**
 * Binding for the header_user_home layout, the top of a user's home page. It has no variables.
 */
public class UserHeaderBindingImpl extends UserHeaderBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Unlike the two other Impl classes, the root here is a ConstraintLayout, so slot 0 must hold
	 * one or the cast fails.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * All ones until the constructor's invalidateAll sets it to 0x1; nonzero means work is
	 * pending.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Slot 0 is the root, so the eleven ids take slots 1 to 11.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lay_img, 1);
		sViewsWithIds.put(R.id.img_bg, 2);
		sViewsWithIds.put(R.id.img_header, 3);
		sViewsWithIds.put(R.id.txt_gender, 4);
		sViewsWithIds.put(R.id.txt_nick, 5);
		sViewsWithIds.put(R.id.txt_total, 6);
		// Slot 7 is cast to TextView and stored as txtSort.
		sViewsWithIds.put(R.id.btn_sort, 7);
		sViewsWithIds.put(R.id.lay_follower, 8);
		sViewsWithIds.put(R.id.txt_follower, 9);
		sViewsWithIds.put(R.id.tag_view, 10);
		// Slot 11 is cast to ImageView and becomes imgBack, the first constructor argument.
		sViewsWithIds.put(R.id.btn_back, 11);
	}

	public UserHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 12 is the root plus eleven mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private UserHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// For example, bindings[11] (btn_back) goes first as imgBack and bindings[6] (txt_total)
		// goes last as txtTotal, following alphabetical field order.
		super(bindingComponent, root, 0
				, (ImageView) bindings[11]
				, (ImageView) bindings[2]
				, (CircleImageView) bindings[3]
				, (LinearLayout) bindings[8]
				, (ConstraintLayout) bindings[1]
				, (TagView) bindings[10]
				, (TextView) bindings[9]
				, (TextView) bindings[4]
				, (TextView) bindings[5]
				, (TextView) bindings[7]
				, (TextView) bindings[6]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// The root's own tag is cleared, and setRootTag then records this binding on it so it can
		// be found from the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Read and reset together under the lock so a concurrent invalidateAll is not lost; no
			// views are written.
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings after the lock is released.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true until executeBindings resets the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
