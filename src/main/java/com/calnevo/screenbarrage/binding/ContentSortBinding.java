/*
 * Binds a layout that includes a header_sort layout and maps eight more views by id into a
 * ten-slot array. Unlike the other bindings here, it forwards each lifecycle call to the included
 * header binding. invalidateAll marks both dirty, executeBindings runs the header's bindings after
 * clearing its own flags, and hasPendingBindings also reports the header's pending state. The
 * layout itself binds no expressions, so its own flag only records that a pass is due.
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

public class ContentSortBinding extends ContentSortBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Sized to the ten slots. setIncludes says the view in slot 0 holds an include of header_sort
    // whose binding goes into slot 1, which is why bindings[1] is cast to HeaderSortBinding and
    // not to a view.
    includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    includedLayouts.setIncludes(0,
        new String[] {"header_sort"},
        new int[] {1},
        new int[] {R.layout.header_sort});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.content, 2);
    viewsWithIds.put(R.id.txt_num, 3);
    viewsWithIds.put(R.id.img_header, 4);
    viewsWithIds.put(R.id.txt_name, 5);
    viewsWithIds.put(R.id.txt_count, 6);
    viewsWithIds.put(R.id.lay_like, 7);
    viewsWithIds.put(R.id.txt_like_count, 8);
    viewsWithIds.put(R.id.btn_pk, 9);
  }
  // views
  @NonNull
  private final LinearLayout layoutRoot;

  public ContentSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }
  private ContentSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[2]
        , (HeaderSortBinding) bindings[1]
        , (CircleImageView) bindings[4]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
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
    executeBindingsOn(headerSort);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2l;
    }
    // Without this the included header would keep its own cleared flags, and executeBindingsOn
    // would find nothing to do for it.
    headerSort.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerSort.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
