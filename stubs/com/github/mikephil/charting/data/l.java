// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of data.LineData).
package com.github.mikephil.charting.data;

import java.util.List;

public class l extends ChartData<com.github.mikephil.charting.f.b.f_2> {
    public l(List<? extends com.github.mikephil.charting.f.b.f_2> dataSets) {
        super(dataSets);
    }

    /** setDrawValues */
    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
