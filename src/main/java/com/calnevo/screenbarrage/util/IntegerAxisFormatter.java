/*
 * Labels chart axis values as whole numbers by casting to int, which truncates toward zero, so 2.9
 * shows as "2" and -2.9 as "-2".
 */
package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class IntegerAxisFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return (int) value + "";
    }
}
