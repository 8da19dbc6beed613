// Stands in for MPAndroidChart 3.1.0-alpha: charts.PieChart, slices from the rotation angle with a hole, a
// centre text and entry labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, drawHole = true, drawCenterText = true, rotationEnabled = true, highlightPerTap = true;
    private float frictionCoef, holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f, entryLabelTextSize = 10f;
    private final float[] extraOffsets = new float[4];
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100, entryLabelColor = Color.WHITE;
    private Typeface centerTextTypeface, entryLabelTypeface;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left * dp;
        extraOffsets[1] = top * dp;
        extraOffsets[2] = right * dp;
        extraOffsets[3] = bottom * dp;
    }

    /**
     * The friction and rotation flags are only stored. Slices cannot be turned by dragging here,
     * which MPAndroidChart allows when rotation is enabled.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        frictionCoef = coef;
    }

    public void setCenterTextTypeface(Typeface tf) {
        centerTextTypeface = tf;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        entryLabelTypeface = tf;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private RectF circle() {
        float w = getWidth() - extraOffsets[0] - extraOffsets[2], h = getHeight() - extraOffsets[1] - extraOffsets[3];
        float r = Math.min(w, h) / 2 * 0.8f, cx = extraOffsets[0] + w / 2, cy = extraOffsets[1] + h / 2;
        return new RectF(cx - r, cy - r, cx + r, cy + r);
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (PieEntry e : set.values) sum += e.getY();
        return sum;
    }

    @Override
    protected void draw(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSetByIndex(0);
        float total = total(set), angle = rotationAngle;
        RectF c = circle();
        float r = c.width() / 2;
        int i = 0;
        for (PieEntry e : set.values) {
            float sweep = total == 0 ? 0 : e.getY() / total * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.color(i++));
            // The gap is taken as degrees off the end of each slice, while MPAndroidChart treats
            // slice space as a width in dp between slices.
            canvas.drawArc(c, angle, Math.max(0, sweep - set.sliceSpace / 2), true, paint);
            double mid = Math.toRadians(angle + sweep / 2);
            float lx = (float) (c.centerX() + Math.cos(mid) * r * 0.8f), ly = (float) (c.centerY() + Math.sin(mid) * r * 0.8f);
            if (e.getLabel() != null) text(canvas, e.getLabel(), lx, ly, entryLabelTextSize, entryLabelColor, entryLabelTypeface);
            float value = usePercentValues && total != 0 ? e.getY() / total * 100f : e.getY();
            if (data.drawValues) text(canvas, data.label(value, e, 0), lx, ly + entryLabelTextSize * dp, data.valueTextSize, data.valueTextColor, data.valueTypeface);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(c.centerX(), c.centerY(), r * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(c.centerX(), c.centerY(), r * holeRadius / 100f, paint);
        }
        if (drawCenterText) text(canvas, centerText.toString(), c.centerX(), c.centerY(), 12f, Color.DKGRAY, centerTextTypeface);
    }

    @Override
    protected Object[] entryAt(float x, float y) {
        RectF c = circle();
        float dx = x - c.centerX(), dy = y - c.centerY(), r = c.width() / 2;
        double dist = Math.hypot(dx, dy);
        if (!highlightPerTap || dist > r || (drawHole && dist < r * holeRadius / 100f)) return null;
        PieDataSet set = data.getDataSetByIndex(0);
        float total = total(set), angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float start = 0;
        for (int i = 0; i < set.values.size(); i++) {
            PieEntry e = set.values.get(i);
            start += total == 0 ? 0 : e.getY() / total * 360f;
            // The hit is reported and stored as the highlight, but draw never shifts the slice
            // outward, as MPAndroidChart does for a highlighted slice.
            if (angle < start) return new Object[]{e, new Highlight(i, e.getY(), 0)};
        }
        return null;
    }
}
