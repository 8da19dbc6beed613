/*
 * Binds a like-list screen with a LinearLayout root, mapping ten views by id into an eleven-slot
 * array and passing them to SortDetailBinding. Construction casts each slot to its expected widget
 * class, so a layout whose view under one of these ids has another class fails with a
 * ClassCastException. The layout binds no expressions, and the binding only tracks whether a pass
 * is pending.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

public class FragmentLikeListBinding extends SortDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.img_header, 1);
    viewsWithIds.put(R.id.txt_name, 2);
    viewsWithIds.put(R.id.txt_num, 3);
    viewsWithIds.put(R.id.txt_count, 4);
    viewsWithIds.put(R.id.lay_like, 5);
    viewsWithIds.put(R.id.txt_like_count, 6);
    viewsWithIds.put(R.id.btn_pk, 7);
    viewsWithIds.put(R.id.btn_sort, 8);
    viewsWithIds.put(R.id.layout_no_data, 9);
    viewsWithIds.put(R.id.like_list, 10);
  }
  // views
  @NonNull
  private final LinearLayout layoutRoot;

  public FragmentLikeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root in slot 0 plus the ten ids mapped to slots 1 through 10 above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
  }
  private FragmentLikeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are handed over in the superclass constructor's parameter order, so the indices jump
    // about. For example, slot 7, mapped from btn_pk, comes first, and slot 10, the like_list
    // RecyclerView, comes sixth.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (CircleImageView) bindings[1]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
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
        mDirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero from construction until the first executeBindings, since the constructor calls
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
