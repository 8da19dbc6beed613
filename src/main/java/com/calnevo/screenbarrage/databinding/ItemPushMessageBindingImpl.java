/*
 * Finds the root and six id views of item_push_message in one seven-slot array and passes the six
 * to ItemPushMessageBinding. Beyond that it keeps only a dirty flag. invalidateAll sets the single
 * full-rebind bit and requests a rebind, and executeBindings only clears that bit. The views'
 * contents are therefore left to whoever holds the binding, such as an adapter filling txtName or
 * txtContent.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calnevo.screenbarrage.R;

public class ItemPushMessageBindingImpl extends ItemPushMessageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. The six id views take slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.txt_tips, 4);
        sViewsWithIds.put(R.id.txt_content, 5);
        sViewsWithIds.put(R.id.txt_time, 6);
    }
    // bit 0x1: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemPushMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0 plus the six ids mapped to slots 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPushMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments follow the base constructor's order, not slot order. Slot 5,
        // txt_content, goes third as txtContent.
        super(bindingComponent, root, 0
            , (com.calnevo.screenbarrage.widget.AvatarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag on the root is cleared once views are mapped. setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything here, because the layout has no data to track
                // separately.
                mDirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, since localFieldCount is 0, so no field change ever schedules
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only clears the flags. The layout has no binding expressions, so a rebind
            // writes nothing to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
