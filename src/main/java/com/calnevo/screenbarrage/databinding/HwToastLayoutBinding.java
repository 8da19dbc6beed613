/*
 * Gives typed access to the hw_toast_layout layout: three border ImageViews, a cancel ImageView, a
 * RelativeLayout holding a ScrollView, a ConstraintLayout and a message TextView, each stored in a
 * final field. The static factories either inflate R.layout.hw_toast_layout or wrap a view already
 * inflated from it. Each factory ends in DataBindingUtil with that layout id, and overloads
 * without a component pass DataBindingUtil's default. A concrete subclass resolves the views and
 * passes them to the protected constructor in its parameter order.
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

import com.calnevo.screenbarrage.R;

public abstract class HwToastLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView borderLeft;
    @NonNull
    public final android.widget.ImageView borderRight;
    @NonNull
    public final android.widget.ImageView borderTop;
    @NonNull
    public final android.widget.ImageView btnCancel;
    /**
     * A RelativeLayout, distinct from the ScrollView field, so the layout must declare a
     * RelativeLayout under this id.
     */
    @NonNull
    public final android.widget.RelativeLayout layScroll;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutToast;
    /**
     * The TextView presumably meant for the toast text, held only; nothing in this class sets it.
     */
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * Fields are set from parameters strictly by position. The four ImageView parameters are
     * interchangeable to the compiler, so a misordered argument in a subclass would wire the wrong
     * border or the cancel button.
     */
    protected HwToastLayoutBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
            android.widget.ImageView borderLeft, android.widget.ImageView borderRight,
            android.widget.ImageView borderTop, android.widget.ImageView btnCancel,
            android.widget.RelativeLayout layScroll, android.support.constraint.ConstraintLayout layoutToast,
            android.widget.TextView message, android.widget.ScrollView scrollView) {
        super(bindingComponent, root_, localFieldCount);
        this.borderLeft = borderLeft;
        this.borderRight = borderRight;
        this.borderTop = borderTop;
        this.btnCancel = btnCancel;
        this.layScroll = layScroll;
        this.layoutToast = layoutToast;
        this.message = message;
        this.scrollView = scrollView;
    }

    public static HwToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HwToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when root is non-null and attachToRoot is true; otherwise the
        // caller places the view.
        return android.databinding.DataBindingUtil.<HwToastLayoutBinding>inflate(inflater, R.layout.hw_toast_layout, root, attachToRoot, bindingComponent);
    }
    public static HwToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HwToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, for example when the view is handed to something else
        // to display.
        return android.databinding.DataBindingUtil.<HwToastLayoutBinding>inflate(inflater, R.layout.hw_toast_layout, null, false, bindingComponent);
    }
    public static HwToastLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HwToastLayoutBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding resolved for R.layout.hw_toast_layout is an
        // HwToastLayoutBinding, so the view must be that layout's root.
        return (HwToastLayoutBinding)bind(bindingComponent, view, R.layout.hw_toast_layout);
    }
}
