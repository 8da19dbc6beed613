/*
 * Fills ActivityBusinessBinding by finding its views in an inflated tree and keeping a dirty flag
 * for rebinds. The public constructor maps the tree into a two-slot array, passes slot 1 to the
 * superclass and keeps slot 0 as the root. It then marks itself dirty. invalidateAll,
 * hasPendingBindings and executeBindings set, test and clear mDirtyFlags under the instance lock.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class ActivityBusinessBindingImpl extends ActivityBusinessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // pull_refresh goes to slot 1 because slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.pull_refresh, 1);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusinessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 2 sizes the array: the root plus pull_refresh.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, so onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever flags were pending, including the all-ones starting value,
                // with a single bit before asking for a rebind.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ignores both arguments and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock that invalidateAll uses means a concurrent
            // invalidation cannot land between the read and the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
