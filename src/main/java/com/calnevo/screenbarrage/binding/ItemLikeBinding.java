/*
 * Binds a list item with a LinearLayout root and hands its six views, found by id, to
 * ItemLikeBaseBinding. They are a content container, a date text, a count text, a like container
 * with its own count text, and a btn_pk image. The public constructor maps them into a seven-slot
 * array. The private one casts each slot, clears the root tag, stores the binding on the root and
 * marks it dirty. No expressions are bound, so a pass only resets the pending flag.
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

public class ItemLikeBinding extends ItemLikeBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.content, 1);
    viewsWithIds.put(R.id.txt_date, 2);
    viewsWithIds.put(R.id.txt_count, 3);
    viewsWithIds.put(R.id.lay_like, 4);
    viewsWithIds.put(R.id.txt_like_count, 5);
    viewsWithIds.put(R.id.btn_pk, 6);
  }
  // views
  @NonNull
  private final LinearLayout layoutRoot;

  public ItemLikeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }
  private ItemLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters, so the date text from slot 2 comes after the count
    // from slot 3. Two LinearLayouts and three TextViews share types, so a swap would still
    // compile.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
