// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of data.PieDataSet): slices with their colours and
// the spacing the app sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.k.e_2;

import java.util.List;

public class q extends DataSet<PieEntry> {
    public enum a_2 { OUTSIDE_SLICE }

    public float sliceSpace, selectionShift, line1Offset, line1Length, line2Length;
    public e_2 iconsOffset;
    public Object yValuePosition;

    public q(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void c(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void a(e_2 offset) {
        iconsOffset = offset;
    }

    public void d(float shift) {
        selectionShift = shift;
    }

    public void a(List<Integer> colors) {
        this.colors = colors;
    }

    public void e(float percent) {
        line1Offset = percent;
    }

    public void f(float length) {
        line1Length = length;
    }

    public void g(float length) {
        line2Length = length;
    }

    public void a(a_2 position) {
        yValuePosition = position;
    }
}
