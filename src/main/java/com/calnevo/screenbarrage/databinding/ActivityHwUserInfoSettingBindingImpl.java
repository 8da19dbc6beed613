/*
 * Builds the concrete binding for activity_hw_user_info_setting. Twelve view ids are numbered 1 to
 * 12 in a static table, mapBindings fills a 13-slot array from the tree with the ConstraintLayout
 * root in slot 0, and the private constructor casts each slot and passes it to the parent's
 * fields. No variables or observed fields exist, so binding state is a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class ActivityHwUserInfoSettingBindingImpl extends ActivityHwUserInfoSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_img, 1);
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.img_header, 4);
        sViewsWithIds.put(R.id.txt_nick, 5);
        sViewsWithIds.put(R.id.lay_sign, 6);
        sViewsWithIds.put(R.id.txt_sign, 7);
        sViewsWithIds.put(R.id.lay_gender, 8);
        sViewsWithIds.put(R.id.rg_gender, 9);
        // Inside rg_gender, female takes slot 10 and male takes slot 11; the parent receives them
        // as its second and eighth arguments.
        sViewsWithIds.put(R.id.female, 10);
        sViewsWithIds.put(R.id.male, 11);
        sViewsWithIds.put(R.id.register_button, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityHwUserInfoSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 12 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHwUserInfoSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so btnBack comes first from slot 3 and
        // txtSign comes last from slot 7. A slot holding a view of another class throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.calnevo.screenbarrage.widget.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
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
            // Accepts any variable id with true and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so nothing here ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, made under the lock shared with hasPendingBindings, no rebind is
            // reported as pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
