/*
 * Builds the concrete binding for activity_hw_user_home. Four view ids get slots 1 to 4,
 * mapBindings fills a five-slot array from the tree with the ConstraintLayout root in slot 0, and
 * the constructor casts the slots into the parent's fields. The layout has no variables, so the
 * only state is a dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class ActivityHwUserHomeBindingImpl extends ActivityHwUserHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the views in the table: pull_refresh goes to 1 and
        // btn_message to 4.
        sViewsWithIds.put(R.id.pull_refresh, 1);
        sViewsWithIds.put(R.id.layout_bottom, 2);
        sViewsWithIds.put(R.id.btn_follower, 3);
        sViewsWithIds.put(R.id.btn_message, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityHwUserHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the 4 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHwUserHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order; for example btnFollower, the first parameter,
        // comes from slot 3. A view whose actual class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView) bindings[1]
            );
        // The root is a ConstraintLayout, unlike the LinearLayout roots of the other layouts, so
        // changing the root element type means changing this cast.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after the tag is cleared, so the root's tag now holds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any variable id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no field change ever marks a rebind as needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flag under the lock shared with hasPendingBindings, so a finished pass is
            // seen as no longer pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
