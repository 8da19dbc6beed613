/*
 * Holds the typed view handles of the fragment_home_cover layout and the static factory methods
 * for it. A subclass casts the mapped views and hands them to the protected constructor in a fixed
 * order, and the constructor stores each in a public final field. The inflate overloads build the
 * view tree from the layout resource through DataBindingUtil, while the bind overloads wrap a tree
 * inflated elsewhere. Overloads lacking a DataBindingComponent supply the default one and forward
 * to the overload that takes one. The home binding holds this same type for its include.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class FragmentHomeCoverBinding extends ViewDataBinding {

    /**
     * Parameters are positional and assigned to the fields of the same name. A subclass that swaps
     * two arguments of the same type, such as tap and tap2, would bind the wrong views without any
     * error.
     */
    protected FragmentHomeCoverBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView bannerTop
        , android.widget.TextView btnMore
        , com.calnevo.screenbarrage.widget.AvatarView imgHeader
        , android.widget.ImageView imgNotify
        , android.support.constraint.ConstraintLayout layBanner
        , android.widget.LinearLayout layData
        , android.widget.LinearLayout layHelper
        , android.support.design.widget.FloatingActionButton layShake
        , android.support.constraint.ConstraintLayout layTap1
        , android.support.constraint.ConstraintLayout layTap2
        , android.support.constraint.ConstraintLayout layTap4
        , android.widget.LinearLayout layTips
        , android.widget.TextView tap
        , android.widget.TextView tap2
        , android.widget.TextView tap4
        , android.widget.LinearLayout triangle
        , android.widget.TextView txtGreater
        , android.widget.TextView txtOpenService
        , com.robinhood.ticker.TickerView txtTotal
        , android.widget.TextView txtTtt
    ) {
        // The base class is told how many observable slots to allocate before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTop = bannerTop;
        this.btnMore = btnMore;
        this.imgHeader = imgHeader;
        this.imgNotify = imgNotify;
        this.layBanner = layBanner;
        this.layData = layData;
        this.layHelper = layHelper;
        this.layShake = layShake;
        this.layTap1 = layTap1;
        this.layTap2 = layTap2;
        this.layTap4 = layTap4;
        this.layTips = layTips;
        this.tap = tap;
        this.tap2 = tap2;
        this.tap4 = tap4;
        this.triangle = triangle;
        this.txtGreater = txtGreater;
        this.txtOpenService = txtOpenService;
        this.txtTotal = txtTotal;
        this.txtTtt = txtTtt;
    }
    /**
     * These fields are final and fixed at construction. They are marked non-null because the
     * subclass fills each one from a view found by id.
     */
    @NonNull
    public final android.widget.ImageView bannerTop;
    @NonNull
    public final android.widget.TextView btnMore;
    @NonNull
    public final com.calnevo.screenbarrage.widget.AvatarView imgHeader;
    @NonNull
    public final android.widget.ImageView imgNotify;
    @NonNull
    public final android.support.constraint.ConstraintLayout layBanner;
    @NonNull
    public final android.widget.LinearLayout layData;
    @NonNull
    public final android.widget.LinearLayout layHelper;
    @NonNull
    public final android.support.design.widget.FloatingActionButton layShake;
    @NonNull
    public final android.support.constraint.ConstraintLayout layTap1;
    @NonNull
    public final android.support.constraint.ConstraintLayout layTap2;
    @NonNull
    public final android.support.constraint.ConstraintLayout layTap4;
    @NonNull
    public final android.widget.LinearLayout layTips;
    @NonNull
    public final android.widget.TextView tap;
    @NonNull
    public final android.widget.TextView tap2;
    @NonNull
    public final android.widget.TextView tap4;
    @NonNull
    public final android.widget.LinearLayout triangle;
    @NonNull
    public final android.widget.TextView txtGreater;
    @NonNull
    public final android.widget.TextView txtOpenService;
    @NonNull
    public final com.robinhood.ticker.TickerView txtTotal;
    @NonNull
    public final android.widget.TextView txtTtt;
    /**
     * Inflates with the default component; passing attachToRoot as true adds the new views to root
     * immediately.
     */
    @NonNull
    public static FragmentHomeCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Every attaching inflate path ends in this call, naming the fragment_home_cover layout
        // resource.
        return (FragmentHomeCoverBinding)android.databinding.DataBindingUtil.<FragmentHomeCoverBinding>inflate(inflater, com.calnevo.screenbarrage.R.layout.fragment_home_cover, root, attachToRoot, bindingComponent);
    }
    /**
     * Creates a detached tree; the caller decides where, and whether, to add the root view.
     */
    @NonNull
    public static FragmentHomeCoverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentHomeCoverBinding)android.databinding.DataBindingUtil.<FragmentHomeCoverBinding>inflate(inflater, com.calnevo.screenbarrage.R.layout.fragment_home_cover, null, false, bindingComponent);
    }
    /**
     * For a tree already inflated from fragment_home_cover; uses the default component.
     */
    @NonNull
    public static FragmentHomeCoverBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCoverBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the base bind which binding to build for the given view.
        return (FragmentHomeCoverBinding)bind(bindingComponent, view, com.calnevo.screenbarrage.R.layout.fragment_home_cover);
    }
}
