/*
 * Gives typed access to one report dialog's views. The static inflate overloads build the views
 * from R.layout.dialog_report, and bind wraps a view tree that already exists. Both paths end in
 * the protected constructor, which stores each view in a final field once. The overloads without a
 * DataBindingComponent pass DataBindingUtil's default component, so the two forms of each call
 * behave alike. Nothing in this class sets or tracks which reason is checked; a caller reads
 * rbThrow1 to rbThrow5 or rgThrow itself.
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
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

/**
 * Holds the views of the dialog_report layout: the five reasons, confirm and cancel.
 */
public abstract class DialogReportBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RadioButton rbThrow1;
    @NonNull
    public final RadioButton rbThrow2;
    @NonNull
    public final RadioButton rbThrow3;
    @NonNull
    public final RadioButton rbThrow4;
    @NonNull
    public final RadioButton rbThrow5;
    @NonNull
    public final RadioGroup rgThrow;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. Each view argument is kept in a final
     * field and never replaced, so every view must already exist when the binding is built.
     */
    protected DialogReportBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            TextView btnCancel, Button btnConfirm, RadioButton rbThrow1, RadioButton rbThrow2, RadioButton rbThrow3, RadioButton rbThrow4, RadioButton rbThrow5, RadioGroup rgThrow) {
        super(bindingComponent, view, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rbThrow1 = rbThrow1;
        this.rbThrow2 = rbThrow2;
        this.rbThrow3 = rbThrow3;
        this.rbThrow4 = rbThrow4;
        this.rbThrow5 = rbThrow5;
        this.rgThrow = rgThrow;
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passes DataBindingUtil.getDefaultComponent(), which keeps this overload in step with the
        // four-argument one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent true, the inflated root is added to root. With false, root only
        // supplies layout parameters, following LayoutInflater's rules.
        return DataBindingUtil.<DialogReportBinding>inflate(inflater, R.layout.dialog_report, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes R.layout.dialog_report so the view is matched against that layout. The cast
        // relies on that layout mapping to this class.
        return (DialogReportBinding)bind(bindingComponent, view, R.layout.dialog_report);
    }
}
