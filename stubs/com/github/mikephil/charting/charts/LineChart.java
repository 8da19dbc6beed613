// Stands in for MPAndroidChart 3.1.0-alpha: charts.LineChart, lines through the points, filled below if set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawData(Canvas canvas, LineData data, float[] w) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) set(i);
            if (set.values.isEmpty()) continue;
            Path line = new Path();
            for (Entry e : set.values) {
                if (line.isEmpty()) line.moveTo(px(e.getX()), py(e.getY()));
                else line.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.drawFilled) {
                Path fill = new Path(line);
                fill.lineTo(px(set.values.get(set.values.size() - 1).getX()), bottom());
                fill.lineTo(px(set.values.get(0).getX()), bottom());
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill is the line colour at half its alpha, where MPAndroidChart uses the
                // data set's own fill colour and fill alpha.
                paint.setColor(dim(set.color(0)));
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * dp);
            paint.setColor(set.color(0));
            canvas.drawPath(line, paint);
            for (Entry e : set.values) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleRadius * dp, paint);
                if (data.drawValues) text(canvas, data.label(e.getY(), e, i), px(e.getX()), py(e.getY()) - 6 * dp, set.valueTextSize, data.valueTextColor, data.valueTypeface);
            }
        }
    }
}
