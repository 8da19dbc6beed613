/*
 * Shows usage statistics for a single day: a pie chart of each app's share of the day's count, a
 * bar chart of history records in two-hour buckets, a 15-day line chart, a tier badge, and a
 * screenshot share action. initData picks the day window and loads the typefaces, then initView
 * builds the charts from database queries. The previous and next buttons shift the window one day
 * at a time and reload the day-dependent views. The line chart keeps its fixed 15 days ending
 * today. A background task renders the root layout to a JPEG and hands it to a share chooser.
 */
package com.calnevo.screenbarrage.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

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
import com.calnevo.screenbarrage.db.AppDetail;
import com.calnevo.screenbarrage.db.AppDetailProperties;
import com.calnevo.screenbarrage.db.QueryHelper;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.DecimalAxisFormatter;
import com.calnevo.screenbarrage.util.IntegerAxisFormatter;
import com.calnevo.screenbarrage.util.StatisticLabelFormatter;
import com.calnevo.screenbarrage.util.StringUtils;
import com.calnevo.screenbarrage.model.HWAppHistory;
import com.calnevo.screenbarrage.model.HWAppHistory_Table;
import com.calnevo.screenbarrage.model.StatisticBean;
import com.raizlabs.android.dbflow.d.a.g_2;
import com.raizlabs.android.dbflow.d.a.j;
import com.raizlabs.android.dbflow.d.a.n;
import com.tencent.stat.StatService;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

