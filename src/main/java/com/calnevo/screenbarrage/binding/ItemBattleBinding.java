/*
 * Binds a list item for a two-sided match with a RelativeLayout root. It finds seventeen views by
 * id: side 1 and side 2 pairs of avatar, name, count, img_win image and container, plus type,
 * status, date, btn_pk and two more buttons. All of them go to ItemBattleBaseBinding. The public
 * constructor maps them into an eighteen-slot array, and the private one casts each slot in the
 * superclass parameter order. The layout binds no expressions, so a pass only clears the pending
 * flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

public class ItemBattleBinding extends ItemBattleBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.content, 1);
    viewsWithIds.put(R.id.txt_type, 2);
    viewsWithIds.put(R.id.txt_status, 3);
    viewsWithIds.put(R.id.img_win_1, 4);
    viewsWithIds.put(R.id.img_win_2, 5);
    viewsWithIds.put(R.id.lay_1, 6);
    viewsWithIds.put(R.id.avatar_1, 7);
    viewsWithIds.put(R.id.txt_name_1, 8);
    viewsWithIds.put(R.id.btn_pk, 9);
    viewsWithIds.put(R.id.lay_2, 10);
    viewsWithIds.put(R.id.avatar_2, 11);
    viewsWithIds.put(R.id.txt_name_2, 12);
    viewsWithIds.put(R.id.txt_count_1, 13);
    viewsWithIds.put(R.id.txt_count_2, 14);
    viewsWithIds.put(R.id.txt_date, 15);
    viewsWithIds.put(R.id.btn_come_on, 16);
    viewsWithIds.put(R.id.btn_detail, 17);
  }
  // views
  @NonNull
  private final RelativeLayout layoutRoot;

  public ItemBattleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 covers the root in slot 0 and the seventeen ids mapped to slots 1 through 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
  }
  private ItemBattleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each pair is passed side 1 before side 2, such as slots 7 and 11 for the avatars and 13 and
    // 14 for the counts. Both sides share types, so a swapped pair would compile and wire each
    // side to the other's views.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[7]
        , (CircleImageView) bindings[11]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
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
        dirtyFlags = mDirtyFlags;
        // Reset under the lock so that a concurrent invalidateAll is not lost between the read and
        // the clear.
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
