/*
 * Formats y-axis values as whole numbers by casting, which truncates toward zero: 3.9 gives "3"
 * and -2.7 gives "-2".
 */
package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class IndexYAxisValueFormatter implements IAxisValueFormatter {

    public IndexYAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf((int) value);
    }
}
