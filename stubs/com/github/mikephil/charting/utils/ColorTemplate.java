// Stands in for MPAndroidChart 3.1.0-alpha: utils.ColorTemplate.
package com.github.mikephil.charting.utils;

public class ColorTemplate extends com.github.mikephil.charting.k.a_2 {
    public static final int[] LIBERTY_COLORS = a, JOYFUL_COLORS = b, PASTEL_COLORS = c, COLORFUL_COLORS = d, VORDIPLOM_COLORS = e;

    public static int getHoloBlue() {
        return a();
    }
}
