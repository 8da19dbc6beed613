// Stands in for MPAndroidChart 3.1.0-alpha: charts.BarChart, bars with their values on top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bars are drawn without any highlight shading, unlike MPAndroidChart, which marks a
     * highlighted bar.
     */
    @Override
    void drawData(Canvas canvas, BarData data, float[] w) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = set(i);
            int n = 0;
            for (Entry e : set.values) {
                float half = (px(e.getX() + data.barWidth / 2) - px(e.getX() - data.barWidth / 2)) / 2;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.color(n++));
                canvas.drawRect(px(e.getX()) - half, py(e.getY()), px(e.getX()) + half, bottom(), paint);
                if (data.drawValues) text(canvas, data.label(e.getY(), e, i), px(e.getX()), py(e.getY()) - 3 * dp, data.valueTextSize, data.valueTextColor, data.valueTypeface);
            }
        }
    }
}
