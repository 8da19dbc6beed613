/*
 * Shows one user's notification counts for a chosen day, using Bmob aggregate queries that all
 * filter on the uuid extra. reload starts chains through the handler: message 0 walks 14 day
 * windows back from today to fill dailyLogs for the line chart, and message 1 walks 12 two-hour
 * slots of the selected day to fill hourlyLogs for the bar chart, with each query's callback
 * posting the next step. Alongside, queryTotal sums the day and then hands off to queryAppStats,
 * whose per-app sums feed the pie chart and the level badge. pendingChains counts the running
 * chains behind the shared progress dialog, while destroyed and onDestroy stop them once the
 * activity is gone. The previous and next buttons shift the day window and reload only that day,
 * pie taps open a per-app detail screen, and ShareTask captures the root layout and shares it as
 * an image.
 */
package com.calnevo.screenbarrage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.blankj.utilcode.util.ImageUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.binding.ChartsBinding;
import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.DecimalAxisFormatter;
import com.calnevo.screenbarrage.util.IntegerAxisFormatter;
import com.calnevo.screenbarrage.util.RecordLabelFormatter;
import com.calnevo.screenbarrage.util.StringUtils;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the previous, next and share buttons and as the pie chart's
 * selection listener, so both interfaces route back into the activity's shared state.
 */
