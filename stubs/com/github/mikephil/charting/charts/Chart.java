// Stands in for MPAndroidChart 3.1.0-alpha: charts.Chart, a view that keeps its data, draws it plainly
// (animations are a no-op) and reports a tap on an entry to the listener the app set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener listener;
    protected Highlight[] highlighted;
    protected float extraBottomOffset;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float dp;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The description and legend are kept for setup but never drawn, unlike MPAndroidChart, which
     * draws both when enabled.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * The highlights are stored and trigger a redraw, but no chart in this stub draws them, while
     * MPAndroidChart marks highlighted entries.
     */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void animateXY(int durationX, int durationY) {
    }

    public void animateXY(int durationX, int durationY, Easing.EasingOption x, Easing.EasingOption y) {
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset * dp;
    }

    /** The entry drawn at x, y with its highlight, or null. */
    protected abstract Object[] entryAt(float x, float y);

    protected abstract void draw(Canvas canvas, T data);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) draw(canvas, data);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Object[] hit = entryAt(event.getX(), event.getY());
            if (hit == null) {
                highlighted = null;
                if (listener != null) listener.onNothingSelected();
            } else {
                Highlight h = (Highlight) hit[1];
                highlighted = new Highlight[]{h};
                if (listener != null) listener.onValueSelected((Entry) hit[0], h);
            }
            invalidate();
        }
        return true;
    }

    protected void text(Canvas canvas, String s, float x, float y, float size, int color, android.graphics.Typeface tf) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * dp);
        paint.setColor(color);
        paint.setTypeface(tf);
        canvas.drawText(s, x, y, paint);
    }

    static int dim(int color) {
        return Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color));
    }
}
