/*
 * Concrete binding for header_sort: it resolves its views by id in one pass and uses the root
 * itself as the layTop field, so it keeps no separate root reference. mapBindings fills a
 * seven-slot array, and the private constructor casts the slots into the parent's parameter order.
 * It then clears the root's tag, stores itself on the root and marks itself dirty. executeBindings
 * only clears that flag, because nothing is bound to the views.
 */
package com.calnevo.screenbarrage.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class HeaderSortBindingImpl extends HeaderSortBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids in slots 1 through 6, plus the root in slot 0, give the array size 7 used below.
        // lay_top has no entry because the root is always slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_header, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
        sViewsWithIds.put(R.id.txt_num, 3);
        sViewsWithIds.put(R.id.txt_count, 4);
        sViewsWithIds.put(R.id.lay_like, 5);
        sViewsWithIds.put(R.id.txt_like_count, 6);
    }

    public HeaderSortBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderSortBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes layTop. img_header (slot 1) becomes imgHeader, and lay_like
        // (slot 5) becomes layLike.
        super(bindingComponent, root, 0
            , (com.calnevo.screenbarrage.widget.AvatarView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // layTop is the root here, so this clears the root's tag before setRootTag stores this
        // binding on it.
        layTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true. requestRebind then asks the
                // base class to schedule the pass that runs executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the monitor, so an invalidateAll from another thread
            // is never lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
