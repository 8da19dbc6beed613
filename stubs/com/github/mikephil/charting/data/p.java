// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of data.PieData): one slice data set.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class p extends ChartData<q> {
    public p(q dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
