/*
 * Maps the views of the toast layout to slots and hands them to the superclass fields. The static
 * table gives each id-bearing view a slot, and the public constructor has mapBindings fill an
 * eight-slot array from the root. The private constructor passes those slots on and marks the
 * binding dirty. No variables or observed fields exist, so the only state is the dirty-flag word:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.calnevo.screenbarrage.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class HwToastLayoutBindingImpl extends HwToastLayoutBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is taken by the root view, so the seven ids use slots 1 to 7 and mapBindings is asked
     * for 8 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lay_scroll, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.border_top, 5);
        sViewsWithIds.put(R.id.border_left, 6);
        sViewsWithIds.put(R.id.border_right, 7);
    }

    public HwToastLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HwToastLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order; for example
        // border_left (slot 6) comes first and the root ConstraintLayout (slot 0) is passed as
        // layoutToast. A localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            );
        // layoutToast is the root here, so this clears the root's tag before setRootTag stores the
        // binding on it.
        this.layoutToast.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with the
                // single invalidate bit, which is still nonzero, so a binding stays pending until
                // executeBindings runs.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the same lock as invalidateAll, so an invalidation
        // that lands after this point is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
