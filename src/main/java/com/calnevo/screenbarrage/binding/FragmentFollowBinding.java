/*
 * Binds a screen whose ConstraintLayout root holds a pull-to-refresh list and a bottom bar with
 * two text buttons, handing the four views to PullRefreshBaseBinding. The public constructor maps
 * the tree into a five-slot array. The private one casts each slot, clears the root tag, stores
 * the binding on the root and marks it dirty. The layout binds no expressions, so a pass only
 * resets the dirty flag.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public class FragmentFollowBinding extends PullRefreshBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.pull_refresh, 1);
    viewsWithIds.put(R.id.layout_bottom, 2);
    viewsWithIds.put(R.id.btn_follower, 3);
    viewsWithIds.put(R.id.btn_message, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout layoutRoot;

  public FragmentFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private FragmentFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. Slots 3, 4, 2 and 1 match the
    // ids put into viewsWithIds for the follower button, message button, bottom bar and list.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (PullLoadMoreRecyclerView) bindings[1]
        );
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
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
