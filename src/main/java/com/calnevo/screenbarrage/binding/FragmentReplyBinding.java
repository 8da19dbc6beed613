/*
 * Binds a reply screen with a RelativeLayout root. The root holds a pull-to-refresh list and a
 * reply bar with the txt_tips, txt_reply_name, img_cancel, edit_reply and txt_send views. These
 * seven views are mapped by id into an eight-slot array and passed to BarrageInputBinding in that
 * class's parameter order. No expressions are bound, so the binding only tracks whether a pass is
 * pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public class FragmentReplyBinding extends BarrageInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.pull_to_refresh, 1);
    viewsWithIds.put(R.id.lay_reply, 2);
    viewsWithIds.put(R.id.txt_tips, 3);
    viewsWithIds.put(R.id.txt_reply_name, 4);
    viewsWithIds.put(R.id.img_cancel, 5);
    viewsWithIds.put(R.id.edit_reply, 6);
    viewsWithIds.put(R.id.txt_send, 7);
  }
  // views
  @NonNull
  private final RelativeLayout layoutRoot;

  public FragmentReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }
  private FragmentReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The EditText in slot 6 comes first and the list in slot 1 comes fourth, following the
    // superclass constructor rather than slot order. Swapping two of the TextView slots would
    // still compile but wire the wrong views.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[2]
        , (PullLoadMoreRecyclerView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        );
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Clearing under the lock makes hasPendingBindings return false until invalidateAll sets
        // the flag again.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
