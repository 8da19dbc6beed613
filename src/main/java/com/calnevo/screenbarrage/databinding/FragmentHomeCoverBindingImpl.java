/*
 * Concrete binding for fragment_home_cover, which observes no fields. mapBindings fills 21 slots,
 * with the root at 0 and the 20 id'd views at 1 to 20, and the private constructor casts each slot
 * in the superclass's field order. One dirty bit, raised by invalidateAll and cleared by
 * executeBindings, is all that hasPendingBindings reports. When this binding sits inside the home
 * layout, the parent's invalidateAll, hasPendingBindings and executeBindings call into it.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentHomeCoverBindingImpl extends FragmentHomeCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so every slot holds a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indices the constructor reads. For example,
        // txt_total lands in slot 1, and bindings[1] is passed as the TickerView txtTotal.
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_total, 1);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_helper, 2);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_tips, 3);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.img_notify, 4);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_open_service, 5);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.banner_top, 6);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_banner, 7);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_ttt, 8);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.img_header, 9);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_data, 10);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_greater, 11);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.btn_more, 12);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_shake, 13);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_tap1, 14);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.tap, 15);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_tap2, 16);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.tap2, 17);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_tap4, 18);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.tap4, 19);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.triangle, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeCoverBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one root slot plus the 20 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCoverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.calnevo.screenbarrage.widget.AvatarView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.robinhood.ticker.TickerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // The root RelativeLayout has no superclass field, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings used to recognise the root; setRootTag then
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // When this binding is contained in the home binding, the request is routed to that parent
        // instead of scheduling a separate pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The parent home binding also consults this result when deciding whether it has
            // pending work.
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
        // Nothing is observed, so no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
