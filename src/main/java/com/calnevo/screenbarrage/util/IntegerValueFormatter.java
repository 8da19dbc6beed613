/*
 * Formats both chart entry values and axis labels with one DecimalFormat, so bars and axes show
 * the same text for the same number.
 */
package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class IntegerValueFormatter implements IAxisValueFormatter, IValueFormatter {

    protected DecimalFormat mFormat;

    public IntegerValueFormatter() {
        // The pattern groups digits by three and shows no fraction, e.g. 1234567.8f becomes
        // "1,234,568" after rounding; the separator comes from the default locale.
        mFormat = new DecimalFormat("###,###,##0");
    }

    public IntegerValueFormatter(DecimalFormat format) {
        // The caller's format is used as given for both kinds of value.
        mFormat = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }

    public int getDecimalDigits() {
        return 1;
    }
}
