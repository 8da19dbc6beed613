/*
 * Abstract holder for the five TextViews of the dialog_heart_award layout: title, description and
 * count labels plus cancel and confirm labels. DialogHeartAwardBindingImpl finds them through its
 * id table and passes them here. Static inflate and bind methods create or attach a binding for
 * this layout, and their short forms supply DataBindingUtil's default component.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

/**
 * Holds the views of the dialog_heart_award layout: the root, the post list and the new-post button.
 */
public abstract class DialogHeartAwardBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtTitle;

    /**
     * The five views are stored in alphabetical order; DialogHeartAwardBindingImpl passes slots 4,
     * 5, 1, 3 and 2 to match.
     */
    protected DialogHeartAwardBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            TextView btnCancel, TextView btnConfirm, TextView txtCount, TextView txtDesc, TextView txtTitle) {
        super(bindingComponent, view, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.txtCount = txtCount;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static DialogHeartAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHeartAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // For this layout id, DataBindingUtil creates DialogHeartAwardBindingImpl and returns it
        // as this type.
        return DataBindingUtil.<DialogHeartAwardBinding>inflate(inflater, R.layout.dialog_heart_award, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogHeartAwardBinding bind(@NonNull View view) {
        // Forwards to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHeartAwardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a dialog_heart_award layout for the binding to be built.
        return (DialogHeartAwardBinding)bind(bindingComponent, view, R.layout.dialog_heart_award);
    }
}
