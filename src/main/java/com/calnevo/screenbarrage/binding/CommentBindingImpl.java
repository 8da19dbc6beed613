/*
 * Binds the comment row layout. A static table gives each id a slot, mapBindings fills slots 0 to
 * 8 with the root first, and the constructor passes the slots to the base in its parameter order.
 * With no variables, binding only sets, clears and reports a dirty flag.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Binding for the item_comment layout, one comment row. It has no variables.
 */
public class CommentBindingImpl extends CommentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Which field each id feeds: user_head to ivAvatar, user_name to tvNickName, comment_tag
		// to tvReply, reply_name to tvAtUser, txt_flow to tvFloor, comment to tvContent, delete to
		// tvDelete, comment_time to tvTime.
		sViewsWithIds.put(R.id.user_head, 1);
		sViewsWithIds.put(R.id.user_name, 2);
		sViewsWithIds.put(R.id.comment_tag, 3);
		sViewsWithIds.put(R.id.reply_name, 4);
		sViewsWithIds.put(R.id.txt_flow, 5);
		sViewsWithIds.put(R.id.comment, 6);
		sViewsWithIds.put(R.id.delete, 7);
		sViewsWithIds.put(R.id.comment_time, 8);
	}

	public CommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 is the root plus the 8 ids in the table; a new id needs both a table entry and this
		// count raised.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private CommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (CircleImageView) bindings[1]
				, (TextView) bindings[4]
				, (TextView) bindings[6]
				, (ImageView) bindings[7]
				, (TextView) bindings[5]
				, (TextView) bindings[2]
				, (TextView) bindings[3]
				, (TextView) bindings[8]
		);
		// Slot 0 is the row's root view; its tag is cleared once it is bound.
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
			// Marks the binding dirty, so hasPendingBindings answers true until executeBindings
			// clears the flag.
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
