/*
 * Abstract holder for the three TextViews of the dialog_dynamic_expand layout, labelled cancel,
 * delete and report. Static inflate methods create the layout together with its binding, and
 * static bind methods attach a binding to an existing root. In each pair, the short form passes
 * DataBindingUtil's default component to the long form, which hands the layout id to the data
 * binding library.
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
 * Holds the views of the dialog_dynamic_expand layout: the delete, report and cancel rows.
 */
public abstract class DialogDynamicExpandBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final TextView txtReport;

    /**
     * Stores the three views in the order cancel, delete, report, which is also alphabetical.
     */
    protected DialogDynamicExpandBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            TextView txtCancel, TextView txtDelete, TextView txtReport) {
        super(bindingComponent, view, localFieldCount);
        this.txtCancel = txtCancel;
        this.txtDelete = txtDelete;
        this.txtReport = txtReport;
    }

    @NonNull
    public static DialogDynamicExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passes the default component to the full inflate.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDynamicExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding class; the generic call casts the result to this
        // abstract type.
        return DataBindingUtil.<DialogDynamicExpandBinding>inflate(inflater, R.layout.dialog_dynamic_expand, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogDynamicExpandBinding bind(@NonNull View view) {
        // Passes the default component to the full bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDynamicExpandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only when the view is the root of a dialog_dynamic_expand layout.
        return (DialogDynamicExpandBinding)bind(bindingComponent, view, R.layout.dialog_dynamic_expand);
    }
}
