package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.d.d_2;
import com.github.mikephil.charting.d.f_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.k.j_2;

import java.text.DecimalFormat;

/**
 * One format serves both the chart value labels and the axis labels.
 */
public class IntegerValueFormatter implements d_2, f_2 {

    protected DecimalFormat mFormat;

    public IntegerValueFormatter() {
        // There are no fraction digits, and DecimalFormat rounds half-even by default: 1234567.8
        // gives "1,234,568", 2.5 gives "2", 3.5 gives "4".
        mFormat = new DecimalFormat("###,###,##0");
    }

    public IntegerValueFormatter(DecimalFormat format) {
        mFormat = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, j_2 viewPortHandler) {
        return mFormat.format(value);
    }

    @Override
    public String getFormattedValue(float value, a_2 axis) {
        return mFormat.format(value);
    }

    public int getDecimalDigits() {
        return 1;
    }
}
