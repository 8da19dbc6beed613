/*
 * Keeps typed, final references to fifteen views of the home tab, including a BarChart and a
 * PieChart from the charting library and two TickerView counters. FragmentHomeBindingImpl locates
 * each view in the layout and hands it to the constructor. After that, callers update the views
 * directly through these fields.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.robinhood.ticker.TickerView;

/**
 * Holds the home tab: access tip, today's counters, the menu rows and the two charts.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Filled from the view with id horizontal_chart.
     */
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final TextView btnSort;
    /**
     * Filled from the view with id lay_data.
     */
    @NonNull
    public final LinearLayout layCount;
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
    @NonNull
    public final PieChart pieChart;
    /**
     * Filled from txt_total, while tickerMsgCount comes from txt_today.
     */
    @NonNull
    public final TickerView tickerAppCount;
    @NonNull
    public final TickerView tickerMsgCount;
    /**
     * Filled from txt_open_service. tvGreater and tvLess come from txt_greater and txt_less.
     */
    @NonNull
    public final TextView tvAccess;
    @NonNull
    public final TextView tvGreater;
    @NonNull
    public final TextView tvLess;
  /**
   * Each argument is stored as given, with no null check. Six LinearLayout parameters run in a
   * row, so an order mix-up among them still compiles.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BarChart barChart, TextView btnMore, TextView btnSort, LinearLayout layCount, LinearLayout layHelper, LinearLayout layMonitor, LinearLayout layNoData, LinearLayout laySelect, LinearLayout layTips, PieChart pieChart, TickerView tickerAppCount, TickerView tickerMsgCount, TextView tvAccess, TextView tvGreater, TextView tvLess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.btnMore = btnMore;
    this.btnSort = btnSort;
    this.layCount = layCount;
    this.layHelper = layHelper;
    this.layMonitor = layMonitor;
    this.layNoData = layNoData;
    this.laySelect = laySelect;
    this.layTips = layTips;
    this.pieChart = pieChart;
    this.tickerAppCount = tickerAppCount;
    this.tickerMsgCount = tickerMsgCount;
    this.tvAccess = tvAccess;
    this.tvGreater = tvGreater;
    this.tvLess = tvLess;
  }
}