public class UserStatisticsActivity extends HWBaseActivity implements View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Set from the boolean "from" extra in initData; stays false when the bundle or the extra is
     * absent.
     */
    private boolean fromExtra = false;

    ChartsBinding binding;
    protected Typeface regularTypeface;
    protected Typeface lightTypeface;
    /**
     * Start (inclusive) and end (exclusive) of the shown day in epoch milliseconds; initData sets
     * them to today and the buttons shift both by one day, so they always stay one day apart.
     */
    long dayStart;
    long dayEnd;
    /**
     * Taken from the "UUID" extra; every query filters on it and it is passed on to the detail
     * screen.
     */
    String uuid;
    /**
     * Daily sums with today first, filled by the what 0 chain and read in reverse by
     * updateLineChart; this same instance is given to the line chart's label formatter and is only
     * cleared, never reassigned.
     */
    List<BmobAppLog> dailyLogs = new ArrayList<>();
    /**
     * Slot sums of the selected day in time order, each tagged with its "start-end" hour label;
     * this same instance is given to the bar chart's label formatter.
     */
    List<BmobAppLog> hourlyLogs = new ArrayList<>();

    /**
     * Per-app sums above the 5% cut-off; null until the first pie result or clearDayStats, and
     * updatePieChart does nothing while it is null.
     */
    private List<BmobAppLog> appStats;

    /**
     * Summed count for the selected day; it drives the pie cut-off, the "other" slice, the level
     * badge and the value sent with the share event.
     */
    private long totalCount;
    /**
     * Number of chains still loading; the shared dialog is dismissed when it reaches zero.
     */
    int pendingChains = 0;
    /**
     * Set in onDestroy so that callbacks of requests already in flight stop touching the charts
     * and stop scheduling further steps.
     */
    boolean destroyed = false;
    // what 0 queries one day of the 14-day trend, what 1 one time slot of the selected day;
    // arg1 is the step index, each query schedules the next one
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    int msgFlag = msg.arg1;
                    // Step 0 begins a fresh run, so the previous run's entries are dropped before
                    // its first query goes out.
                    if (msgFlag == 0) {
                        dailyLogs.clear();
                    }
                    // Step k covers the day starting k days before today; for k = 3 the window
                    // begins 259,200,000 ms before today's start and runs one day. The int product
                    // stays in range because k never exceeds 13 (1,123,200,000).
                    long dayStart = DayBounds.startOfToday() - 1000 * 60 * 60 * 24 * msgFlag;
                    queryDailyStats(dayStart, dayStart + 1000 * 60 * 60 * 24, msgFlag + 1);
                    break;
                }
                case 1: {
                    int msgFlag = msg.arg1;
                    if (msgFlag == 0) {
                        hourlyLogs.clear();
                    }
                    // Slot k spans hoursPerBucket hours from the selected day's start; with 2
                    // hours, step 3 runs from 6 to 8 hours past the start and gets the label
                    // "6-8".
                    long dayStart = UserStatisticsActivity.this.dayStart + hoursPerBucket * 60 * 60 * 1000 * msgFlag;
                    long dayEnd = UserStatisticsActivity.this.dayStart + hoursPerBucket * 60 * 60 * 1000 * msgFlag + hoursPerBucket * 60 * 60 * 1000;
                    queryHourlyStats(dayStart, dayEnd, hoursPerBucket * msgFlag + "-" + (hoursPerBucket * msgFlag + hoursPerBucket), msgFlag + 1);
                    break;
                }
            }
            // Returning false leaves the message to the Handler's own handleMessage as well.
            return false;
        }
    });

    /**
     * Width of each bar-chart slot in hours; the hourly chain stops after 12 slots, so only a
     * width of 2 spans exactly 24 hours.
     */
    int hoursPerBucket = 2;
    /**
     * True while a ShareTask is running; both share entry points check it so a second tap does not
     * start another capture.
     */
    boolean sharing = false;

    /**
     * getYear counts years from 1900 and getMonth starts at 0, hence the added 1900 and 1; month
     * and day are printed without zero padding.
     */
    private void showDate(long dayStart) {
        Date date = new Date(dayStart);
        binding.txtDate.setText(String.format("%d-%d-%d", 1900 + date.getYear(), 1 + date.getMonth(), date.getDate()));
    }

    /**
     * Sums the counts for the selected day in one aggregate request; the answer arrives
     * asynchronously and chains into queryAppStats.
     */
    private void queryTotal(final long dayStart, final long dayEnd) {
        BmobQuery<BmobAppLog> startWheres = new BmobQuery<BmobAppLog>();
        startWheres.addWhereGreaterThanOrEqualTo("createDate", dayStart);
        BmobQuery<BmobAppLog> endWheres = new BmobQuery<BmobAppLog>();
        endWheres.addWhereLessThan("createDate", dayEnd);

        BmobQuery<BmobAppLog> uuidWheres = new BmobQuery<BmobAppLog>();
        uuidWheres.addWhereEqualTo("uuid", this.uuid);

        BmobQuery<BmobAppLog> notNullWheres = new BmobQuery<BmobAppLog>();
        notNullWheres.addWhereGreaterThan("count", 0);

        List<BmobQuery<BmobAppLog>> todayWheres = new ArrayList<BmobQuery<BmobAppLog>>();
        todayWheres.add(startWheres);
        todayWheres.add(endWheres);
        todayWheres.add(uuidWheres);
        todayWheres.add(notNullWheres);

        BmobQuery<BmobAppLog> query = new BmobQuery<BmobAppLog>();
        // All four conditions are ANDed: createDate from dayStart inclusive to dayEnd exclusive,
        // this uuid, and count above 0.
        query.and(todayWheres);
        // Summing on count makes the server return rows holding _sumCount rather than the log
        // records themselves.
        query.sum(new String[]{"count"});
        QueryListener<JSONArray> listener = new QueryListener<JSONArray>() {
            public void done(JSONArray object, BmobException e) {
                if (e == null) {
                    if (object != null) {
                        int len = object.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = object.getJSONObject(i);
                                int count = jsonObject.getInt("_sumCount");
                                totalCount = count;
                                // The pie query needs totalCount for its 5% cut-off, so it starts
                                // only after the total has been read. If this query fails, the pie
                                // and the level are reset to an empty day.
                                queryAppStats(dayStart, dayEnd);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                clearDayStats();
                                break;
                            }
                        }
                        // An empty result means no matching logs, so the day is shown as zero.
                        if (len == 0) {
                            clearDayStats();
                        }
                    } else {
                        // A null result is treated the same as an empty day.
                        clearDayStats();
                    }
                } else {
                    // A failed request also falls back to an empty day, so the badge and pie are
                    // redrawn rather than left showing the previous day.
                    clearDayStats();
                }
            }
        };
        query.findStatistics(BmobAppLog.class,listener);

    }

    /**
     * Resets to a day with no counts: an empty, non-null list lets updatePieChart run, and it then
     * shows the lowest level, a zero total and a pie with no slices, since the "other" slice needs
     * a positive remainder.
     */
    private void clearDayStats() {
        totalCount = 0;
        appStats = new ArrayList<BmobAppLog>();
        updatePieChart();
    }

    /**
     * One step of the 14-day chain: it sums one day's counts and appends one entry dated dayStart.
     * msgFlag is the index of the next step, so the chain stops once it reaches 14.
     */
    private void queryDailyStats(final long dayStart, final long dayEnd, final int msgFlag) {
        BmobQuery<BmobAppLog> startWheres = new BmobQuery<BmobAppLog>();
        startWheres.addWhereGreaterThanOrEqualTo("createDate", dayStart);
        BmobQuery<BmobAppLog> endWheres = new BmobQuery<BmobAppLog>();
        endWheres.addWhereLessThan("createDate", dayEnd);

        BmobQuery<BmobAppLog> uuidWheres = new BmobQuery<BmobAppLog>();
        uuidWheres.addWhereEqualTo("uuid", this.uuid);

        BmobQuery<BmobAppLog> notNullWheres = new BmobQuery<BmobAppLog>();
        notNullWheres.addWhereGreaterThan("count", 0);

        List<BmobQuery<BmobAppLog>> todayWheres = new ArrayList<BmobQuery<BmobAppLog>>();
        todayWheres.add(startWheres);
        todayWheres.add(endWheres);
        todayWheres.add(uuidWheres);
        todayWheres.add(notNullWheres);

        BmobQuery<BmobAppLog> query = new BmobQuery<BmobAppLog>();
        query.and(todayWheres);
        query.sum(new String[]{"count"});
        QueryListener<JSONArray> listener = new QueryListener<JSONArray>() {
            public void done(JSONArray object, BmobException e) {
                if (e == null) {
                    if (object != null) {
                        int len = object.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = object.getJSONObject(i);
                                int count = jsonObject.getInt("_sumCount");
                                BmobAppLog log = new BmobAppLog();
                                log.setSumCount(count);
                                log.setCreateDate(dayStart);
                                dailyLogs.add(log);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                break;
                            }
                        }
                    } else {
                        // A null result still adds a zero entry so the day keeps its place in the
                        // trend.
                        BmobAppLog log = new BmobAppLog();
                        log.setSumCount(0);
                        log.setCreateDate(dayStart);
                        dailyLogs.add(log);
                    }
                } else {
                    // A failed request likewise adds a zero entry for this day.
                    BmobAppLog log = new BmobAppLog();
                    log.setSumCount(0);
                    log.setCreateDate(dayStart);
                    dailyLogs.add(log);
                }
                // Checked after the entry is stored but before the views are touched or the next
                // message is posted, because the activity may have been destroyed while the
                // request was out.
                if (destroyed) {
                    return;
                }
                // After step 13 returns, the trend covers today and the 13 days before it, so the
                // line chart is drawn.
                if (msgFlag >= 14) {
                    UserStatisticsActivity.this.updateLineChart();
                    // Both chains share one dialog; it is dismissed once the last running chain
                    // finishes.
                    if (--pendingChains == 0) progressDialog.dismiss();
                } else {
                    // The next step goes through the handler rather than a direct call, so
                    // onDestroy can drop it with removeCallbacksAndMessages.
                    Message message = Message.obtain();
                    message.what = 0;
                    message.arg1 = msgFlag;
                    handler.sendMessage(message);
                }
            }
        };
        query.findStatistics(BmobAppLog.class,listener);

    }

    /**
     * One step of the hourly chain; the label is the slot's "start-end" hours and is stored as the
     * entry's duration next to its sum.
     */
    private void queryHourlyStats(final long dayStart, final long dayEnd, final String label, final int msgFlag) {
        BmobQuery<BmobAppLog> startWheres = new BmobQuery<BmobAppLog>();
        startWheres.addWhereGreaterThanOrEqualTo("createDate", dayStart);
        BmobQuery<BmobAppLog> endWheres = new BmobQuery<BmobAppLog>();
        endWheres.addWhereLessThan("createDate", dayEnd);

        BmobQuery<BmobAppLog> uuidWheres = new BmobQuery<BmobAppLog>();
        uuidWheres.addWhereEqualTo("uuid", this.uuid);

        BmobQuery<BmobAppLog> notNullWheres = new BmobQuery<BmobAppLog>();
        notNullWheres.addWhereGreaterThan("count", 0);

        List<BmobQuery<BmobAppLog>> todayWheres = new ArrayList<BmobQuery<BmobAppLog>>();
        todayWheres.add(startWheres);
        todayWheres.add(endWheres);
        todayWheres.add(uuidWheres);
        todayWheres.add(notNullWheres);


        BmobQuery<BmobAppLog> query = new BmobQuery<BmobAppLog>();
        query.and(todayWheres);
        query.sum(new String[]{"count"});

        QueryListener<JSONArray> listener = new QueryListener<JSONArray>() {
            public void done(JSONArray object, BmobException e) {
                if (e == null) {
                    if (object != null) {
                        int len = object.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = object.getJSONObject(i);
                                int count = jsonObject.getInt("_sumCount");
                                BmobAppLog log = new BmobAppLog();
                                log.setSumCount(count);
                                log.setCreateDate(dayStart);
                                log.setDuration(label);
                                hourlyLogs.add(log);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                break;
                            }
                        }
                    } else {
                        // A null result or a failed request still records a zero slot with its
                        // label.
                        BmobAppLog log = new BmobAppLog();
                        log.setSumCount(0);
                        log.setCreateDate(dayStart);
                        log.setDuration(label);
                        hourlyLogs.add(log);
                    }
                } else {
                    BmobAppLog log = new BmobAppLog();
                    log.setSumCount(0);
                    log.setCreateDate(dayStart);
                    log.setDuration(label);
                    hourlyLogs.add(log);
                }
                if (destroyed) {
                    return;
                }
                // Twelve two-hour slots complete the day; the bar chart is then drawn and this
                // chain's share of the dialog is released.
                if (msgFlag >= 12) {
                    UserStatisticsActivity.this.updateBarChart();
                    if (--pendingChains == 0) progressDialog.dismiss();
                } else {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.arg1 = msgFlag;
                    handler.sendMessage(message);
                }
            }
        };
        query.findStatistics(BmobAppLog.class,listener);
    }

    /**
     * Starts a reload of the selected day. total adds the 14-day chain, and only onCreate asks for
     * it, because the buttons pass false and the trend always ends at today. Each counted chain
     * decrements pendingChains when it finishes; queryTotal is not counted and can complete after
     * the dialog closes.
     */
    private void reload(final boolean total) {
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        pendingChains += total ? 2 : 1;
        if (total) {
            Message message = Message.obtain();
            message.what = 0;
            message.arg1 = 0;
            handler.sendMessage(message);
        }
        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = 0;
        handler.sendMessage(message);
        queryTotal(dayStart, dayEnd);
    }

    /**
     * Groups the day's logs by label and package and keeps only groups whose summed count exceeds
     * limitCount, newest first; the result replaces appStats and redraws the pie.
     */
    private void queryAppStats(final long dayStart, final long dayEnd) {
        BmobQuery<BmobAppLog> startWheres = new BmobQuery<BmobAppLog>();
        startWheres.addWhereGreaterThanOrEqualTo("createDate", dayStart);
        BmobQuery<BmobAppLog> endWheres = new BmobQuery<BmobAppLog>();
        endWheres.addWhereLessThan("createDate", dayEnd);
        BmobQuery<BmobAppLog> uuidWheres = new BmobQuery<BmobAppLog>();
        uuidWheres.addWhereEqualTo("uuid", this.uuid);
        // apps below 5% of the day's total are left to the "other" slice
        int limitCount = (int) (totalCount * 0.05);

        List<BmobQuery<BmobAppLog>> todayWheres = new ArrayList<BmobQuery<BmobAppLog>>();
        todayWheres.add(startWheres);
        todayWheres.add(endWheres);
        todayWheres.add(uuidWheres);

        BmobQuery<BmobAppLog> query = new BmobQuery<BmobAppLog>();
        query.and(todayWheres);
        query.sum(new String[]{"count"});
        query.order("-createdAt");

        // The having clause filters after summing: with totalCount 150, limitCount is (int) 7.5 =
        // 7, so an app needs a sum of at least 8 to get its own slice.
        HashMap<String, Object> having = new HashMap<String, Object>();
        JSONObject countObject = new JSONObject();
        try {
            countObject.put("$gt", limitCount);
        } catch (JSONException e1) {

        }
        having.put("_sumCount", countObject);
        query.having(having);
        // Grouping on both fields gives one row per label and package pair.
        query.groupby(new String[]{"label", "packageName"});

        query.findStatistics(BmobAppLog.class, new QueryListener<JSONArray>() {
            public void done(JSONArray object, BmobException e) {
                // On a failed request or a null result, appStats and the pie are left as they
                // were.
                if (e == null) {
                    if (object != null) {
                        int len = object.length();
                        try {
                            appStats = new ArrayList<BmobAppLog>();
                            for (int i = 0; i < len; i++) {
                                BmobAppLog log = new BmobAppLog();
                                JSONObject jsonObject = object.getJSONObject(i);
                                int count = jsonObject.getInt("_sumCount");
                                log.setLabel(jsonObject.getString("label"));
                                log.setPackageName(jsonObject.getString("packageName"));
                                log.setSumCount(count);
                                appStats.add(log);
                            }
                            updatePieChart();
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * One-time pie setup called from initView, while updatePieChart only swaps the data. Percent
     * mode makes each slice show its share of the summed entries instead of its raw count.
     */
    private void setupPieChart() {
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(5, 10, 5, 5);

        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        binding.pieChart.setCenterTextTypeface(lightTypeface);
        binding.pieChart.setCenterText(createCenterText());

        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.WHITE);

        binding.pieChart.setTransparentCircleColor(Color.WHITE);
        binding.pieChart.setTransparentCircleAlpha(110);

        binding.pieChart.setHoleRadius(58f);
        binding.pieChart.setTransparentCircleRadius(61f);

        binding.pieChart.setDrawCenterText(true);

        binding.pieChart.setRotationAngle(0);
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.setHighlightPerTapEnabled(true);

        // Taps on slices arrive in onValueSelected.
        binding.pieChart.setOnChartValueSelectedListener(this);

        Legend legend = binding.pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0.0f);
        // The legend is configured but hidden, so slice labels on the chart carry the names.
        legend.setEnabled(false);

        // entry label styling
        binding.pieChart.setEntryLabelColor(Color.BLACK);
        binding.pieChart.setEntryLabelTypeface(regularTypeface);
        binding.pieChart.setEntryLabelTextSize(10f);

    }

    /**
     * The center text is the count title resource, enlarged by 20% over its whole length.
     */
    private SpannableString createCenterText() {
        SpannableString s = new SpannableString(getResources().getString(R.string.count_tongji));
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
        return s;
    }

    /**
     * Redraws the level badge, the total line and the pie from totalCount and appStats; it returns
     * early until appStats has been set.
     */
    private void updatePieChart() {
        if (appStats == null) {
            return;
        }
        // Levels follow the day's total: 200 or more is the top tier, 100 to 199 the middle tier
        // and below 100 the lowest, so a total of 150 shows the middle badge.
        if (totalCount >= 200) {
            binding.txtLevel.setText(R.string.tip_最强王者);
            binding.imgLevel.setImageResource(R.mipmap.icon_wangzhe);
        } else if (totalCount >= 100) {
            binding.txtLevel.setText(R.string.tip_永恒砖石);
            binding.imgLevel.setImageResource(R.mipmap.icon_zhuanshi);
        } else {
            binding.txtLevel.setText(R.string.tip_倔强青铜);
            binding.imgLevel.setImageResource(R.mipmap.icon_qingtong);
        }
        binding.txtTotal.setText(String.format(getResources().getString(R.string.count_tongji) + "： %d" + getResources().getString(R.string.count_unit), totalCount));
        // Apps under the cut-off are missing from appStats, so their counts become one "other"
        // slice: a total of 100 with listed apps of 40 and 30 gives other = 30.
        int sum = 0;
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (BmobAppLog log : appStats) {
            sum += log.getSumCount();
            PieEntry entry = new PieEntry(log.getSumCount(), log.getLabel(), getResources().getDrawable(R.drawable.star));
            // The package name rides on the entry so a tap can open that app's details; the
            // "other" slice gets none.
            entry.setPackageName(log.getPackageName());
            entries.add(entry);
        }
        int other = (int) (totalCount - sum);
        // If the listed apps add up to the total or more, no "other" slice is added.
        if (other > 0) {
            entries.add(new PieEntry(other, getResources().getString(R.string.other), getResources().getDrawable(R.drawable.star)));
        }
        PieDataSet dataSet = new PieDataSet(entries, getResources().getString(R.string.app_list));

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);

        dataSet.setIconsOffset(new MPPointF(0.f, 40.f));
        dataSet.setSelectionShift(5f);

        // Slices take colors in order from these palettes laid end to end, with holo blue last.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new DecimalAxisFormatter());

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(lightTypeface);
        binding.pieChart.setData(data);

        // Clears any slice highlighted in the previous data before the redraw.
        binding.pieChart.highlightValues(null);
        binding.pieChart.invalidate();
        binding.pieChart.animateXY(1400, 1400);
    }

    /**
     * Builds one bar per slot in list order, at x = 0 to 11. The first call creates and styles the
     * data set; later calls only replace its values and notify the chart, so zoom and colors are
     * set once.
     */
    private void updateBarChart() {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        int idex = 0;
        for (BmobAppLog log : hourlyLogs) {
            values.add(new BarEntry(idex, log.getSumCount()));
            idex++;

        }
        if (binding.barChart.getData() != null &&
                binding.barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) binding.barChart.getData()
                    .getDataSetByIndex(0)).setValues(values);
            binding.barChart.getData()
                    .notifyDataChanged();
            binding.barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, getResources().getString(R.string.msg_消息通知时段分布));
            set1.setDrawIcons(false);

            int startColor1 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
            int startColor2 = ContextCompat.getColor(this, android.R.color.holo_blue_light);
            int startColor3 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
            int startColor4 = ContextCompat.getColor(this, android.R.color.holo_green_light);
            int startColor5 = ContextCompat.getColor(this, android.R.color.holo_red_light);

            List<GradientColor> gradientFills = new ArrayList<GradientColor>();
            gradientFills.add(new GradientColor(startColor1, startColor1));
            gradientFills.add(new GradientColor(startColor2, startColor2));
            gradientFills.add(new GradientColor(startColor3, startColor3));
            gradientFills.add(new GradientColor(startColor4, startColor4));
            gradientFills.add(new GradientColor(startColor5, startColor5));

            set1.setGradientColors(gradientFills);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(lightTypeface);
            data.setBarWidth(0.9f);

            // Integer division runs before the float conversion: 12 slots / 6 = 2, so the chart is
            // zoomed to twice its width on x and shows about half the bars at a time.
            float labelCount = hourlyLogs.size() / 6;
            binding.barChart.zoom(labelCount, 1, 0, 0);
            binding.barChart.setData(data);
            binding.barChart.invalidate();

            // Scrolls to the last bar, the latest slot of the day.
            binding.barChart.moveViewToX(idex - 1);
        }
    }

    /**
     * Rebuilds the whole line data set on every call; it runs when the 14-day chain finishes.
     */
    private void updateLineChart() {


        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        int startColor1 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int startColor2 = ContextCompat.getColor(this, android.R.color.holo_blue_light);
        int startColor3 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int startColor4 = ContextCompat.getColor(this, android.R.color.holo_green_light);
        int startColor5 = ContextCompat.getColor(this, android.R.color.holo_red_light);
        int endColor = ContextCompat.getColor(this, android.R.color.darker_gray);

        List<GradientColor> gradientFills = new ArrayList<GradientColor>();
        gradientFills.add(new GradientColor(startColor1, startColor1));
        gradientFills.add(new GradientColor(startColor2, startColor2));
        gradientFills.add(new GradientColor(startColor3, startColor3));
        gradientFills.add(new GradientColor(startColor4, startColor4));
        gradientFills.add(new GradientColor(startColor5, startColor5));
        gradientFills.add(new GradientColor(endColor, endColor));

        ArrayList<Entry> values = new ArrayList<Entry>();

        // dailyLogs runs from today backwards; the chart runs oldest first
        for (int i = dailyLogs.size() - 1; i >= 0; i--) {
            // With 14 entries, i = 13 (the oldest day) gets x = 0 and i = 0 (today) gets x = 13.
            int idex = dailyLogs.size() - i - 1;
            values.add(new Entry(idex, dailyLogs.get(i).getSumCount()));

        }

        LineDataSet set1 = new LineDataSet(values, "");
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setLineWidth(1f);

        set1.setGradientColors(gradientFills);
        set1.setCircleRadius(4f);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setDrawCircleHole(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        data.setDrawValues(true);

        // 14 / 7 = 2 by integer division, so the chart starts zoomed twice on x, about a week per
        // screen, and the scroll below brings the newest point into view.
        float labelCount = dailyLogs.size() / 7;
        binding.lineChart.zoom(labelCount, 1, 0, 0);
        binding.lineChart.setData(data);
        binding.lineChart.invalidate();
        binding.lineChart.moveViewToX(values.size() - 1);
    }

    @Override
    public void initView() {
        super.initView();
        // There is no day after today to move to, so the next button is hidden while today is
        // shown.
        if (dayStart == DayBounds.startOfToday()) {
            binding.btnNext.setVisibility(View.INVISIBLE);
        }
        setupPieChart();
        // Types 1 and 2 tell the axis formatter which list it labels; the lists passed are the
        // instances the handler later clears and refills in place.
        setupChart(binding.barChart, hourlyLogs, 1);
        setupChart(binding.lineChart, dailyLogs, 2);
        binding.barChart.setExtraBottomOffset(5);
        showDate(dayStart);
    }

    /**
     * Shared styling for the bar and line charts; only BarLineChartBase charts get axes, dragging
     * and zoom, so any other chart passed here only loses its description and gains touch.
     */
    protected void setupChart(Chart<?> chart, List<BmobAppLog> logList, int type) {
        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(true);

        if (chart instanceof BarLineChartBase) {
            BarLineChartBase<?> mChart = (BarLineChartBase<?>) chart;
            mChart.setDrawGridBackground(false);

            // enable dragging
            mChart.setDragEnabled(true);

            mChart.setScaleEnabled(true);

            // if disabled, scaling can be done on x- and y-axis separately
            mChart.setPinchZoom(false);

            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(regularTypeface);

            leftAxis.setTextSize(8f);
            leftAxis.setTextColor(Color.DKGRAY);
            leftAxis.setValueFormatter(new IntegerAxisFormatter());

            XAxis xAxis = mChart.getXAxis();
            xAxis.setTypeface(regularTypeface);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(8f);
            xAxis.setTextColor(Color.DKGRAY);
            xAxis.setValueFormatter(new RecordLabelFormatter(logList, type));

            YAxis rightAxis = mChart.getAxisRight();
            // Only the left axis is shown, and its labels are whole numbers.
            rightAxis.setEnabled(false);
            mChart.animateXY(1500, 1500, Easing.EasingOption.EaseInSine,
                    Easing.EasingOption.EaseInSine);
        }
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e instanceof PieEntry) {
            Properties properties = new Properties();

            PieEntry entry = (PieEntry) e;
            // Only slices for a named app carry a package name; the "other" slice has none, so
            // tapping it opens nothing.
            if (!StringUtils.isEmpty(entry.getPackageName())) {
                properties.setProperty("PackageName", entry.getPackageName());
                StatService.setCommonKeyValueForKVEvent("Statistics_PieChartClick", properties);
                Intent intent = new Intent(this, UserAppDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("PackageName", entry.getPackageName());
                bundle.putString("APP_NAME", entry.getLabel());
                bundle.putString("UUID", uuid);
                intent.putExtras(bundle);
                // Opens the detail screen for a result with request code 100, passing the package,
                // label and uuid.
                startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromExtra = bundle.getBoolean("from", false);
            uuid = bundle.getString("UUID");
        }
        regularTypeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        // The shown day starts as today, from the start of today inclusive to the start of
        // tomorrow exclusive.
        dayStart = DayBounds.startOfToday();
        dayEnd = DayBounds.startOfTomorrow();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.btnPre.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Properties properties;
        switch (v.getId()) {
            // Moves the shown day back by 86,400,000 ms and re-queries only that day; the next
            // button is shown again because the day is now before today.
            case R.id.btn_pre:
                binding.btnNext.setVisibility(View.VISIBLE);
                dayStart = dayStart - 1000 * 60 * 60 * 24;
                dayEnd = dayEnd - 1000 * 60 * 60 * 24;
                properties = new Properties();
                Date preDate = new Date(dayStart);
                // The shown day's date goes with the analytics event, in the same unpadded
                // year-month-day form as the header.
                properties.setProperty("Total", String.format("%d-%d-%d", 1900 + preDate.getYear(), 1 + preDate.getMonth(), preDate.getDate()));
                StatService.setCommonKeyValueForKVEvent("Statistics_Pre", properties);
                reload(false);
                showDate(dayStart);
                break;
            case R.id.btn_next:
                // Never moves past today: when today is already shown, the tap only hides the
                // button.
                if (dayStart == DayBounds.startOfToday()) {
                    binding.btnNext.setVisibility(View.INVISIBLE);
                    return;
                }
                dayStart = dayStart + 1000 * 60 * 60 * 24;
                dayEnd = dayEnd + 1000 * 60 * 60 * 24;
                // Hides the button as soon as the step lands on today.
                if (dayStart == DayBounds.startOfToday()) {
                    binding.btnNext.setVisibility(View.INVISIBLE);
                }
                properties = new Properties();
                Date nextDate = new Date(dayStart);
                properties.setProperty("Total", String.format("%d-%d-%d", 1900 + nextDate.getYear(), 1 + nextDate.getMonth(), nextDate.getDate()));
                StatService.setCommonKeyValueForKVEvent("Statistics_Next", properties);
                reload(false);
                showDate(dayStart);
                break;
            case R.id.btn_share:
                if (sharing) {
                    return;
                }
                // The whole root layout is captured, charts included.
                new ShareTask().execute(new View[]{binding.rootLayout});
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_statistics);
        init();
        // Loads both chains on first open: the 14-day trend and today's slots, total and pie.
        reload(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag stops callbacks of requests already sent, and removing every handler message
        // drops steps still waiting in the queue; together they end both chains.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The menu path to the same share action as the share button, with the same guard against a
     * second run.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            if (sharing) {
                return super.onOptionsItemSelected(item);
            }
            new ShareTask().execute(new View[]{binding.rootLayout});
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the screenshot off the main thread: onPreExecute shows the dialog and sets sharing,
     * doInBackground renders and saves the image, and onPostExecute passes the URI to the share
     * sheet and clears sharing.
     */
    class ShareTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setTitle("");
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            sharing = true;
            Properties properties = new Properties();
            properties.setProperty("Total", totalCount + "");
            StatService.setCommonKeyValueForKVEvent("Statistics_Share", properties);

        }

        @Override
        protected Object doInBackground(Object[] params) {
            return captureScreenshot((View[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            shareImage((Uri) result);
        }

        protected Uri captureScreenshot(View... screens) {
            // The file is named by the current time in milliseconds, so each capture gets its own
            // file in the cache directory.
            File cachePath = new File(getCacheDir(), System.currentTimeMillis() + ".jpeg");
            Bitmap bitmap = ImageUtils.view2Bitmap(screens[0]);
            ImageUtils.save(bitmap, cachePath, Bitmap.CompressFormat.JPEG);
            // The cache directory is private, so a content URI is issued on every version; the
            // authority string has to match the provider declared in the manifest.
            Uri uri = FileProvider.getUriForFile(UserStatisticsActivity.this, "com.youmi.android.addemo.fileProvider", cachePath);
            return uri;
        }

        protected void shareImage(Uri result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            sharing = false;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, "Share");
            intent.putExtra(Intent.EXTRA_STREAM, result);
            // The read grant lets the receiving app open the content URI issued by the provider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share"));
        }
    }
}
