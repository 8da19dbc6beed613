// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of data.LineDataSet): a line's points and style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class m extends DataSet<Entry> implements com.github.mikephil.charting.f.b.f_2 {
    public enum a_2 { CUBIC_BEZIER }

    public Object axisDependency, mode;
    public float lineWidth = 1f, circleRadius = 4f, valueTextSize = 9f;
    public boolean drawFilled, drawCircleHole = true;

    public m(List<Entry> values, String label) {
        super(values, label);
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void d(float width) {
        lineWidth = width;
    }

    public void c(float radius) {
        circleRadius = radius;
    }

    public void a(float size) {
        valueTextSize = size;
    }

    public void a(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void d(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void a(a_2 mode) {
        this.mode = mode;
    }
}
