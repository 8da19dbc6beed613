// Stands in for MPAndroidChart 3.1.0-alpha: data.BarData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    public float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** In x units. */
    public void setBarWidth(float width) {
        barWidth = width;
    }
}
