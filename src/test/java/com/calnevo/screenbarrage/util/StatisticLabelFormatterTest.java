package com.calnevo.screenbarrage.util;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.calnevo.screenbarrage.model.StatisticBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticLabelFormatterTest {

    @Test
    public void dateFormatterLabelsTheXAxisOfTheDailyChart() {
        // Two days with counts, set up as StatisticsActivity.setupChart does for its line of days.
        List<StatisticBean> days = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 5, 0, 0, 0);
        for (int i = 0; i < 2; i++) {
            StatisticBean bean = new StatisticBean();
            bean.setDate(day.getTimeInMillis());
            bean.setCount(7 + i);
            days.add(bean);
            entries.add(new BarEntry(i, bean.getCount()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication());
        chart.getDescription().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.m();
        leftAxis.d(8f);
        leftAxis.b(Color.DKGRAY);
        leftAxis.setValueFormatter(new IntegerAxisFormatter());
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new StatisticLabelFormatter(days, 2));
        chart.getAxisRight().setEnabled(false);
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        sets.add(new BarDataSet(entries, ""));
        chart.setData(new BarData(sets));

        chart.layout(0, 0, 600, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);

        List<String> texts = new ArrayList<>();
        ShadowCanvas shadow = Shadow.extract(canvas);
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        assertTrue(texts.toString(), texts.contains("3-5") && texts.contains("3-6"));
        // The left axis is labelled in whole numbers: half of 8 is "4".
        assertTrue(texts.toString(), texts.contains("4") && texts.contains("8"));
    }
}
