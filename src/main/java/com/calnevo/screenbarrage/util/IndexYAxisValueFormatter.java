package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.c.a_2;
import com.github.mikephil.charting.d.d_2;

public class IndexYAxisValueFormatter implements d_2 {

    public IndexYAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, a_2 axis) {
        // The cast truncates toward zero: 2.9 gives "2", and -2.9 gives "-2".
        return String.valueOf((int) value);
    }
}
