/*
 * Exposes the four text views of the item_business_descorate layout together with a nested
 * HwToastLayoutBinding for its included toast layout. Static factories either inflate that layout
 * or wrap an existing view tree. Overloads without a DataBindingComponent pass DataBindingUtil's
 * default component, and every factory casts the result to this type.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

public abstract class ItemBusinessDescorateBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView btnBuy;
    @NonNull
    public final TextView decorateTitle;
    /**
     * Not a view but the binding of the included toast layout, whose own fields give access to the
     * toast's views.
     */
    @NonNull
    public final HwToastLayoutBinding layoutToast;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView sellPrice;

    protected ItemBusinessDescorateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnBuy
        , TextView decorateTitle
        , HwToastLayoutBinding layoutToast
        , TextView originalPrice
        , TextView sellPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBuy = btnBuy;
        this.decorateTitle = decorateTitle;
        this.layoutToast = layoutToast;
        // Registers the included binding with this binding as its container, so the two are linked
        // from construction on; it runs right after the field is set because it needs the
        // instance.
        setContainedBinding(this.layoutToast);
        this.originalPrice = originalPrice;
        this.sellPrice = sellPrice;
    }

    @NonNull
    public static ItemBusinessDescorateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; attaching happens only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBusinessDescorateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBusinessDescorateBinding)android.databinding.DataBindingUtil.<ItemBusinessDescorateBinding>inflate(inflater, R.layout.item_business_descorate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBusinessDescorateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBusinessDescorateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's XML layout parameters are
        // not applied until the caller adds it to a parent.
        return (ItemBusinessDescorateBinding)android.databinding.DataBindingUtil.<ItemBusinessDescorateBinding>inflate(inflater, R.layout.item_business_descorate, null, false, bindingComponent);
    }

    public static ItemBusinessDescorateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBusinessDescorateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view tree that already exists; it is expected to come from
        // item_business_descorate, including the toast include.
        return (ItemBusinessDescorateBinding)bind(bindingComponent, view, R.layout.item_business_descorate);
    }

}
