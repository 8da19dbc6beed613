// Stands in for MPAndroidChart 3.1.0-alpha: charts.BarLineChartBase, a chart with an x axis below, a left y
// axis and a window on the x range set by zoom and moveViewToX.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    public boolean drawGridBackground = true, dragEnabled = true, scaleEnabled = true, pinchZoom;
    private float scaleX = 1f, viewX = Float.NEGATIVE_INFINITY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis can be set up but is never drawn, whereas MPAndroidChart draws it unless it
     * is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The drag, scale and pinch flags are only stored; this stub handles no drag or pinch
     * gestures, which MPAndroidChart does when they are enabled.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** The x window shows 1/scaleX of the range. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The factor replaces the current zoom, and scaleY, x and y are ignored; MPAndroidChart
        // multiplies the current zoom about the point x, y.
        this.scaleX = Math.max(1f, scaleX);
        invalidate();
    }

    /** The window starts at x, as far as the range allows. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    DataSet<?> set(int i) {
        return (DataSet<?>) data.getDataSetByIndex(i);
    }

    float xMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) for (Entry e : set(i).values) min = Math.min(min, e.getX());
        return min == Float.MAX_VALUE ? 0 : min;
    }

    float xMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) for (Entry e : set(i).values) max = Math.max(max, e.getX());
        return max == -Float.MAX_VALUE ? 0 : max;
    }

    float yMax() {
        float max = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) max = Math.max(max, set(i).yMax());
        return max <= 0 ? 1 : max;
    }

    /** The visible x window: first and last x value, half a unit beyond the entries. */
    float[] window() {
        float lo = xMin() - 0.5f, hi = xMax() + 0.5f, span = (hi - lo) / scaleX;
        float start = Math.max(lo, Math.min(viewX, hi - span));
        return new float[]{start, start + span};
    }

    float left() {
        return axisLeft.enabled ? 36 * dp : 8 * dp;
    }

    float bottom() {
        return getHeight() - 20 * dp - extraBottomOffset;
    }

    float px(float x) {
        float[] w = window();
        return left() + (x - w[0]) / (w[1] - w[0]) * (getWidth() - left() - 8 * dp);
    }

    float py(float y) {
        float top = 12 * dp;
        return bottom() - y / yMax() * (bottom() - top);
    }

    @Override
    protected void draw(Canvas canvas, T data) {
        float[] w = window();
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(dp);
        canvas.drawLine(left(), bottom(), getWidth() - 8 * dp, bottom(), paint);
        if (axisLeft.enabled) {
            for (int i = 0; i <= 2; i++) {
                float v = yMax() * i / 2;
                text(canvas, axisLeft.label(v), left() / 2, py(v), axisLeft.textSize, axisLeft.textColor, axisLeft.typeface);
            }
        }
        canvas.save();
        canvas.clipRect(left(), 0, getWidth(), getHeight());
        if (xAxis.enabled && data.getDataSetCount() > 0) {
            // a label that would touch the one before it is left out
            float end = Float.NEGATIVE_INFINITY;
            for (Entry e : set(0).values) {
                if (e.getX() < w[0] || e.getX() > w[1]) continue;
                String label = xAxis.label(e.getX());
                paint.setTextSize(xAxis.textSize * dp);
                paint.setTypeface(xAxis.typeface);
                float half = paint.measureText(label) / 2;
                if (px(e.getX()) - half < end + 4 * dp) continue;
                end = px(e.getX()) + half;
                text(canvas, label, px(e.getX()), bottom() + 14 * dp, xAxis.textSize, xAxis.textColor, xAxis.typeface);
            }
        }
        drawData(canvas, data, w);
        canvas.restore();
    }

    abstract void drawData(Canvas canvas, T data, float[] window);

    @Override
    protected Object[] entryAt(float x, float y) {
        Object[] best = null;
        float bestDist = 24 * dp;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : set(i).values) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Object[]{e, new Highlight(e.getX(), e.getY(), i)};
                }
            }
        }
        return best;
    }
}
