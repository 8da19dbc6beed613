/*
 * Builds the concrete binding for activity_hw_sort_detail. A static table numbers ten view ids
 * from 1 to 10, and mapBindings walks the view tree to fill an 11-slot array, with the root
 * LinearLayout in slot 0. The private constructor casts each slot to its view type and passes them
 * to the parent in that parent's parameter order. With no layout variables, the dirty flag only
 * marks whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class ActivityHwSortDetailBindingImpl extends ActivityHwSortDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array slot for that id; for example btn_pk maps to 7, so bindings[7]
        // becomes the parent's btnPk.
        sViewsWithIds.put(R.id.img_header, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
        sViewsWithIds.put(R.id.txt_num, 3);
        sViewsWithIds.put(R.id.txt_count, 4);
        sViewsWithIds.put(R.id.lay_like, 5);
        sViewsWithIds.put(R.id.txt_like_count, 6);
        sViewsWithIds.put(R.id.btn_pk, 7);
        sViewsWithIds.put(R.id.btn_sort, 8);
        sViewsWithIds.put(R.id.layout_no_data, 9);
        sViewsWithIds.put(R.id.like_list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHwSortDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the 10 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHwSortDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: btnPk comes
        // first from slot 7 and txtNum comes last from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.calnevo.screenbarrage.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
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
            // Every id gets true, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After the reset under the lock, hasPendingBindings reports false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
