// Stands in for MPAndroidChart 3.1.0-alpha: utils.ColorTemplate, colour lists for slices.
// The colours are this stand-in's own plain choices.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {0xFF8E6E5E, 0xFFB8A48C, 0xFF6F8C7A, 0xFF9E7A9A, 0xFF7A8FA6};
    public static final int[] JOYFUL_COLORS = {0xFFE0533D, 0xFFF0A030, 0xFFF2D03B, 0xFF5BB85C, 0xFF3D8FD9};
    public static final int[] PASTEL_COLORS = {0xFFA5C8E8, 0xFFF5B7B1, 0xFFC8E6C9, 0xFFFFE0B2, 0xFFD1C4E9};
    public static final int[] COLORFUL_COLORS = {0xFF1E88E5, 0xFFD81B60, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA};
    public static final int[] VORDIPLOM_COLORS = {0xFF7CB342, 0xFFFFB300, 0xFF00ACC1, 0xFFE53935, 0xFF5E35B1};

    /** The platform's holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
