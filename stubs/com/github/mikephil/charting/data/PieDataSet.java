// Stands in for MPAndroidChart 3.1.0-alpha: data.PieDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends q {
    public enum ValuePosition { OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setIconsOffset(MPPointF offset) {
        a(offset);
    }

    public void a(ValuePosition position) {
        yValuePosition = position;
    }
}
