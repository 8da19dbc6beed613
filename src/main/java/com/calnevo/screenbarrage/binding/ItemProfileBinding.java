/*
 * Binds a profile item with a ConstraintLayout root. It maps eight views by id into a nine-slot
 * array: a background image, a content container, an avatar and five texts. These go to
 * FollowerItemBinding in that class's parameter order. The root itself is kept privately, has its
 * tag cleared and has the binding stored on it. The layout binds no expressions, so only the
 * pending flag is tracked.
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

public class ItemProfileBinding extends FollowerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.img_bg, 1);
    viewsWithIds.put(R.id.content, 2);
    viewsWithIds.put(R.id.txt_name, 3);
    viewsWithIds.put(R.id.img_header, 4);
    viewsWithIds.put(R.id.txt_follower, 5);
    viewsWithIds.put(R.id.txt_count, 6);
    viewsWithIds.put(R.id.txt_unit, 7);
    viewsWithIds.put(R.id.txt_login, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout layoutRoot;

  public ItemProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }
  private ItemProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the content container, comes before slot 1, the background image. The five TextViews
    // arrive as slots 6, 5, 8, 3 and 7, and because they share a type a misordered pair would
    // still compile.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[1]
        , (CircleImageView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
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
