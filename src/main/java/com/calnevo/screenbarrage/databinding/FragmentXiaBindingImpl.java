/*
 * Concrete binding for fragment_xia: it finds its views in one pass over the inflated tree and
 * tracks whether a rebind is pending. The public constructor has mapBindings fill a slot array,
 * then the private one passes slot 1 to the base class and keeps slot 0 as the root. It then
 * clears the root's layout tag, stores itself on the root and calls invalidateAll. The rebind that
 * follows, executeBindings, only clears the dirty flag, because setVariable stores nothing and no
 * observed fields are declared.
 */
package com.calnevo.screenbarrage.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class FragmentXiaBindingImpl extends FragmentXiaBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the pull_refresh id to slot 1 of the array mapBindings fills. Slot 0 is always the
        // root, so the array size passed below is 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pull_refresh, 1);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentXiaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentXiaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 is the count of observed fields, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. The write happens under this
                // binding's monitor so it cannot interleave with the read-and-clear in
                // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
