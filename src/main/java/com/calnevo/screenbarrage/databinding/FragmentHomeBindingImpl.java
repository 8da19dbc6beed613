/*
 * Concrete binding for fragment_home that also drives the included cover layout. The static tables
 * tell mapBindings to place the root at slot 0, the included cover binding at slot 1 and 23 id'd
 * views at slots 2 to 24, and the private constructor casts those slots into the superclass
 * fields. Dirty state uses two bits: bit 1 is set by invalidateAll and bit 0 by a change reported
 * from the cover. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass through to the cover binding so the two stay in step.
 */
package com.calnevo.screenbarrage.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count, matching the size passed to mapBindings; only slot 0, the
        // root, contains an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include found under the root is mapped by its tag name to slot 1 and bound with the
        // fragment_home_cover layout, so bindings[1] holds a FragmentHomeCoverBinding rather than
        // a view.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_home_cover"},
            new int[] {1},
            new int[] {com.calnevo.screenbarrage.R.layout.fragment_home_cover});
        sViewsWithIds = new SparseIntArray();
        // Id'd views start at slot 2 because the root and the include take slots 0 and 1.
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.img_logo, 2);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_total, 3);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_today, 4);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.btn_sort, 5);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_helper, 6);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_tips, 7);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.img_notify, 8);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_open_service, 9);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_select, 10);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_monitor, 11);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.banner_top, 12);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_banner, 13);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_ttt, 14);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.img_header, 15);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_no_data, 16);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_data, 17);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_greater, 18);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.btn_more, 19);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.pie_chart, 20);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.txt_less, 21);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.horizontal_chart, 22);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_add, 23);
        sViewsWithIds.put(com.calnevo.screenbarrage.R.id.lay_shake, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and onFieldChange treats local field 0 as the cover
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (com.github.mikephil.charting.charts.BarChart) bindings[22]
            , (com.calnevo.screenbarrage.widget.AvatarView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (com.calnevo.screenbarrage.databinding.FragmentHomeCoverBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.design.widget.FloatingActionButton) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (com.github.mikephil.charting.charts.PieChart) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (com.robinhood.ticker.TickerView) bindings[4]
            , (com.robinhood.ticker.TickerView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // The root RelativeLayout at slot 0 is kept privately here because the superclass exposes
        // no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 and invalidates the cover as well, so both report pending bindings until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending bit 0 from a cover change; nothing is lost,
                // because the next line invalidates the cover itself.
                mDirtyFlags = 0x2L;
        }
        layCover.invalidateAll();
        // Schedules a rebind for this binding; because the cover is contained, its own request is
        // routed here too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the cover counts as pending here even when this binding's own flags are
        // zero, because the cover's bindings run inside this binding's pass.
        if (layCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included cover observes with the same lifecycle owner; without this the
        // cover would not receive the owner.
        layCover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the cover binding, is dispatched. Any other id falls through to
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayCover((com.calnevo.screenbarrage.databinding.FragmentHomeCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayCover(com.calnevo.screenbarrage.databinding.FragmentHomeCoverBinding LayCover, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // ORs rather than assigns so an earlier invalidateAll bit survives; for
                        // example, 0x2 becomes 0x3.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
            }
        }
        // Specific property ids are ignored; only the catch-all id 0 marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the cover runs, so a change raised during its pass marks
            // this binding dirty again instead of being wiped.
            mDirtyFlags = 0;
        }
            // Runs the cover's pending bindings within this pass, so the cover's views update in
            // the same pass as this binding's.
            executeBindingsOn(layCover);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layCover
        flag 1 (0x2L): null
    flag mapping end*/
}
