/*
 * Counts this device's notifications for one app in fixed windows and pushes them into a total
 * label, a bar chart and a line chart. initData fixes the package and today's bounds. initView
 * finds the views and hands hourStats and dayStats to the axis formatters. showCounts refills
 * those same lists and the chart data. showCounts reads the views and startTime, so it can run
 * only after initData and initView have set them; onCreate calls it after initialize, registers
 * the receiver afterwards, and onDestroy removes it.
 */
package com.calnevo.screenbarrage.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.QueryHelper;
import com.calnevo.screenbarrage.model.HWAppHistory;
import com.calnevo.screenbarrage.model.HWAppHistory_Table;
import com.calnevo.screenbarrage.model.StatisticBean;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.IntegerAxisFormatter;
import com.calnevo.screenbarrage.util.StatisticLabelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * This device's counts for one app (extra "PackageName"): today's total, today's two-hour slots
 * and the last 14 days, read from the local history rows the notification service writes. The
 * local twin of UserAppDetailActivity, on the same layout; it reloads on each counted notification.
 */
public class HWAppDetailActivity extends HWBaseActivity {
    String packageName;
    private TextView countText;
    private BarChart barChart;
    private LineChart lineChart;
    /**
     * Today's bounds from DayBounds. Every slot and day window in showCounts is an offset from
     * startTime, and the total uses the pair.
     */
    long startTime, endTime;
    /**
     * 24 / hoursPerSlot gives the bar count: 2 gives 12 slots labelled 0-2 to 22-24. A value that
     * does not divide 24 leaves the last hours out; for example, 5 gives 4 slots covering 20
     * hours.
     */
    int hoursPerSlot = 2;
    /**
     * Handed to the x-axis formatters by setupChart. showCounts clears and refills these objects
     * in place rather than assigning new lists.
     */
    List<StatisticBean> hourStats = new ArrayList<>(), dayStats = new ArrayList<>();
    /**
     * Registered in onCreate and unregistered in onDestroy. A receiver registered this way gets
     * onReceive on the main thread, so showCounts may touch the views.
     */
    private BroadcastReceiver countReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showCounts();
        }
    };

    /**
     * Fetches the rows that match the package and two createDate conditions built from begin and
     * end, and answers how many there are. One showCounts makes 27 such queries: 1 for the total,
     * 12 for the slots and 14 for the days.
     */
    private int countBetween(long begin, long end) {
        return QueryHelper.getInstance().queryList(HWAppHistory.class,
                HWAppHistory_Table.packageName.a(packageName),
                HWAppHistory_Table.createDate.b(begin),
                HWAppHistory_Table.createDate.c(end)).size();
    }

    /** Refills the three views from the local rows; day 0 of dayStats is 13 days back. */
    void showCounts() {
        countText.setText(countBetween(startTime, endTime) + getResources().getString(R.string.count_unit));
        hourStats.clear();
        ArrayList<BarEntry> bars = new ArrayList<>();
        for (int i = 0; i < 24 / hoursPerSlot; i++) {
            // Worked: i = 3 gives startTime + 2 * 3,600,000 * 3 = startTime + 21,600,000 ms, six
            // hours in. The 1000L makes the product long before it is scaled by i.
            long begin = startTime + hoursPerSlot * 60 * 60 * 1000L * i;
            StatisticBean bean = new StatisticBean();
            bean.setCount(countBetween(begin, begin + hoursPerSlot * 60 * 60 * 1000L));
            // i = 3 gives the label "6-8".
            bean.setDuration(hoursPerSlot * i + "-" + (hoursPerSlot * i + hoursPerSlot));
            hourStats.add(bean);
            // The bar's x is i, the same as the bean's index in hourStats.
            bars.add(new BarEntry(i, bean.getCount()));
        }
        dayStats.clear();
        ArrayList<Entry> points = new ArrayList<>();
        // Counting down from 13 puts dayStats oldest first, so the last point (x 13) is today.
        for (int i = 13; i >= 0; i--) {
            // i = 13 gives startTime - 1,123,200,000 ms; each window is a fixed 24 hours from
            // there.
            long day = startTime - 24 * 60 * 60 * 1000L * i;
            StatisticBean bean = new StatisticBean();
            bean.setDate(day);
            bean.setCount(countBetween(day, day + 24 * 60 * 60 * 1000L));
            // Taken before the add, so the x value equals the bean's index in dayStats, 0 to 13.
            points.add(new Entry(dayStats.size(), bean.getCount()));
            dayStats.add(bean);
        }
        BarDataSet barSet = new BarDataSet(bars, getResources().getString(R.string.msg_消息通知时段分布));
        ArrayList<IBarDataSet> barSets = new ArrayList<>();
        barSets.add(barSet);
        // setData alone does not redraw; invalidate asks the chart to draw the new data.
        barChart.setData(new BarData(barSets));
        barChart.invalidate();
        LineDataSet lineSet = new LineDataSet(points, "");
        ArrayList<ILineDataSet> lineSets = new ArrayList<>();
        lineSets.add(lineSet);
        lineChart.setData(new LineData(lineSets));
        lineChart.invalidate();
    }

    /**
     * Shared by both charts, since each is a BarLineChartBase. type is passed to
     * StatisticLabelFormatter together with the list: 1 for the two-hour slots and 2 for the days.
     */
    private void setupChart(BarLineChartBase<?> chart, List<StatisticBean> entries, int type) {
        chart.getDescription().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new IntegerAxisFormatter());
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new StatisticLabelFormatter(entries, type));
        // Only the left axis shows values, printed by IntegerAxisFormatter.
        chart.getAxisRight().setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the extra under the key "PackageName"; countBetween and the app lookup in initView
        // both use it.
        packageName = getIntent().getExtras().getString("PackageName");
        startTime = DayBounds.startOfToday();
        endTime = DayBounds.startOfTomorrow();
    }

    @Override
    public void initView() {
        super.initView();
        countText = (TextView) findViewById(R.id.mTVCount);
        ImageView appImage = (ImageView) findViewById(R.id.apps_image);
        barChart = (BarChart) findViewById(R.id.bar_chart);
        lineChart = (LineChart) findViewById(R.id.lineChart);
        // INVISIBLE hides the style label but keeps its space in the layout.
        findViewById(R.id.mTVStyle).setVisibility(View.INVISIBLE);
        setupChart(barChart, hourStats, 1);
        setupChart(lineChart, dayStats, 2);
        PackageManager pm = getPackageManager();
        try {
            // Label and icon come from the installed package. If the package is not found, the
            // catch shows the raw package name and removes the icon with GONE.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            actionBar.setTitle(info.loadLabel(pm));
            appImage.setImageDrawable(info.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            actionBar.setTitle(packageName);
            appImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, since the views are looked up by id in it.
        setContentView(R.layout.activity_hwapp_detail);
        actionBar.setDisplayHomeAsUpEnabled(true);
        initialize();
        showCounts();
        // Registered after the first showCounts. The action string must match the one the
        // broadcast sender uses.
        registerReceiver(countReceiver, new IntentFilter("HWAppDetailActivityNOTIFY_COUNT_CHANGE"));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the receiver does not outlive the activity.
        unregisterReceiver(countReceiver);
        super.onDestroy();
    }
}
