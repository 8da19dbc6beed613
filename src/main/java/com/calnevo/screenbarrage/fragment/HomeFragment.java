/*
 * Builds the home screen: two animated tickers with today's totals, plus a pie chart and a bar
 * chart of per-app counts split by a threshold of 5% of AppItemRepository.getCount. onCreate
 * stores the activity as context, and onCreateView inflates and binds the layout once and runs
 * init, which reads data, styles the tickers, wires clicks and sets up views in that order.
 * onResume then updates the access label and reloads both charts on every resume. Tapping a slice
 * or bar opens app details or the other-apps list, and the clickable layouts open settings or
 * other activities while logging StatService events.
 */
package com.calnevo.screenbarrage.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWAppDetailActivity;
import com.calnevo.screenbarrage.activity.HWHelperActivity;
import com.calnevo.screenbarrage.activity.HWMonitorActivity;
import com.calnevo.screenbarrage.activity.HWOtherAppsActivity;
import com.calnevo.screenbarrage.activity.HWSelectAppActivity;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.activity.StatisticsActivity;
import com.calnevo.screenbarrage.binding.FragmentHomeBinding;
import com.calnevo.screenbarrage.db.AppDetail;
import com.calnevo.screenbarrage.db.AppDetailProperties;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.AppItemColumns;
import com.calnevo.screenbarrage.db.AppItemRepository;
import com.calnevo.screenbarrage.db.QueryHelper;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.DecimalAxisFormatter;
import com.calnevo.screenbarrage.util.IntegerAxisFormatter;
import com.calnevo.screenbarrage.util.SharedPrefs;
import com.calnevo.screenbarrage.util.StatisticLabelFormatter;
import com.calnevo.screenbarrage.util.StringUtils;
import com.calnevo.screenbarrage.model.StatisticBean;
import com.calnevo.screenbarrage.model.UserBmob;
import com.raizlabs.android.dbflow.d.a.j;
import com.raizlabs.android.dbflow.d.a.n;
import com.tencent.stat.StatService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class HomeFragment extends Fragment implements View.OnClickListener, OnChartValueSelectedListener {


    protected UserBmob user;
    protected Typeface regularTypeface;
    protected Typeface lightTypeface;
    /**
     * Created in initData and used by the overlay dialog's confirm button.
     */
    floatball.libarary.FloatPermissionManager permissionManager;
    /**
     * Starts as AppItemRepository.getCount in initData and is raised by onCountIncreased; it
     * decides whether the no-data layout or the count layout is shown.
     */
    int todayCount = 0;

    /**
     * Parallel to the bar entries: element i holds the label and count of the bar at x = i, and
     * the same instance is passed to the x-axis formatter in setupChart.
     */
    List<StatisticBean> statisticList = new ArrayList<>();
    private FragmentHomeBinding binding;
    private Context context;
    private View rootView;

    /**
     * Shows a prompt only while the notification listener is off. Confirm opens the
     * notification-access settings, and the other button opens HWHelperActivity. Any exception is
     * printed and swallowed, so a failure here does not stop setupViews.
     */
    private void showAccessDialog() {
        try {
            if (!AppHelper.isNotificationListenerEnabled()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage(R.string.access_tips);
                dialog.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                AppHelper.openNotificationAccessSettings(context);
                                dialog.cancel();
                            }
                        });

                dialog.setNegativeButton(R.string.see_tips,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                startActivity(new Intent(context, HWHelperActivity.class));
                            }
                        });

                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showOverlayDialog() {
        // Settings.canDrawOverlays exists only from API 23, so older versions never show this
        // prompt.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage(R.string.sys_alter_tips);
                dialog.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // "showOverlay" is stored as true right after the request is made,
                                // without checking its outcome.
                                permissionManager.applyPermission(context);
                                SharedPrefs.putBoolean("showOverlay", true);
                            }
                        });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }
        }

    }

    private void setupPieChart() {
        binding.pieChart.setUsePercentValues(false);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(5, 10, 5, 5);

        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        binding.pieChart.setCenterTextTypeface(lightTypeface);
        binding.pieChart.setCenterText(createCenterText());

        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.WHITE);

        binding.pieChart.setTransparentCircleColor(Color.WHITE);
        binding.pieChart.setTransparentCircleAlpha(110);

        // The hole at 58% and the translucent ring at 61% of the radius leave a 3% white band,
        // drawn at alpha 110, around the hole.
        binding.pieChart.setHoleRadius(58f);
        binding.pieChart.setTransparentCircleRadius(61f);

        binding.pieChart.setDrawCenterText(true);

        binding.pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.setHighlightPerTapEnabled(true);

        // Slice taps go to onValueSelected.
        binding.pieChart.setOnChartValueSelectedListener(this);

        Legend l = binding.pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend is configured and then hidden, so slice names appear only as entry labels.
        l.setEnabled(false);

        // entry label styling
        binding.pieChart.setEntryLabelColor(Color.BLACK);
        binding.pieChart.setEntryLabelTypeface(regularTypeface);
        binding.pieChart.setEntryLabelTextSize(10f);
    }

    private SpannableString createCenterText() {
        SpannableString s = new SpannableString(getResources().getString(R.string.count_tongji));
        s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
        return s;
    }

    /**
     * 更新界面数量
     */
    private void updateCountViews() {
        // Both counts are refreshed together; an exception at any step is printed, and the views
        // keep whatever state the earlier steps set.
        try {
            // Zero apps shows the no-data layout in place of the count layout, though both tickers
            // are still updated.
            if (todayCount == 0) {
                binding.layNoData.setVisibility(View.VISIBLE);
                binding.layCount.setVisibility(View.GONE);
            } else {
                binding.layNoData.setVisibility(View.GONE);
                binding.layCount.setVisibility(View.VISIBLE);
            }
            binding.tickerAppCount.setText("" + todayCount);

            // The window runs from the start of today to the start of tomorrow, and both values
            // are passed to the query as bounds on createDateProperty.
            long startOfToday = DayBounds.startOfToday();
            long endOfToday = DayBounds.startOfTomorrow();
            long todayMsgCount = n.a(j.b(AppDetailProperties.countProperty))
                    .a(AppDetail.class)
                    .a(AppDetailProperties.createDateProperty.a(startOfToday))
                    .a(AppDetailProperties.createDateProperty.c(endOfToday))
                    .e();
            binding.tickerMsgCount.setText("" + todayMsgCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the pie chart from scratch each time onResume calls it.
     */
    private void loadPieChart() {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // The threshold is 5% of the item count, truncated: 250 items give 12, and any count under
        // 20 gives 0.
        int greaterCount = (int) (AppItemRepository.getCount(context) * 0.05);
        binding.tvGreater.setText(getString(R.string.msg_greater));

        int countTotal = 0;
        List<AppInfo> queryResult = QueryHelper.getInstance().queryListOrdered(
                AppInfo.class, AppItemColumns.countProperty.c(), false, AppItemColumns.countProperty
                        .b(greaterCount));
        // Each returned app becomes a slice sized by getSortOrder and carries its package name so
        // a tap can open its details; the sizes are also summed into countTotal.
        for (AppInfo item : queryResult) {
            countTotal = countTotal + item.getSortOrder();
            PieEntry pieEntry = new PieEntry(item.getSortOrder(), item.getAppName(), getResources()
                    .getDrawable(R.drawable.star));
            pieEntry.setPackageName(item.getPackageName());
            entries.add(pieEntry);
        }
        // Whatever the listed apps do not account for becomes one extra slice. For example,
        // getCount 250 with listed sortOrders summing to 180 leaves a slice of 70, while a result
        // of 0 or less adds no slice. Unlike the app slices, this one gets no package name, and
        // onValueSelected uses an empty package name to open the other-apps list.
        int othersCount = AppItemRepository.getCount(context) - countTotal;
        if (othersCount > 0)
            entries.add(new PieEntry(othersCount, getResources().getString(R.string.other),
                    getResources().getDrawable(
                            R.drawable.star)));

        PieDataSet dataSet = new PieDataSet(entries, getResources().getString(R.string.app_list));
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Five ColorTemplate palettes and holo blue are chained, and slices take colors in this
        // order, wrapping around when there are more slices than colors.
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
        // Values are drawn outside their slices on leader lines whose two parts use the lengths
        // set above.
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

        // The 1400 ms animation on each axis replays on every reload.
        binding.pieChart.animateXY(1400, 1400);
    }

    /**
     * Uses the same 5% threshold as loadPieChart, passing it through countProperty.c together with
     * countProperty.b(0).
     */
    private void loadBarChart() {
        int totalCount = AppItemRepository.getCount(context);
        int greaterCount = (int) (totalCount * 0.05);
        // The label shows the threshold itself, for example 12 for 250 items.
        binding.tvLess.setText(getString(R.string.msg_less, greaterCount));

        List<AppInfo> queryResult = QueryHelper.getInstance().queryListOrdered(
                AppInfo.class, AppItemColumns.countProperty.c(), false, AppItemColumns.countProperty
                        .b(0), AppItemColumns.countProperty.c(greaterCount));

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        // statisticList is rebuilt in the same loop as the entries, so index i of the list always
        // matches the bar at x = i.
        statisticList.clear();
        int i = 0;
        for (AppInfo item : queryResult) {
            StatisticBean bean = new StatisticBean();
            bean.setCount(item.getSortOrder());
            bean.setLabel(item.getAppName());
            BarEntry barEntry = new BarEntry(i, bean.getCount());
            barEntry.setPackageName(item.getPackageName());
            values.add(barEntry);
            statisticList.add(bean);
            i++;
        }

        BarData data;

        // After the first load, the existing data set only gets new values and both notify calls,
        // so the colors, bar width and zoom from the first load are kept.
        if (binding.barChart.getData() != null &&
                binding.barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) binding.barChart.getData().getDataSetByIndex(0)).setValues(values);
            binding.barChart.getData().notifyDataChanged();
            binding.barChart.notifyDataSetChanged();
        } else {

            // First load only: builds a data set with six gradients whose start and end colors
            // match, so each one is a flat color.
            BarDataSet set = new BarDataSet(values, "");
            set.setDrawIcons(false);
            int startColor = ContextCompat.getColor(context, android.R.color.holo_orange_light);
            int startColor2 = ContextCompat.getColor(context, android.R.color.holo_blue_light);
            int startColor3 = ContextCompat.getColor(context, android.R.color.holo_purple);
            int startColor4 = ContextCompat.getColor(context, android.R.color.holo_green_light);
            int startColor5 = ContextCompat.getColor(context, android.R.color.holo_red_light);
            int endColor5 = ContextCompat.getColor(context, android.R.color.darker_gray);
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor, startColor));
            gradientColors.add(new GradientColor(startColor2, startColor2));
            gradientColors.add(new GradientColor(startColor3, startColor3));
            gradientColors.add(new GradientColor(startColor4, startColor4));
            gradientColors.add(new GradientColor(startColor5, startColor5));
            gradientColors.add(new GradientColor(endColor5, endColor5));
            set.setGradientColors(gradientColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(lightTypeface);
            data.setBarWidth(0.9f);


            // statisticList.size() / 6 is integer division before widening to float: 14 apps give
            // 2.0, and 5 apps give 0.0; the zoom is applied before the data is set.
            float barWidth = statisticList.size() / 6;
            binding.barChart.zoom(barWidth, 1f, 0, 0);
            binding.barChart.setData(data);
            binding.barChart.invalidate();
        }
    }

    /**
     * Applies shared styling. Only BarLineChartBase charts get axes, formatters, animation and the
     * selection listener; other charts just lose the description and get touch enabled.
     */
    protected void setupChart(Chart<?> chart, List<StatisticBean> list, int position) {
        // no description text
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);
        if (chart instanceof BarLineChartBase) {

            BarLineChartBase mChart = (BarLineChartBase) chart;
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
            leftAxis.setValueFormatter(new IntegerAxisFormatter());

            XAxis xAxis = mChart.getXAxis();
            xAxis.setTypeface(regularTypeface);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(8f);
            xAxis.setTextColor(Color.DKGRAY);

            // The formatter receives statisticList, which loadBarChart later clears and refills in
            // place rather than replacing.
            xAxis.setValueFormatter(new StatisticLabelFormatter(list, position));

            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

            // The 1500 ms ease-in-sine animation on both axes is applied once, at setup.
            mChart.animateXY(1500, 1500, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);

            mChart.setOnChartValueSelectedListener(this);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.d("TAG", "onValueSelected");

        if (e instanceof PieEntry) {
            Intent intent;
            Bundle bundle;

            // Each pie tap is logged as a Statistics_PieChartClick event, carrying either the
            // package name or a fixed value for the slice without one.
            Properties p = new Properties();
            PieEntry pieEntry = (PieEntry) e;
            if (StringUtils.isEmpty(pieEntry.getPackageName())) {
                p.setProperty("Home_PieChartClick", "其它");
                StatService.setCommonKeyValueForKVEvent("Statistics_PieChartClick", p);

                // Recomputes the same 5% threshold as the chart loaders, so the other-apps screen
                // gets a list from the same query arguments as loadBarChart, given in swapped
                // order.
                int totalCount = AppItemRepository.getCount(context);
                int greaterCount = (int) (totalCount * 0.05);
                List<AppInfo> queryResult = QueryHelper.getInstance().queryListOrdered(
                        AppInfo.class, AppItemColumns.countProperty.c(), false, AppItemColumns.countProperty
                                .c(greaterCount), AppItemColumns.countProperty.b(0));
                intent = new Intent(context, HWOtherAppsActivity.class);
                bundle = new Bundle();
                // The list is stored under "TOTAL", and the cast requires the list returned by
                // QueryHelper to implement Serializable at runtime.
                bundle.putSerializable("TOTAL", (Serializable) queryResult);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            } else {
                p.setProperty("Home_PieChartClick", pieEntry.getPackageName());
                StatService.setCommonKeyValueForKVEvent("Statistics_PieChartClick", p);

                intent = new Intent(context, HWAppDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("PackageName", pieEntry.getPackageName());
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
            }


        } else if (e instanceof BarEntry) {
            BarEntry barEntry = (BarEntry) e;
            // A bar entry with an empty getPackageName() opens nothing.
            if (StringUtils.isEmpty(barEntry.getPackageName())) {
                return;
            } else {
                Intent intent;
                Bundle bundle;

                intent = new Intent(context, HWAppDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("PackageName", barEntry.getPackageName());
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
            }


        } else {
            return;
        }

    }

    @Override
    public void onNothingSelected() {
        Log.d("TAG", "onNothingSelected");
    }

    /**
     * Order matters: initData sets the typefaces, the permission manager and todayCount, which
     * setupViews, its dialogs and its charts read; bindClickListeners needs the binding that
     * onCreateView sets before calling init.
     */
    public void init() {
        initData();
        initTickers();
        bindClickListeners();
        setupViews();
    }

    public void initData() {
        regularTypeface = Typeface.createFromAsset(context.getAssets(),
                "OpenSans-Regular.ttf");
        lightTypeface = Typeface.createFromAsset(context.getAssets(),
                "OpenSans-Light.ttf");

        permissionManager = new floatball.libarary.FloatPermissionManager();
        // This is the same count the chart loaders use as their total.
        todayCount = AppItemRepository.getCount(context);
    }


    public void initTickers() {
        binding.tickerAppCount.setTextSize(125f);
        binding.tickerAppCount.setTextColor(getResources().getColor(R.color.white));
        binding.tickerAppCount.setCharacterLists(com.robinhood.ticker.TickerUtils.provideNumberList());
        binding.tickerAppCount.setAnimationDuration(2000);
        binding.tickerAppCount.setAnimationInterpolator(new OvershootInterpolator());

        binding.tickerMsgCount.setTextSize(125f);
        binding.tickerMsgCount.setTextColor(getResources().getColor(R.color.white));
        binding.tickerMsgCount.setCharacterLists(com.robinhood.ticker.TickerUtils.provideNumberList());
        binding.tickerMsgCount.setAnimationDuration(2000);
        binding.tickerMsgCount.setAnimationInterpolator(new OvershootInterpolator());
    }

    public void bindClickListeners() {
        binding.layTips.setOnClickListener(this);
        binding.laySelect.setOnClickListener(this);
        binding.layMonitor.setOnClickListener(this);
        binding.layHelper.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        binding.btnSort.setOnClickListener(this);

    }

    /**
     * Runs once from init: fills in the counts, may show both permission dialogs, hides the helper
     * entry outside Chinese locales and styles both charts; chart data arrives later, in onResume.
     */
    public void setupViews() {
        updateCountViews();
        showAccessDialog();
        showOverlayDialog();
        // Any default language code containing "zh" keeps the helper entry visible.
        if (!Locale.getDefault().getLanguage().contains("zh")) {
            binding.layHelper.setVisibility(View.GONE);
        }

        setupPieChart();
        setupChart(binding.barChart, statisticList, 3);
    }

    /**
     * Adds one and re-runs updateCountViews, which also re-queries today's message count.
     */
    public void onCountIncreased() {
        todayCount = todayCount + 1;
        updateCountViews();
    }

    @Override
    public void onClick(View v) {

        // One empty Properties object is sent with whichever click event is logged.
        Properties p = new Properties();
        switch (v.getId()) {
            case R.id.lay_tips:

                // lay_tips logs under "Home_Helper", the same key that lay_helper uses.
                AppHelper.openNotificationAccessSettings(context);
                StatService.setCommonKeyValueForKVEvent("Home_Helper", p);
                break;
            case R.id.lay_monitor:
                startActivity(new Intent(context, HWMonitorActivity.class));
                StatService.setCommonKeyValueForKVEvent("Home_Monitor", p);
                break;
            case R.id.lay_helper:
                startActivity(new Intent(context, HWHelperActivity.class));
                com.tencent.stat.StatService.setCommonKeyValueForKVEvent("Home_Helper", p);
                break;
            case R.id.lay_select:
                startActivity(new Intent(context, HWSelectAppActivity.class));
                com.tencent.stat.StatService.setCommonKeyValueForKVEvent("Home_SelectApp", p);
                break;
            case R.id.btn_more:
                Intent intent = new Intent(context, StatisticsActivity.class);
                intent.putExtra("from", true);
                startActivity(intent);
                com.tencent.stat.StatService.setCommonKeyValueForKVEvent("Home_More", p);
                break;
            // btn_sort calls into the host activity, so this fragment must be hosted by
            // MainActivity, or the cast throws ClassCastException.
            case R.id.btn_sort:
                ((MainActivity) context).onSortClicked();

                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the host activity and is used for every Intent, dialog and repository call
        // here.
        context = getActivity();
        user = HWApplication.getInstance().getLoginUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding outlives view destruction, so later calls return the same rootView and init
        // runs only once.
        if (binding == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            binding = DataBindingUtil.bind(rootView);
            init();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The label is chosen again on every resume, so it reflects changes made in the
        // notification settings screen.
        if (!AppHelper.isNotificationListenerEnabled()) {
            binding.tvAccess.setText(R.string.open_access);
        } else {
            binding.tvAccess.setText(R.string.un_open_access);
        }

        // onCreateView has already set the binding by now; both charts reload on every resume, so
        // counts that changed while the user was away appear on return.
        if (binding.pieChart != null) {
            loadPieChart();
            loadBarChart();
        }
    }

}
