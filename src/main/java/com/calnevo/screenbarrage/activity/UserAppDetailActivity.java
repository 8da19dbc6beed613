/*
 * Loads and charts one app's recorded counts from a Bmob table for the uuid and packageName taken
 * from the intent: a summed total for today, twelve two-hour slot sums for today in a bar chart,
 * and fourteen daily sums in a line chart. Each sum is one findStatistics query over uuid,
 * packageName, a positive count and a half-open createDate range. The slot and day series are
 * built by two chains that pass through queryHandler: a message issues one query, and its callback
 * appends an entry and posts the next message, until the last entry triggers drawing. Both chains
 * share pendingChains and one progress dialog, and onDestroy stops them.
 */
package com.calnevo.screenbarrage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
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
import com.github.mikephil.charting.model.GradientColor;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.IntegerAxisFormatter;
import com.calnevo.screenbarrage.util.RecordLabelFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the counts of one app: today's total, two-hour slots of today and the last 14 days.
 */
public class UserAppDetailActivity extends HWBaseActivity {
    String packageName;
    private String uuid;
    private String appName;
    private TextView countText = null;
    private TextView styleText = null;
    private ImageView appImage = null;
    private BarChart barChart;
    private LineChart lineChart;
    private AppInfo logStore = null;
    /**
     * Today's bounds, set in initData; the hourly slots are offsets from startTime, and
     * loadTotalCount sums over [startTime, endTime).
     */
    long startTime,endTime;
    /**
     * Filled in query order, so hourlyLogs.get(0) is the 0-2 slot. Each list is cleared only when
     * its chain starts at index 0, so restarting a chain rebuilds the list instead of appending to
     * it.
     */
    List<BmobAppLog> hourlyLogs = new ArrayList<BmobAppLog>(), dailyLogs = new ArrayList<BmobAppLog>();
    /**
     * Number of chains still loading; the shared dialog is dismissed when it reaches zero.
     */
    int pendingChains = 0;
    /**
     * Set in onDestroy and checked in every chain callback before the next message is posted,
     * because a query already sent can still answer after the activity is gone.
     */
    boolean destroyed = false;
    /**
     * Created while the activity is built on the main thread, so every chain step and every chart
     * draw posted through it runs there.
     */
    Handler queryHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // what 0 drives the daily chain and what 1 the slot chain; arg1 is the index of the
            // entry to fetch next, starting at 0.
            switch (msg.what) {
                case 0: {
                    int index = msg.arg1;
                    if (index == 0) dailyLogs.clear();
                    // Days count back from today: index 0 is [startOfToday, +86400000), and index
                    // 3 starts three days earlier. The product is int arithmetic; 86400000 * 13 =
                    // 1123200000 stays under Integer.MAX_VALUE, which holds only for indices up to
                    // 24.
                    long day = DayBounds.startOfToday() - 24 * 60 * 60 * 1000 * index;
                    long dayStart = day, dayEnd = day + 24 * 60 * 60 * 1000;
                    // The pre-incremented index tells loadDailyLogs which day comes next; it stops
                    // posting at 14, so days 0 through 13 are fetched.
                    loadDailyLogs(dayStart, dayEnd, ++index);
                }
                break;
                case 1: {
                    int index = msg.arg1;
                    if (index == 0) hourlyLogs.clear();
                    // With hoursPerSlot 2 a slot is 7200000 ms long; index 5 gives [startTime +
                    // 36000000, startTime + 43200000), labelled "10-12" because the int product is
                    // evaluated before it is joined to the string.
                    long slotOffset = hoursPerSlot * 60 * 60 * 1000 * index;
                    long slotStart = startTime + slotOffset, slotEnd = startTime + slotOffset + hoursPerSlot * 60 * 60 * 1000;
                    loadHourlyLogs(slotStart, slotEnd, hoursPerSlot * index + "-" + (hoursPerSlot * index + hoursPerSlot), ++index);
                }
                break;
                default:
                    break;
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    /**
     * Sums count over [startTime, endTime) for this uuid and package and writes the result to
     * countText. It runs outside both chains and does not touch pendingChains, so the dialog can
     * close before the total arrives. On an error or a null result the text is left unchanged;
     * with several result rows the last one written wins.
     */
    private void loadTotalCount(long startTime, long endTime) {
        BmobQuery<BmobAppLog> sqlHMSQuery = new BmobQuery<BmobAppLog>();
        // The start is inclusive and the end exclusive, so a record stamped exactly on a boundary
        // falls in only one range.
        sqlHMSQuery.addWhereGreaterThanOrEqualTo("createDate", startTime);
        BmobQuery<BmobAppLog> eqlHMEQuery = new BmobQuery<BmobAppLog>();
        eqlHMEQuery.addWhereLessThan("createDate", endTime);
        BmobQuery<BmobAppLog> idHMQuery = new BmobQuery<BmobAppLog>();
        idHMQuery.addWhereEqualTo("uuid", uuid);
        BmobQuery<BmobAppLog> countHMQuery = new BmobQuery<BmobAppLog>();
        // Records whose count is zero or less are left out, here and in both chain queries.
        countHMQuery.addWhereGreaterThan("count", 0);
        BmobQuery<BmobAppLog> pnHMQuery = new BmobQuery<>();
        pnHMQuery.addWhereEqualTo("packageName", packageName);
        List<BmobQuery<BmobAppLog>> andQueryHMQuerys = new ArrayList<BmobQuery<BmobAppLog>>();
        andQueryHMQuerys.add(sqlHMSQuery);
        andQueryHMQuerys.add(eqlHMEQuery);
        andQueryHMQuerys.add(idHMQuery);
        andQueryHMQuerys.add(countHMQuery);
        andQueryHMQuerys.add(pnHMQuery);
        BmobQuery<BmobAppLog> query = new BmobQuery<BmobAppLog>();
        query.and(andQueryHMQuerys);
        // With sum set, findStatistics answers with a JSONArray of rows whose summed field is read
        // back as _sumCount.
        query.sum(new String[]{"count"});
        query.findStatistics(BmobAppLog.class, new QueryListener() {
            @Override
            public void done(Object o, BmobException e) {
                if (e == null) {
                    JSONArray ary = (JSONArray) o;
                    if (ary != null) {
                        int len = ary.length();
                        for (int i = 0; i < len; i++) {
                            try {
                                JSONObject obj = ary.getJSONObject(i);
                                int sum = obj.getInt("_sumCount");
                                countText.setText(sum + getResources().getString(R.string.count_unit));
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * loadHourlyLogs stops after 12 slots, so the slots cover the whole day only while 12 times
     * hoursPerSlot equals 24.
     */
    int hoursPerSlot = 2;
    /**
     * Adds one summed entry for [dayStart, dayEnd) to dailyLogs, then asks for the next older day
     * or draws once 14 days are loaded. dailyLogs.get(0) is today.
     */
    private void loadDailyLogs(final long dayStart, final long dayEnd, final int index) {
        // Same five filters as loadTotalCount, with the range narrowed to one day.
        BmobQuery<BmobAppLog> sqlOneDayQuery = new BmobQuery<BmobAppLog>();
        sqlOneDayQuery.addWhereGreaterThanOrEqualTo("createDate", dayStart);
        BmobQuery<BmobAppLog> eqlOneDayQuery = new BmobQuery<BmobAppLog>();
        eqlOneDayQuery.addWhereLessThan("createDate", dayEnd);
        BmobQuery<BmobAppLog> idOneDayQuery = new BmobQuery<BmobAppLog>();
        idOneDayQuery.addWhereEqualTo("uuid", uuid);
        BmobQuery<BmobAppLog> countOneDayQuery = new BmobQuery<BmobAppLog>();
        countOneDayQuery.addWhereGreaterThan("count", 0);
        BmobQuery<BmobAppLog> pnOneDayQuery = new BmobQuery<BmobAppLog>();
        pnOneDayQuery.addWhereEqualTo("packageName", packageName);
        List<BmobQuery<BmobAppLog>> andQueryOneDayQuerys = new ArrayList<BmobQuery<BmobAppLog>>();
        andQueryOneDayQuerys.add(sqlOneDayQuery);
        andQueryOneDayQuerys.add(eqlOneDayQuery);
        andQueryOneDayQuerys.add(idOneDayQuery);
        andQueryOneDayQuerys.add(countOneDayQuery);
        andQueryOneDayQuerys.add(pnOneDayQuery);
        BmobQuery<BmobAppLog> query = new BmobQuery<BmobAppLog>();
        query.and(andQueryOneDayQuerys);
        query.sum(new String[]{"count"});
        query.findStatistics(BmobAppLog.class, new QueryListener() {
            @Override
            public void done(Object o, BmobException e) {
                // An error or a null array still appends a zero entry, keeping one point per day;
                // a non-null but empty array or a JSON failure appends nothing, leaving dailyLogs
                // shorter than 14.
                if (e == null) {
                    JSONArray ary = (JSONArray) o;
                    if (ary != null) {
                        int len = ary.length();
                        for (int i = 0; i < len; i++) {
                            try {
                                JSONObject obj = ary.getJSONObject(i);
                                int sum = obj.getInt("_sumCount");
                                BmobAppLog bmobAppLog = new BmobAppLog();
                                bmobAppLog.setSumCount(sum);
                                // createDate holds the day start rather than a record time, so
                                // each entry marks its day.
                                bmobAppLog.setCreateDate(dayStart);
                                dailyLogs.add(bmobAppLog);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                break;
                            }
                        }
                    } else {
                        BmobAppLog bmobAppLog = new BmobAppLog();
                        bmobAppLog.setSumCount(0);
                        bmobAppLog.setCreateDate(dayStart);
                        dailyLogs.add(bmobAppLog);
                    }
                } else {
                    BmobAppLog bmobAppLog = new BmobAppLog();
                    bmobAppLog.setSumCount(0);
                    bmobAppLog.setCreateDate(dayStart);
                    dailyLogs.add(bmobAppLog);
                }
                // Checked after adding and before posting: once the activity is destroyed the
                // chain ends here, and nothing is drawn and the count is not lowered.
                if (destroyed) {
                    return;
                }
                // index is already the next day to fetch, so 14 means this callback was for day
                // 13, the oldest.
                if (index < 14) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.arg1 = index;
                    queryHandler.sendMessage(msg);
                } else {
                    drawDailyChart();
                    // Both chains share one dialog; it is dismissed once the last running chain
                    // finishes.
                    if (--pendingChains == 0) progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Adds one summed entry for [slotStart, slotEnd), labelled with duration, then asks for the
     * next slot or draws after the 12th.
     */
    private void loadHourlyLogs(final long slotStart, final long slotEnd, final String duration, final int index) {
        // Same filters as the daily chain, with the range narrowed to one slot of today.
        BmobQuery<BmobAppLog> sqlHMQuery = new BmobQuery<BmobAppLog>();
        sqlHMQuery.addWhereGreaterThanOrEqualTo("createDate", slotStart);
        BmobQuery<BmobAppLog> eqlHMQuery = new BmobQuery<BmobAppLog>();
        eqlHMQuery.addWhereLessThan("createDate", slotEnd);
        BmobQuery<BmobAppLog> idHMQuery = new BmobQuery<BmobAppLog>();
        idHMQuery.addWhereEqualTo("uuid", uuid);
        BmobQuery<BmobAppLog> countHMQuery = new BmobQuery<BmobAppLog>();
        countHMQuery.addWhereGreaterThan("count", 0);
        BmobQuery<BmobAppLog> pnHMQuery = new BmobQuery<BmobAppLog>();
        pnHMQuery.addWhereEqualTo("packageName", packageName);
        List<BmobQuery<BmobAppLog>> andQueryHMQuerys = new ArrayList<BmobQuery<BmobAppLog>>();
        andQueryHMQuerys.add(sqlHMQuery);
        andQueryHMQuerys.add(eqlHMQuery);
        andQueryHMQuerys.add(idHMQuery);
        andQueryHMQuerys.add(countHMQuery);
        andQueryHMQuerys.add(pnHMQuery);
        BmobQuery<BmobAppLog> query = new BmobQuery<BmobAppLog>();
        query.and(andQueryHMQuerys);
        query.sum(new String[]{"count"});
        query.findStatistics(BmobAppLog.class, new QueryListener() {
            @Override
            public void done(Object o, BmobException e) {
                // Same fallback as the daily chain: an error or null array gives a zero entry
                // labelled with duration, while an empty array or a JSON failure gives none.
                if (e == null) {
                    JSONArray ary = (JSONArray) o;
                    if (ary != null) {
                        int len = ary.length();
                        for (int i = 0; i < len; i++) {
                            try {
                                JSONObject obj = ary.getJSONObject(i);
                                int sum = obj.getInt("_sumCount");
                                BmobAppLog bmobAppLog = new BmobAppLog();
                                bmobAppLog.setSumCount(sum);
                                bmobAppLog.setCreateDate(slotStart);
                                bmobAppLog.setDuration(duration);
                                hourlyLogs.add(bmobAppLog);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                break;
                            }
                        }
                    } else {
                        BmobAppLog bmobAppLog = new BmobAppLog();
                        bmobAppLog.setSumCount(0);
                        bmobAppLog.setCreateDate(slotStart);
                        bmobAppLog.setDuration(duration);
                        hourlyLogs.add(bmobAppLog);
                    }
                } else {
                    BmobAppLog bmobAppLog = new BmobAppLog();
                    bmobAppLog.setSumCount(0);
                    bmobAppLog.setCreateDate(slotStart);
                    bmobAppLog.setDuration(duration);
                    hourlyLogs.add(bmobAppLog);
                }
                if (destroyed) {
                    return;
                }
                // index 12 means this callback was for slot 11, the 22-24 slot, the last of the
                // day.
                if (index < 12) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.arg1 = index;
                    queryHandler.sendMessage(msg);
                } else {
                    drawHourlyChart();
                    // Whichever chain finishes second brings pendingChains to zero and closes the
                    // dialog.
                    if (--pendingChains == 0) progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * showDaily true starts both chains, false only the slot chain. pendingChains is raised before
     * any message is posted, and the messages run only after this method returns, so no chain can
     * finish before the count is set. The total query is sent directly, not through the handler.
     */
    private void startLoading(boolean showDaily) {
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        pendingChains += showDaily ? 2 : 1;
        if (showDaily) {
            Message msgDaily = Message.obtain();
            msgDaily.what = 0;
            msgDaily.arg1 = 0;
            queryHandler.sendMessage(msgDaily);
        }
        Message msgHour = Message.obtain();
        msgHour.what = 1;
        msgHour.arg1 = 0;
        queryHandler.sendMessage(msgHour);
        loadTotalCount(startTime, endTime);
    }

    /**
     * Loaded from assets in initData; setupChart applies the regular face to axis labels and
     * drawHourlyChart the light face to bar values.
     */
    protected Typeface regularTypeface;
    protected Typeface lightTypeface;

    /**
     * Bar x is the position in hourlyLogs, so entry 0 is the first slot. If the chart already
     * holds a dataset only its values are replaced, keeping colors, zoom and scroll; otherwise a
     * new dataset is built and the view is zoomed and scrolled.
     */
    private void drawHourlyChart() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        int k = 0;
        for (BmobAppLog logsHMessage : hourlyLogs) {
            yVals1.add(new BarEntry(k, logsHMessage.getSumCount()));
            k++;
        }
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, getResources().getString(R.string.msg_消息通知时段分布));
            set1.setDrawIcons(false);
            int startColor1 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
            int startColor2 = ContextCompat.getColor(this, android.R.color.holo_blue_light);
            int startColor3 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
            int startColor4 = ContextCompat.getColor(this, android.R.color.holo_green_light);
            int startColor5 = ContextCompat.getColor(this, android.R.color.holo_red_light);
            List<GradientColor> gradientColors = new ArrayList<GradientColor>();
            // Start and end colors are equal, so each GradientColor paints a solid bar.
            gradientColors.add(new GradientColor(startColor1, startColor1));
            gradientColors.add(new GradientColor(startColor2, startColor2));
            gradientColors.add(new GradientColor(startColor3, startColor3));
            gradientColors.add(new GradientColor(startColor4, startColor4));
            gradientColors.add(new GradientColor(startColor5, startColor5));
            set1.setGradientColors(gradientColors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(lightTypeface);
            data.setBarWidth(0.9f);
            // Integer division happens before the float assignment: 12 entries give 2, so about
            // half the slots are visible at once, and 11 entries give 1.
            float yRange = (yVals1.size()) / 6;
            barChart.zoom(yRange, 1f, 0f, 0f);
            barChart.setData(data);
            barChart.invalidate();
            // Scrolls so the last slot is in view.
            barChart.moveViewToX(yVals1.size() - 1);
        }
    }

    /**
     * Always builds a new dataset, unlike drawHourlyChart. dailyLogs is newest first, so it is
     * walked backwards: with 14 entries dailyLogs.get(13), the oldest day, becomes x 0 and today
     * becomes x 13.
     */
    private void drawDailyChart() {
        ArrayList<ILineDataSet> dClineChart = new ArrayList<>();
        int startColor1 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int startColor2 = ContextCompat.getColor(this, android.R.color.holo_blue_light);
        int startColor3 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int startColor4 = ContextCompat.getColor(this, android.R.color.holo_green_light);
        int startColor5 = ContextCompat.getColor(this, android.R.color.holo_red_light);
        int startColor6 = ContextCompat.getColor(this, android.R.color.darker_gray);
        List<GradientColor> gradientColors = new ArrayList<GradientColor>();
        gradientColors.add(new GradientColor(startColor1, startColor1));
        gradientColors.add(new GradientColor(startColor2, startColor2));
        gradientColors.add(new GradientColor(startColor3, startColor3));
        gradientColors.add(new GradientColor(startColor4, startColor4));
        gradientColors.add(new GradientColor(startColor5, startColor5));
        gradientColors.add(new GradientColor(startColor6, startColor6));
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = dailyLogs.size() - 1; i >= 0; i--) {
            yVals.add(new Entry(dailyLogs.size() - i - 1, dailyLogs.get(i).getSumCount()));
        }
        LineDataSet set1;
        set1 = new LineDataSet(yVals, "");
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(1f);
        set1.setGradientColors(gradientColors);
        set1.setCircleRadius(4f);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setDrawCircleHole(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dClineChart.add(set1);
        LineData data = new LineData(dClineChart);
        data.setDrawValues(true);
        // 14 / 7 is 2, so about seven days are visible; moveViewToX then scrolls to today at the
        // right end.
        float yRange = (yVals.size()) / 7;
        lineChart.zoom(yRange, 1f, 0f, 0f);
        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.moveViewToX(yVals.size() - 1);
    }

    /**
     * 对LineChart和BarChart进行设置
     */
    protected void setupChart(Chart<?> mChart, List<BmobAppLog> allLogs, final int viewType) {
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        // Only bar and line charts get axis settings; any other Chart just has its description off
        // and touch on.
        if (mChart instanceof BarLineChartBase) {
            BarLineChartBase<?> barLineChart = (BarLineChartBase<?>) mChart;
            barLineChart.setDrawGridBackground(false);
            // scaling and dragging
            barLineChart.setDragEnabled(true);
            barLineChart.setScaleEnabled(true);
            // if disabled, scaling can be done on x- and y-axis separately
            barLineChart.setPinchZoom(false);
            YAxis mLeftAxis = barLineChart.getAxisLeft();
            mLeftAxis.removeAllLimitLines();
            mLeftAxis.setTypeface(regularTypeface);
            mLeftAxis.setTextSize(8f);
            mLeftAxis.setTextColor(Color.DKGRAY);
            mLeftAxis.setValueFormatter(new IntegerAxisFormatter());// Y轴的数值显示整数
            XAxis mBottomAxis = barLineChart.getXAxis();
            mBottomAxis.setTypeface(regularTypeface);
            mBottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            mBottomAxis.setTextSize(8f);
            mBottomAxis.setTextColor(Color.DKGRAY);
            // viewType 1 is passed for the bar chart and 2 for the line chart; the list handed in
            // is the same field the load chains fill later.
            mBottomAxis.setValueFormatter(new RecordLabelFormatter(allLogs, viewType));
            YAxis rightAxis = barLineChart.getAxisRight();
            rightAxis.setEnabled(false);
            // Animates both axes over 1500 ms with an ease-in sine curve.
            barLineChart.animateXY(1500, 1500, Easing.EasingOption.EaseInSine,
                    Easing.EasingOption.EaseInSine);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Expects extras PackageName, UUID and APP_NAME; packageName and uuid filter every query,
        // and appName becomes the action bar title.
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        packageName = bundle.getString("PackageName");
        uuid = bundle.getString("UUID");
        appName = bundle.getString("APP_NAME");
        regularTypeface = Typeface.
                createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        lightTypeface = Typeface.
                createFromAsset(getAssets(), "OpenSans-Light.ttf");
        // Both bounds are fixed here, so the slot chart and the total keep the day initData ran
        // on, while the daily chain reads startOfToday afresh on each step.
        startTime = DayBounds.startOfToday();
        endTime = DayBounds.startOfTomorrow();
    }

    @Override
    public void initView() {
        super.initView();
        countText = (TextView) findViewById(R.id.mTVCount);
        styleText = (TextView) findViewById(R.id.mTVStyle);
        appImage = (ImageView) findViewById(R.id.apps_image);
        barChart = (BarChart) findViewById(R.id.bar_chart);
        lineChart = (LineChart) findViewById(R.id.lineChart);
        styleText.setVisibility(View.INVISIBLE);
        appImage.setVisibility(View.GONE);
        // Both charts are set up against their still-empty lists, before any data arrives.
        setupChart(barChart, hourlyLogs, 1);
        setupChart(lineChart, dailyLogs, 2);
        barChart.setExtraBottomOffset(5);
        actionBar.setTitle(appName);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwapp_detail);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // startLoading reads startTime, endTime, uuid and packageName, and its callbacks use the
        // chart and text fields, so all of these must be set before it runs.
        initialize();
        startLoading(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag stops callbacks still in flight from posting the next step, and
        // removeCallbacksAndMessages(null) drops steps already queued; together they end both
        // chains.
        destroyed = true;
        queryHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
