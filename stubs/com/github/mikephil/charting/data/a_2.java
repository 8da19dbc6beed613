// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of data.BarData).
package com.github.mikephil.charting.data;

import java.util.List;

public class a_2 extends ChartData<com.github.mikephil.charting.f.b.a_2> {
    public float barWidth = 0.85f;

    public a_2(List<? extends com.github.mikephil.charting.f.b.a_2> dataSets) {
        super(dataSets);
    }

    /** setBarWidth, in x units */
    public void a(float width) {
        barWidth = width;
    }
}
