/*
 * Turns chart values into whole-number strings with digit grouping, serving both as an axis-label
 * formatter and as a formatter for values drawn on data points, so the same text appears in both
 * places.
 */
package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * y axis 实现十进制数据显示
 */

public class DecimalAxisFormatter implements IAxisValueFormatter, IValueFormatter {
    /**
     * The pattern has no fraction digits, so values are rounded to whole numbers, and groups of
     * three digits are split with the default locale's separator. For example, 12345.4 becomes
     * "12,345" where the separator is a comma.
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return decimalFormat.format(value);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return decimalFormat.format(value);
    }
}
