// Stands in for MPAndroidChart 3.1.0-alpha: formatter.IAxisValueFormatter, the label of an axis value.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
