// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of formatter.IAxisValueFormatter).
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.c.a_2;

public interface d_2 {
    String getFormattedValue(float value, a_2 axis);
}
