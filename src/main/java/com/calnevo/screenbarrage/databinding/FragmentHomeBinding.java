/*
 * Declares the typed view handles for the fragment_home layout and the static ways to get a
 * binding for it. The inflate overloads create the views from the layout resource through
 * DataBindingUtil, while bind wraps a view tree that already exists. Each overload without a
 * DataBindingComponent fills in the default component and forwards to its fuller sibling. A
 * concrete subclass supplies the views, already cast, through the protected constructor, which
 * stores them in final fields and also adopts the included cover binding as a child.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * _localFieldCount tells the base class how many observable slots to track. The view arguments
     * are stored by position, so a subclass must pass them in exactly this order, and two
     * arguments of the same type swapped would bind the wrong views without any error.
     */
    protected FragmentHomeBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView bannerTop
        , android.widget.TextView btnMore
        , android.widget.TextView btnSort
        , com.github.mikephil.charting.charts.BarChart horizontalChart
        , com.calnevo.screenbarrage.widget.AvatarView imgHeader
        , android.widget.ImageView imgLogo
        , android.widget.ImageView imgNotify
        , android.widget.LinearLayout layAdd
        , android.support.constraint.ConstraintLayout layBanner
        , com.calnevo.screenbarrage.databinding.FragmentHomeCoverBinding layCover
        , android.widget.LinearLayout layData
        , android.widget.LinearLayout layHelper
        , android.widget.LinearLayout layMonitor
        , android.widget.LinearLayout layNoData
        , android.widget.LinearLayout laySelect
        , android.support.design.widget.FloatingActionButton layShake
        , android.widget.LinearLayout layTips
        , com.github.mikephil.charting.charts.PieChart pieChart
        , android.widget.TextView txtGreater
        , android.widget.TextView txtLess
        , android.widget.TextView txtOpenService
        , com.robinhood.ticker.TickerView txtToday
        , com.robinhood.ticker.TickerView txtTotal
        , android.widget.TextView txtTtt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTop = bannerTop;
        this.btnMore = btnMore;
        this.btnSort = btnSort;
        this.horizontalChart = horizontalChart;
        this.imgHeader = imgHeader;
        this.imgLogo = imgLogo;
        this.imgNotify = imgNotify;
        this.layAdd = layAdd;
        this.layBanner = layBanner;
        this.layCover = layCover;
        // Links the included binding to this one, so its rebind requests are routed to this
        // binding and run as part of its pass.
        setContainedBinding(this.layCover);
        this.layData = layData;
        this.layHelper = layHelper;
        this.layMonitor = layMonitor;
        this.layNoData = layNoData;
        this.laySelect = laySelect;
        this.layShake = layShake;
        this.layTips = layTips;
        this.pieChart = pieChart;
        this.txtGreater = txtGreater;
        this.txtLess = txtLess;
        this.txtOpenService = txtOpenService;
        this.txtToday = txtToday;
        this.txtTotal = txtTotal;
        this.txtTtt = txtTtt;
    }

    @NonNull
    public final android.widget.ImageView bannerTop;
    @NonNull
    public final android.widget.TextView btnMore;
    @NonNull
    public final android.widget.TextView btnSort;
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart horizontalChart;
    @NonNull
    public final com.calnevo.screenbarrage.widget.AvatarView imgHeader;
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.widget.ImageView imgNotify;
    @NonNull
    public final android.widget.LinearLayout layAdd;
    @NonNull
    public final android.support.constraint.ConstraintLayout layBanner;
    /**
     * Unlike the other fields, this holds a nested binding for the included cover layout rather
     * than a view; the views inside that include are reached through its own fields.
     */
    @NonNull
    public final com.calnevo.screenbarrage.databinding.FragmentHomeCoverBinding layCover;
    @NonNull
    public final android.widget.LinearLayout layData;
    @NonNull
    public final android.widget.LinearLayout layHelper;
    @NonNull
    public final android.widget.LinearLayout layMonitor;
    @NonNull
    public final android.widget.LinearLayout layNoData;
    @NonNull
    public final android.widget.LinearLayout laySelect;
    @NonNull
    public final android.support.design.widget.FloatingActionButton layShake;
    @NonNull
    public final android.widget.LinearLayout layTips;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    @NonNull
    public final android.widget.TextView txtGreater;
    @NonNull
    public final android.widget.TextView txtLess;
    @NonNull
    public final android.widget.TextView txtOpenService;
    @NonNull
    public final com.robinhood.ticker.TickerView txtToday;
    @NonNull
    public final com.robinhood.ticker.TickerView txtTotal;
    @NonNull
    public final android.widget.TextView txtTtt;
    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the caller adds the view itself.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both attaching overloads end here; the result is whatever binding is registered for the
     * fragment_home layout.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.calnevo.screenbarrage.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root view is detached and carries no parent-derived
     * layout parameters.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.calnevo.screenbarrage.R.layout.fragment_home, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from fragment_home, using the default component.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to the base class's static bind with the layout id, so the lookup knows which
        // binding to build for this view.
        return (FragmentHomeBinding)bind(bindingComponent, view, com.calnevo.screenbarrage.R.layout.fragment_home);
    }
}
