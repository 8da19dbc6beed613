/*
 * Abstract holder for five views of the activity_new_dynamic layout: a content field, status and
 * type labels, an image RecyclerView and a LinearLayout. Its static factories either inflate that
 * layout or attach to an already inflated one. Each short overload supplies DataBindingUtil's
 * default component and forwards to the full one. The returned object is whatever binding
 * DataBindingUtil maps to R.layout.activity_new_dynamic, cast to this type.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

/**
 * Holds the views of the activity_new_dynamic layout: the text, the PK card and the picked images.
 */
public abstract class ActivityNewDynamicBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView images;
    @NonNull
    public final LinearLayout layPk;
    @NonNull
    public final EditText txtContent;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtType;

    /**
     * Only stores the views; the subclass that DataBindingUtil creates does the lookup and passes
     * them in this parameter order.
     */
    protected ActivityNewDynamicBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            RecyclerView images, LinearLayout layPk, EditText txtContent, TextView txtStatus, TextView txtType) {
        super(bindingComponent, view, localFieldCount);
        this.images = images;
        this.layPk = layPk;
        this.txtContent = txtContent;
        this.txtStatus = txtStatus;
        this.txtType = txtType;
    }

    @NonNull
    public static ActivityNewDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Same as the four-argument form with the default component, which may be null if none was
        // set.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent true, the new root is added to root; with false, root only supplies
        // layout parameters and may be null.
        return DataBindingUtil.<ActivityNewDynamicBinding>inflate(inflater, R.layout.activity_new_dynamic, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityNewDynamicBinding bind(@NonNull View view) {
        // For a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_new_dynamic layout for the lookup and the cast
        // to succeed.
        return (ActivityNewDynamicBinding)bind(bindingComponent, view, R.layout.activity_new_dynamic);
    }
}
