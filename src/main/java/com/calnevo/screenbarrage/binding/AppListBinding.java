/*
 * Binds a layout whose LinearLayout root holds one more LinearLayout found by id. The layout binds
 * no expressions, so the binding only tracks whether a pass is pending. The public constructor has
 * mapBindings fill a two-slot array from the view tree. The private constructor unpacks that
 * array, clears the root's tag and stores this binding on the root, then marks everything dirty.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calnevo.screenbarrage.R;

public class AppListBinding extends AppListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // The id goes to slot 1 of the array from mapBindings; slot 0 holds the root, read below as
    // layoutRoot, so the size passed is 2.
    viewsWithIds.put(R.id.layout_app_list, 1);
  }
  // views
  @NonNull
  private final LinearLayout layoutRoot;

  public AppListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }
  private AppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        );
    this.layoutRoot = (LinearLayout) bindings[0];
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
        // Bit 0 stands for a full refresh; requestRebind then schedules executeBindings, which
        // clears it again.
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
