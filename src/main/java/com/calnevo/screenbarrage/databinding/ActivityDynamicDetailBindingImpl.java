/*
 * Fills ActivityDynamicDetailBinding by mapping an inflated tree into an eight-slot array and
 * passing seven slots to the superclass. The root stays in slot 0 as mboundView0. After mapping,
 * the constructor attaches the binding to the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings then set, test and clear mDirtyFlags under the instance
 * lock.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 7, and the constructor reads those same slot
        // numbers, so changing a number here means changing its cast there too.
        sViewsWithIds.put(R.id.pull_to_refresh, 1);
        sViewsWithIds.put(R.id.lay_reply, 2);
        sViewsWithIds.put(R.id.txt_tips, 3);
        sViewsWithIds.put(R.id.txt_reply_name, 4);
        sViewsWithIds.put(R.id.img_cancel, 5);
        sViewsWithIds.put(R.id.edit_reply, 6);
        sViewsWithIds.put(R.id.txt_send, 7);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDynamicDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by position. For example, editReply is the first view
        // parameter and takes bindings[6], because edit_reply was mapped to 6, while pullToRefresh
        // takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // Attaching the binding to its root lets a later lookup on that view return this instance
        // rather than create a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to make hasPendingBindings report true until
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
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
            // The copy and reset happen under the same lock as invalidateAll, so the dirty state
            // is cleared in one step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
