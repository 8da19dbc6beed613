// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of data.BarDataSet).
package com.github.mikephil.charting.data;

import java.util.List;

public class b_2 extends DataSet<BarEntry> implements com.github.mikephil.charting.f.b.a_2 {
    public b_2(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** setValues */
    public void c(List<BarEntry> values) {
        this.values = values;
    }
}
