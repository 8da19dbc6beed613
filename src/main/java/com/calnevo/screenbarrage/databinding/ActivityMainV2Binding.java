/*
 * Gives typed access to eighteen views of the activity_main_v2 layout: text buttons, images, eight
 * LinearLayouts, a horizontal BarChart, a PieChart and two TickerView counters. The protected
 * constructor receives every view from a subclass and stores each in a public final field, which
 * callers then read to fill in content. All the static inflate and bind overloads resolve a
 * DataBindingComponent (DataBindingUtil's default when none is passed) and call
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_main_v2, casting the
 * result to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.calnevo.screenbarrage.R;
import com.robinhood.ticker.TickerView;

public abstract class ActivityMainV2Binding extends ViewDataBinding {
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final TextView btnSort;
    /**
     * A BarChart from the charting library; series data and axis settings are applied to this view
     * by the caller.
     */
    @NonNull
    public final BarChart horizontalChart;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgSetting;
    @NonNull
    public final LinearLayout layAdd;
    @NonNull
    public final LinearLayout layData;
    @NonNull
    public final LinearLayout layHelper;
    @NonNull
    public final LinearLayout layMonitor;
    @NonNull
    public final LinearLayout layNoData;
    @NonNull
    public final LinearLayout laySelect;
    @NonNull
    public final LinearLayout layTips;
    /**
     * A PieChart from the same charting library; its entries and styling are set through this
     * reference.
     */
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final TextView txtGreater;
    @NonNull
    public final TextView txtLess;
    @NonNull
    public final TextView txtOpenService;
    /**
     * txtToday and txtTotal are TickerView, not TextView, so their text is set through the
     * TickerView API.
     */
    @NonNull
    public final TickerView txtToday;
    @NonNull
    public final TickerView txtTotal;

    /**
     * The eighteen view parameters are in alphabetical order by field name, and a subclass must
     * supply its views in this same order, because each one lands in the field at the matching
     * position.
     */
    protected ActivityMainV2Binding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView btnMore, TextView btnSort, BarChart horizontalChart, ImageView imgLogo, ImageView imgSetting, LinearLayout layAdd, LinearLayout layData, LinearLayout layHelper, LinearLayout layMonitor, LinearLayout layNoData, LinearLayout laySelect, LinearLayout layTips, PieChart pieChart, TextView txtGreater, TextView txtLess, TextView txtOpenService, TickerView txtToday, TickerView txtTotal
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnMore = btnMore;
        this.btnSort = btnSort;
        this.horizontalChart = horizontalChart;
        this.imgLogo = imgLogo;
        this.imgSetting = imgSetting;
        this.layAdd = layAdd;
        this.layData = layData;
        this.layHelper = layHelper;
        this.layMonitor = layMonitor;
        this.layNoData = layNoData;
        this.laySelect = laySelect;
        this.layTips = layTips;
        this.pieChart = pieChart;
        this.txtGreater = txtGreater;
        this.txtLess = txtLess;
        this.txtOpenService = txtOpenService;
        this.txtToday = txtToday;
        this.txtTotal = txtTotal;
    }
    @NonNull
    public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot) {
        // Resolves the default component and then takes the same path as the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot,
       @Nullable DataBindingComponent bindingComponent) {
        // root supplies the layout parameters for the layout's top view, and attachToRoot decides
        // whether the inflated tree is also added to it.
        return (ActivityMainV2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_main_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is detached and its XML layout
        // parameters are not applied.
        return (ActivityMainV2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_main_v2, null, false, bindingComponent);
    }
    public static ActivityMainV2Binding bind(@NonNull View view) {
        // Forwards with the default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainV2Binding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_main_v2 layout, because the binding returned
        // for it is cast to this type.
        return (ActivityMainV2Binding)bind(bindingComponent, view, R.layout.activity_main_v2);
    }
}
