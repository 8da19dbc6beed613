/*
 * Concrete binding for header_user_home: it resolves eleven views by id in one tree walk and keeps
 * the root ConstraintLayout privately. The public constructor builds a twelve-slot array with
 * mapBindings. The private one casts the slots into the parent's parameter order, clears the
 * root's tag, stores itself on the root and marks itself dirty. executeBindings only clears that
 * flag, since no variables are stored and no fields are observed.
 */
package com.calnevo.screenbarrage.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class HeaderUserHomeBindingImpl extends HeaderUserHomeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids fill slots 1 through 11 and the root takes slot 0, giving the array size 12
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_img, 1);
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.img_header, 3);
        sViewsWithIds.put(R.id.txt_gender, 4);
        sViewsWithIds.put(R.id.txt_nick, 5);
        sViewsWithIds.put(R.id.txt_total, 6);
        sViewsWithIds.put(R.id.btn_sort, 7);
        sViewsWithIds.put(R.id.lay_follower, 8);
        sViewsWithIds.put(R.id.txt_follower, 9);
        sViewsWithIds.put(R.id.tag_view, 10);
        sViewsWithIds.put(R.id.btn_back, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public HeaderUserHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HeaderUserHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent's order, not slot order. btnBack is slot 11 (btn_back),
        // btnSort slot 7, imgBg slot 2 and layImg slot 1, cast to ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.calnevo.screenbarrage.widget.AvatarView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (com.calnevo.screenbarrage.widget.TagView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout. Clearing its tag and then calling setRootTag lets
        // the library find this binding from the root view.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 under the monitor. hasPendingBindings stays true until
                // executeBindings consumes it after requestRebind schedules the pass.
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
            // Takes the flag and zeroes it in one synchronized step, so an invalidateAll on
            // another thread either is consumed here or leaves the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
