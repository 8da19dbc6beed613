/*
 * Locates the views of the business decorate item, including the nested toast binding, and keeps
 * that nested binding in step with this one. The include table puts the toast layout inside the
 * view in slot 1 and its binding in slot 2, and the id table fills slots 3 to 6. Invalidation,
 * pending checks, lifecycle owner and executeBindings are all forwarded to the toast binding. A
 * change reported by the toast binding sets bit 0x1, while a full invalidation sets bit 0x2.
 */
package com.calnevo.screenbarrage.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class ItemBusinessDescorateBindingImpl extends ItemBusinessDescorateBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 and 1 are the two unnamed LinearLayouts, 2 is the included toast binding
        // and 3 to 6 are the named views; the same count goes to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Index 1 is the LinearLayout that holds the include; the included layout's binding is
        // placed in slot 2, which the constructor casts to HwToastLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"hw_toast_layout"},
            new int[] {2},
            new int[] {R.layout.hw_toast_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.decorate_title, 3);
        sViewsWithIds.put(R.id.sell_price, 4);
        sViewsWithIds.put(R.id.original_price, 5);
        sViewsWithIds.put(R.id.btn_buy, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemBusinessDescorateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBusinessDescorateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included toast binding is observed as local field 0,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.calnevo.screenbarrage.databinding.HwToastLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both unnamed LinearLayouts keep their tags cleared; only the root then gets the binding
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating this binding also invalidates the toast binding, so one call marks
                // both as needing a rebind.
                mDirtyFlags = 0x2L;
        }
        layoutToast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toast binding still counts, so this returns true even when this
        // binding's own flags are zero.
        if (layoutToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toast binding has the same lifecycle owner as this one.
        layoutToast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toast binding; any other id is ignored and reported as no
                // change.
                return onChangeLayoutToast((com.calnevo.screenbarrage.databinding.HwToastLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToast(com.calnevo.screenbarrage.databinding.HwToastLayoutBinding LayoutToast, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: any property of the included layout changed
            case 0: {
                synchronized(this) {
                        // OR-ing keeps a pending full invalidation (0x2) set alongside the change
                        // bit, for example 0x2 | 0x1 gives 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the toast binding's pending work is executed within
        // this binding's rebind.
        executeBindingsOn(layoutToast);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
