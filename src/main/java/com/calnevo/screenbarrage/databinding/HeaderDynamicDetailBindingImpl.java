/*
 * Concrete binding for header_dynamic_detail: it resolves twenty views by id in a single tree walk
 * and keeps the root LinearLayout privately. The public constructor has mapBindings fill a 21-slot
 * array. The private one casts each slot into the parent constructor's parameter order, clears the
 * root's layout tag, stores itself on the root and marks itself dirty. executeBindings consumes
 * that dirty flag without touching any view, since no variables or observed fields exist to apply.
 */
package com.calnevo.screenbarrage.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class HeaderDynamicDetailBindingImpl extends HeaderDynamicDetailBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot mapBindings stores its view in. The twenty ids take slots 1
        // through 20, and slot 0 is reserved for the root, so the array size is 20 + 1 = 21.
        // Adding an id means raising that size to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_avatar, 2);
        sViewsWithIds.put(R.id.lay_name, 3);
        sViewsWithIds.put(R.id.txt_name, 4);
        sViewsWithIds.put(R.id.txt_time, 5);
        sViewsWithIds.put(R.id.lay_topic, 6);
        sViewsWithIds.put(R.id.txt_village, 7);
        sViewsWithIds.put(R.id.txt_topic, 8);
        sViewsWithIds.put(R.id.img_expand, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.txt_content, 11);
        sViewsWithIds.put(R.id.lay_img, 12);
        sViewsWithIds.put(R.id.lay_pk, 13);
        sViewsWithIds.put(R.id.txt_type, 14);
        sViewsWithIds.put(R.id.txt_status, 15);
        sViewsWithIds.put(R.id.txt_read, 16);
        sViewsWithIds.put(R.id.txt_region, 17);
        sViewsWithIds.put(R.id.txt_like, 18);
        sViewsWithIds.put(R.id.img_like, 19);
        sViewsWithIds.put(R.id.txt_comment, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderDynamicDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HeaderDynamicDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. imgAvatar is slot 2
        // (img_avatar), imgExpand slot 9, imgLike slot 19, and layTop slot 1. Each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.calnevo.screenbarrage.widget.AvatarView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Slot 0 is the root. Clearing its tag frees the view's tag, and setRootTag then records
        // this binding on the root so later lookups from the view find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0, so hasPendingBindings reports true until executeBindings
                // runs. requestRebind then asks the base class to schedule that pass.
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
            // Reads and resets the flag as one step under the monitor. A concurrent invalidateAll
            // lands either before, and is consumed, or after, and leaves the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
