/*
 * Abstract data-binding base for the statistics layout. Its eleven views are final fields,
 * assigned once by the constructor from the views a subclass finds.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the statistics screen: day navigation, level badge, total, the three charts and the share button.
 */
public abstract class ChartsBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ImageView btnPre;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final ImageView imgLevel;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final PieChart pieChart;
    /**
     * This is the view with id root_layout. ChartsBindingImpl declares its own private rootLayout
     * for the layout's root, which hides this field inside that class.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtLevel;
    @NonNull
    public final TextView txtTotal;
  /**
   * Parameters run in alphabetical name order, and a subclass must pass its views in that order.
   */
  protected ChartsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BarChart barChart, ImageView btnNext, ImageView btnPre, TextView btnShare, ImageView imgLevel, LineChart lineChart, PieChart pieChart, LinearLayout rootLayout, TextView txtDate, TextView txtLevel, TextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnShare = btnShare;
    this.imgLevel = imgLevel;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.rootLayout = rootLayout;
    this.txtDate = txtDate;
    this.txtLevel = txtLevel;
    this.txtTotal = txtTotal;
  }
}
