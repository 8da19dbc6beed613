/*
 * Builds a DynamicDetailBinding from an inflated header layout. One pass over the view tree fills
 * an array whose slots the id table fixes, and the private constructor casts thirteen of those
 * slots into the base fields. One dirty bit then drives invalidateAll, executeBindings and
 * hasPendingBindings. The binding writes no data into the views itself; callers set them through
 * the base fields.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Binding for the header_dynamic_detail layout: the post shown above its comments. It has no variables.
 */
public class DynamicDetailBindingImpl extends DynamicDetailBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * -1L sets all 64 bits, so the binding reads as pending from the moment the field is
	 * initialised.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Slots 1 to 13 go to the ids in listing order, and slot 0 holds the root LinearLayout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.img_avatar, 1);
		sViewsWithIds.put(R.id.txt_name, 2);
		sViewsWithIds.put(R.id.txt_time, 3);
		sViewsWithIds.put(R.id.img_expand, 4);
		sViewsWithIds.put(R.id.txt_content, 5);
		sViewsWithIds.put(R.id.lay_img, 6);
		sViewsWithIds.put(R.id.lay_pk, 7);
		sViewsWithIds.put(R.id.txt_type, 8);
		sViewsWithIds.put(R.id.txt_status, 9);
		sViewsWithIds.put(R.id.txt_read, 10);
		sViewsWithIds.put(R.id.txt_like, 11);
		sViewsWithIds.put(R.id.img_like, 12);
		sViewsWithIds.put(R.id.txt_comment, 13);
	}

	public DynamicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 14 is the array length: the root plus thirteen ids, so the highest slot, 13, still fits.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	private DynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments are in the base constructor's order: btnMore comes first from slot 4
		// (img_expand) and txtTime last from slot 3 (txt_time). Any view whose type differs from
		// its cast throws ClassCastException here.
		super(bindingComponent, root, 0
				, (ImageView) bindings[4]
				, (CircleImageView) bindings[1]
				, (AppCompatImageView) bindings[12]
				, (LinearLayout) bindings[6]
				, (LinearLayout) bindings[7]
				, (TextView) bindings[13]
				, (TextView) bindings[5]
				, (TextView) bindings[11]
				, (TextView) bindings[2]
				, (TextView) bindings[9]
				, (TextView) bindings[8]
				, (TextView) bindings[10]
				, (TextView) bindings[3]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's plain tag is cleared before setRootTag links this binding to root for later
		// lookup from the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs once all fields are assigned, so the rebind it schedules never meets a half-built
		// binding.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Copies and zeroes the flags under the lock. Nothing is bound, so hasPendingBindings
		// returns false afterwards until invalidateAll runs again.
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets 0x1 under the lock, then requests the rebind outside it.
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// The lock keeps this read consistent with the writes made in invalidateAll and
		// executeBindings.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
