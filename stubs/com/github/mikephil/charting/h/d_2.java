// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of listener.OnChartValueSelectedListener).
package com.github.mikephil.charting.h;

import com.github.mikephil.charting.data.Entry;

public interface d_2 {
    void a(Entry e, com.github.mikephil.charting.e.d_2 h);

    void d_();
}
