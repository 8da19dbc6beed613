package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calnevo.screenbarrage.BR;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.model.Dynamic;

/**
 * Binding for item_dynamic. The adapter fills the views itself; the data variable is only kept,
 * so a new value just marks the binding dirty.
 */
public class ItemDynamicBindingImpl extends ItemDynamicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.lay_name, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.txt_time, 4);
        sViewsWithIds.put(R.id.img_expand, 5);
        sViewsWithIds.put(R.id.txt_content, 6);
        sViewsWithIds.put(R.id.txt_more, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.image_1, 9);
        sViewsWithIds.put(R.id.image_2, 10);
        sViewsWithIds.put(R.id.image_3_lay, 11);
        sViewsWithIds.put(R.id.image_3, 12);
        sViewsWithIds.put(R.id.lay_pk, 13);
        sViewsWithIds.put(R.id.txt_type, 14);
        sViewsWithIds.put(R.id.txt_status, 15);
        sViewsWithIds.put(R.id.txt_read, 16);
        sViewsWithIds.put(R.id.txt_region, 17);
        sViewsWithIds.put(R.id.txt_like, 18);
        sViewsWithIds.put(R.id.img_like, 19);
        sViewsWithIds.put(R.id.txt_comment, 20);
    }
    // bit 0x1: data, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDynamicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemDynamicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.calnevo.screenbarrage.widget.AvatarView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.data == variableId) {
            setData((Dynamic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Dynamic Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
