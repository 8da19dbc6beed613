/*
 * Concrete binding for item_sort. Two static tables tell mapBindings where each view goes in a
 * ten-slot array: the included header_sort binding goes to slot 1 and the eight views with ids to
 * slots 2 to 9. The constructor then casts those slots into the base class fields. A change that
 * the header reports through observable slot 0 sets dirty bit 0x1. invalidateAll sets bit 0x2 and
 * also invalidates the header. executeBindings clears the flags and runs the header's pending
 * bindings, because this layout declares no variables of its own.
 */
package com.calnevo.screenbarrage.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calnevo.screenbarrage.BR;
import com.calnevo.screenbarrage.R;

public class ItemSortBindingImpl extends ItemSortBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the slot count passed to mapBindings; the include is declared on
        // slot 0, the root, and its binding is stored in slot 1.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"header_sort"},
            new int[] {1},
            new int[] {R.layout.header_sort});
        // Slot 0 is the root and slot 1 the header, so these ids take slots 2 to 9; the
        // constructor reads the same indices, and changing one side alone breaks its casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.txt_num, 3);
        sViewsWithIds.put(R.id.img_header, 4);
        sViewsWithIds.put(R.id.txt_name, 5);
        sViewsWithIds.put(R.id.txt_count, 6);
        sViewsWithIds.put(R.id.lay_like, 7);
        sViewsWithIds.put(R.id.txt_like_count, 8);
        sViewsWithIds.put(R.id.btn_pk, 9);
    }
    // bit 0x1: header changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = root + included header + eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which onFieldChange matches to the
        // header.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.calnevo.screenbarrage.databinding.HeaderSortBinding) bindings[1]
            , (com.calnevo.screenbarrage.widget.AvatarView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass; until then dirty flags hold their initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well means its own bindings are recomputed in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included header has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so the outer and included bindings share one
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.calnevo.screenbarrage.databinding.HeaderSortBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.calnevo.screenbarrage.databinding.HeaderSortBinding Header, int fieldId) {
        // Only an all-fields change from the header counts: for example, flags 0 become 0x1,
        // hasPendingBindings then returns true, and the method returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a change that arrives during the pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this binding's pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }
}