public class StatisticsActivity extends HWBaseActivity implements View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Data-binding handle for the layout; every view is reached through it, so it must be set in
     * onCreate before init runs.
     */
    ChartsBinding binding;

    /**
     * Loaded from assets in initData and used for axis labels and pie entry labels, so chart setup
     * must come after initData.
     */
    protected Typeface regularTypeface;
    protected Typeface lightTypeface;

    /**
     * Bounds of the day being shown, set one day apart in initData; onClick always shifts both by
     * the same 86,400,000 ms, so the gap stays one day.
     */
    long startTime;
    long endTime;

    /**
     * Set from the boolean "from" extra: true selects today as the starting day, false or absent
     * selects yesterday.
     */
    private boolean fromIntent = false;

    /**
     * Records that got their own pie slice in the latest loadPieData call.
     */
    private List<AppDetail> appRecords;

    /**
     * Day total from loadPieData; it also sets the 5% slice threshold in onValueSelected and is
     * logged by the share task.
     */
    private long totalCount;

    /**
     * dayStats is filled once by loadDailyStats, oldest day first; hourStats is cleared and
     * refilled in place on every loadHourlyStats call.
     */
    List<StatisticBean> dayStats = new ArrayList<>();
    List<StatisticBean> hourStats = new ArrayList<>();

    /**
     * Width of each bar-chart bucket in hours; 24 / 2 gives 12 buckets per day.
     */
    int hourInterval = 2;

    /**
     * True while a ShareTask is running, so a second tap on share does not start another one.
     */
    boolean sharing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statistics);
        init();
    }

    /**
     * Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1; month and day are
     * not zero-padded.
     */
    private void showDate(long milliSeconds) {
        Date date = new Date(milliSeconds);
        binding.txtDate.setText(String.format("%d-%d-%d", date.getYear() + 1900, date.getMonth() + 1, date.getDate()));
    }

    private void setupPieChart() {
        // With percent values on, slice labels show each app's share of the total rather than raw
        // counts.
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(5, 10, 5, 5);

        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        binding.pieChart.setCenterTextTypeface(lightTypeface);
        binding.pieChart.setCenterText(buildCenterText());

        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.WHITE);

        binding.pieChart.setTransparentCircleColor(Color.WHITE);
        binding.pieChart.setTransparentCircleAlpha(110);

        binding.pieChart.setHoleRadius(58f);
        binding.pieChart.setTransparentCircleRadius(61f);

        binding.pieChart.setDrawCenterText(true);

        binding.pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.setHighlightPerTapEnabled(true);

        // Loads the data before the listener is attached and before the legend and label styling
        // that follows.
        loadPieData();

        binding.pieChart.setOnChartValueSelectedListener(this);

        Legend l = binding.pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend is configured but then disabled, so slice names appear only as entry labels.
        l.setEnabled(false);

        // entry label styling
        binding.pieChart.setEntryLabelColor(Color.BLACK);
        binding.pieChart.setEntryLabelTypeface(regularTypeface);
        binding.pieChart.setEntryLabelTextSize(10f);
    }

    private SpannableString buildCenterText() {
        SpannableString s = new SpannableString(getResources().getString(R.string.count_tongji));
        // Scales the whole center string to 1.2 times the base text size.
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
        return s;
    }

    private void loadPieData() {
        // Sums the count column over records whose creation date lies within startTime and
        // endTime; the result drives both the tier badge and the slice split.
        totalCount = n.a(j.b(AppDetailProperties.countProperty))
                .a(AppDetail.class)
                .a(AppDetailProperties.createDateProperty.a(startTime))
                .a(AppDetailProperties.createDateProperty.c(endTime))
                .e();

        // Tier by day total: 200 or more gives the top badge, 100 to 199 the middle one, anything
        // lower the base one; for example 150 lands in the middle tier.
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

        // Five percent of the day total, truncated; a total of 300 gives 15. It is passed as a
        // count bound on the slice query, so small apps fall into the remainder slice.
        int showAmount = (int) (totalCount * 0.05);

        appRecords = QueryHelper.getInstance().queryListOrdered(AppDetail.class, AppDetailProperties.countProperty.c(), false,
                AppDetailProperties.createDateProperty.a(startTime),
                AppDetailProperties.createDateProperty.c(endTime),
                AppDetailProperties.countProperty.b(showAmount));

        ArrayList<PieEntry> entries = new ArrayList<>();

        int shownAmount = 0;
        // shownAmount sums the counts that got their own slice, so the remainder can be computed
        // below.
        for (AppDetail appRecord : appRecords) {
            shownAmount += appRecord.getCount();

            PieEntry entry = new PieEntry(appRecord.getCount(),
                    appRecord.getApp().getAppName(),
                    getResources().getDrawable(R.drawable.star));
            // The package name is what onValueSelected later uses to tell an app slice from the
            // remainder slice.
            entry.setPackageName(appRecord.getPackageName());
            entries.add(entry);
        }

        // Whatever the individual slices don't cover becomes one remainder slice; for a total of
        // 300 with 270 shown it is 30. When nothing remains, no remainder slice is added.
        int other = (int) (totalCount - shownAmount);
        if (other > 0)
            entries.add(new PieEntry(other, getResources().getString(R.string.other), getResources().getDrawable(R.drawable.star)));


        PieDataSet dataSet = new PieDataSet(entries, getResources().getString(R.string.app_list));
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        // The template palettes are joined into one long list so that many slices can get distinct
        // colors before the chart starts reusing them.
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
        // Values are drawn outside the slices, joined to them by two-part value lines whose
        // lengths are set just above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new DecimalAxisFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(lightTypeface);
        binding.pieChart.setData(data);

        // undo all highlights
        binding.pieChart.highlightValues(null);

        binding.pieChart.invalidate();

        binding.pieChart.animateXY(1400, 1400);
    }

    private void loadDailyStats() {
        // One query object is built here and reused; each pass adds its day bounds and sums the
        // count column.
        g_2<AppDetail> query = n.a(j.b(AppDetailProperties.countProperty)).a(AppDetail.class);

        // Walks 15 days, from 14 days ago up to today, so index 0 of dayStats is the oldest day
        // and the last index is today.
        for (int i = 14; i >= 0; i--) {
            // The day length fits in an int: 86,400,000 × 14 is about 1.2 billion, below the int
            // limit.
            long timeStamp = DayBounds.startOfToday() - 86400000 * i;
            long count = query
                    .a(AppDetailProperties.createDateProperty.a(timeStamp))
                    .a(AppDetailProperties.createDateProperty.c(timeStamp + 86400000))
                    .e();

            StatisticBean bean = new StatisticBean();
            bean.setDate(timeStamp);
            bean.setCount(count);

            dayStats.add(bean);
        }
    }

    private void loadHourlyStats() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        hourStats.clear();

        int index = 0;
        // Splits the shown day into 24 / hourInterval buckets starting at startTime.
        for (int i = 0; i < 24 / hourInterval; i++) {
            StatisticBean bean = new StatisticBean();

            // For i = 3 with two-hour buckets, begin is startTime + 21,600,000 ms (06:00) and end
            // is 8 hours in, labelled "6-8".
            long longBegin = startTime + hourInterval * 60 * 60 * 1000 * i;
            long longEnd = startTime + hourInterval * 60 * 60 * 1000 * i + hourInterval * 60 * 60 * 1000;

            // Only buckets that have already started are kept, so today's chart stops at the
            // current bucket while past days get all 12.
            if (System.currentTimeMillis() >= longBegin) {
                // Counts history rows by the size of the fetched list rather than by summing a
                // column, unlike the pie and line charts.
                int hourlyCount = QueryHelper.getInstance().queryList(HWAppHistory.class,
                        HWAppHistory_Table.createDate.b(longBegin),
                        HWAppHistory_Table.createDate.c(longEnd))
                        .size();
                bean.setCount(hourlyCount);

                bean.setDuration(hourInterval * i + "-" + (hourInterval * i + hourInterval));

                hourStats.add(bean);
            }

        }

        // Entries are numbered 0 to n-1 in bucket order, matching the hourStats indexes used for
        // axis labels.
        for (StatisticBean bean : hourStats) {
            entries.add(new BarEntry(index, bean.getCount()));
            index++;
        }

        // After the first load the existing data set is updated in place and both data and chart
        // are notified; this is the path that day navigation takes.
        if (binding.barChart.getData() != null &&
                binding.barChart.getData().getDataSetCount() > 0) {

            BarDataSet set = (BarDataSet) binding.barChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            binding.barChart.getData().notifyDataChanged();
            binding.barChart.notifyDataSetChanged();

        } else {

            int startColor1 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
            int startColor2 = ContextCompat.getColor(this, android.R.color.holo_blue_light);
            int startColor3 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
            int startColor4 = ContextCompat.getColor(this, android.R.color.holo_green_light);
            int startColor5 = ContextCompat.getColor(this, android.R.color.holo_red_light);

            List<GradientColor> gradientFills = new ArrayList<>();
            gradientFills.add(new GradientColor(startColor1, startColor1));
            gradientFills.add(new GradientColor(startColor2, startColor2));
            gradientFills.add(new GradientColor(startColor3, startColor3));
            gradientFills.add(new GradientColor(startColor4, startColor4));
            gradientFills.add(new GradientColor(startColor5, startColor5));

            // First load only: builds the data set with flat fills, since each GradientColor uses
            // one color for both its start and end.
            BarDataSet set1 = new BarDataSet(entries, getResources().getString(R.string.msg_消息通知时段分布));
            set1.setDrawIcons(false);
            set1.setGradientColors(gradientFills);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(lightTypeface);
            data.setBarWidth(0.9f);

            // Integer division of the bucket count: a full day of 12 buckets gives a zoom factor
            // of 2 on the x axis.
            float xRange = hourStats.size() / 6;
            binding.barChart.zoom(xRange, 1, 0, 0);
            binding.barChart.setData(data);
            binding.barChart.invalidate();

            // Scrolls so the last, most recent bucket is in view.
            binding.barChart.moveViewToX(index - 1);
        }


    }

    private void loadLineData() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        int startColor1 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int startColor2 = ContextCompat.getColor(this, android.R.color.holo_blue_light);
        int startColor3 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int startColor4 = ContextCompat.getColor(this, android.R.color.holo_green_light);
        int startColor5 = ContextCompat.getColor(this, android.R.color.holo_red_light);
        int endColor5 = ContextCompat.getColor(this, android.R.color.darker_gray);

        List<GradientColor> gradientFills = new ArrayList<>();
        gradientFills.add(new GradientColor(startColor1, startColor1));
        gradientFills.add(new GradientColor(startColor2, startColor2));
        gradientFills.add(new GradientColor(startColor3, startColor3));
        gradientFills.add(new GradientColor(startColor4, startColor4));
        gradientFills.add(new GradientColor(startColor5, startColor5));
        gradientFills.add(new GradientColor(endColor5, endColor5));

        ArrayList<Entry> values1 = new ArrayList<>();

        // Each day's count becomes a point whose x value is its index in dayStats, from 0 (oldest)
        // to 14 (today).
        for (int i = 0; i < dayStats.size(); i++) {
            values1.add(new Entry(i, dayStats.get(i).getCount()));
        }

        LineDataSet set1;
        set1 = new LineDataSet(values1, "");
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

        // Integer division: 15 days / 7 gives a horizontal zoom factor of 2, so about a week shows
        // at a time.
        final float xRange = dayStats.size() / 7;
        binding.lineChart.zoom(xRange, 1, 0, 0);
        binding.lineChart.setData(data);
        binding.lineChart.invalidate();

        // Scrolls to the last point, which is today.
        binding.lineChart.moveViewToX(values1.size() - 1);
    }

    @Override
    public void initView() {
        super.initView();

        // If the starting day is already today, there is no later day, so the next button starts
        // hidden.
        if (startTime == DayBounds.startOfToday()) {
            binding.btnNext.setVisibility(View.INVISIBLE);
        }

        setupPieChart();
        // Daily stats are loaded before setupChart so the line chart's label formatter receives a
        // filled list. The same hourStats list object is passed too, and loadHourlyStats refills
        // it in place instead of replacing it.
        loadDailyStats();
        // The trailing number is passed on to StatisticLabelFormatter together with the stats
        // list.
        setupChart(binding.barChart, hourStats, 1);
        setupChart(binding.lineChart, dayStats, 2);

        loadLineData();
        loadHourlyStats();

        binding.barChart.setExtraBottomOffset(5);

        showDate(startTime);
    }

    protected void setupChart(Chart<?> chart, List<StatisticBean> entries, int type) {

        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);


        // Axis setup applies only to bar and line charts; any other chart type only gets
        // description and touch settings.
        if (chart instanceof BarLineChartBase) {

            BarLineChartBase<?> mChart = (BarLineChartBase<?>) chart;

            mChart.setDrawGridBackground(false);

            // enable scaling and dragging
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setPinchZoom(false);


            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(regularTypeface);
            leftAxis.setTextSize(8f);
            leftAxis.setTextColor(Color.DKGRAY);
            // Left axis labels go through IntegerAxisFormatter, and the right axis is disabled
            // below, so only one value axis is drawn.
            leftAxis.setValueFormatter(new IntegerAxisFormatter());

            XAxis xAxis = mChart.getXAxis();
            xAxis.setTypeface(regularTypeface);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(8f);
            xAxis.setTextColor(Color.DKGRAY);
            xAxis.setValueFormatter(new StatisticLabelFormatter(entries, type));

            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

            mChart.animateXY(1500, 1500, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only pie slices open a detail screen; taps on other chart types are ignored.
        if (!(e instanceof PieEntry))
            return;

        Properties properties;
        Intent intent;
        int requestCode;

        PieEntry pieEntry = (PieEntry) e;

        // An app slice carries a package name, which is passed to the app detail screen; the
        // remainder slice has none and takes the else branch.
        if (!StringUtils.isEmpty(pieEntry.getPackageName())) {
            properties = new Properties();
            properties.setProperty("PackageName", pieEntry.getPackageName());
            StatService.setCommonKeyValueForKVEvent("Statistics_PieChartClick", properties);

            intent = new Intent(this, HWAppDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PackageName", pieEntry.getPackageName());
            intent.putExtras(bundle);
            requestCode = 100;
        } else {
            properties = new Properties();
            properties.setProperty("PackageName", "其它");
            StatService.setCommonKeyValueForKVEvent("Statistics_PieChartClick", properties);

            // Recomputes the same 5% threshold as loadPieData from the current totalCount, then
            // queries this day's records bounded by that threshold and by zero, ordered by count,
            // and passes them to the other-apps screen under the "DATE" key.
            int showAmount = (int) (totalCount * 0.05);
            List<AppDetail> otherApps = QueryHelper.getInstance().queryListOrdered(AppDetail.class, AppDetailProperties.countProperty.c(), false,
                    AppDetailProperties.createDateProperty.a(startTime),
                    AppDetailProperties.createDateProperty.c(endTime),
                    AppDetailProperties.countProperty.c(showAmount),
                    AppDetailProperties.countProperty.b(0));

            intent = new Intent(this, HWOtherAppsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATE", (Serializable) otherApps);
            intent.putExtras(bundle);
            requestCode = 101;

        }

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        super.initData();

        // The extras may be absent, in which case fromIntent keeps its false default and yesterday
        // is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromIntent = bundle.getBoolean("from", false);
        }

        regularTypeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        // Today runs from today's start to tomorrow's start, yesterday from yesterday's start to
        // today's start; either way the window is one day.
        if (fromIntent) {
            startTime = DayBounds.startOfToday();
            endTime = DayBounds.startOfTomorrow();
        } else {
            startTime = DayBounds.startOfYesterday();
            endTime = DayBounds.startOfToday();
        }

    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The empty title leaves the date text in the layout as the only heading.
        actionBar.setTitle("");
    }

    @Override
    public void initListener() {
        super.initListener();

        // All three buttons go through onClick, which switches on the view id.
        binding.btnPre.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu share item follows the same sharing guard as the share button.
        if (item.getItemId() == R.id.action_share) {
            if (!sharing)
                new ShareTask().execute(binding.rootLayout);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        Properties properties;
        String eventId;
        Date date;
        switch (view.getId()) {
            // Moving back is always allowed; it shows the next button again because a later day
            // now exists.
            case R.id.btn_pre:
                binding.btnNext.setVisibility(View.VISIBLE);
                startTime -= 86400000;
                endTime -= 86400000;

                properties = new Properties();
                date = new Date(startTime);
                properties.setProperty("Total", String.format("%d-%d-%d", date.getYear() + 1900, date.getMonth() + 1, date.getDate()));
                eventId = "Statistics_Pre";

                break;
            case R.id.btn_next:
                // Moving forward stops at today; reaching today after the shift hides the next
                // button.
                if (startTime != DayBounds.startOfToday()) {
                    startTime = startTime + 86400000;
                    endTime = endTime + 86400000;

                    if (startTime == DayBounds.startOfToday())
                        binding.btnNext.setVisibility(View.INVISIBLE);

                    properties = new Properties();
                    date = new Date(startTime);
                    properties.setProperty("Total", String.format("%d-%d-%d", date.getYear() + 1900, date.getMonth() + 1, date.getDate()));
                    eventId = "Statistics_Next";

                } else {
                    binding.btnNext.setVisibility(View.INVISIBLE);

                    return;
                }
                break;
            // Share and unknown ids return early, so they skip the event logging and the reloads
            // below.
            case R.id.btn_share:
                if (!sharing)
                    new ShareTask().execute(binding.rootLayout);

                return;
            default:
                return;
        }

        // Only day changes get here. They log a statistics event, then reload the pie and hourly
        // bars and the date label; the 15-day line chart does not depend on the window and is not
        // reloaded.
        StatService.setCommonKeyValueForKVEvent(eventId, properties);

        loadPieData();
        loadHourlyStats();
        showDate(startTime);
    }

    class ShareTask extends AsyncTask<View, Object, Uri> {
        /**
         * Renders the given view to a bitmap, saves it as a JPEG named by the current millisecond
         * time in the cache directory, and returns a FileProvider URI for it.
         */
        protected Uri saveScreenshot(View... views) {
            Bitmap bitmap = ImageUtils.view2Bitmap(views[0]);

            File dir = getCacheDir();
            File file = new File(dir, System.currentTimeMillis() + ".jpeg");
            ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);

            Uri uri = FileProvider.getUriForFile(StatisticsActivity.this, "com.youmi.android.addemo.fileProvider", file);

            return uri;
        }

        protected void sendShareIntent(Uri uri) {
            // Dismisses the progress dialog and clears the sharing flag before opening the
            // chooser.
            super.onPostExecute(uri);
            progressDialog.dismiss();
            sharing = false;

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, "Share");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the chosen app open the cached file through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share"));
        }


        @Override
        protected Uri doInBackground(View... voids) {
            // Runs off the main thread, so the bitmap encoding and file write do not block the UI.
            return saveScreenshot(voids);
        }

        @Override
        protected void onPostExecute(Uri uri) {
            sendShareIntent(uri);
        }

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
    }
}
