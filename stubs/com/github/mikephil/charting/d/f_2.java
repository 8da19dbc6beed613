// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of formatter.IValueFormatter).
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.k.j_2;

public interface f_2 {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, j_2 viewPortHandler);
}
