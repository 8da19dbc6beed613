// Stands in for MPAndroidChart 3.1.0-alpha: components.Legend.
package com.github.mikephil.charting.components;

public class Legend extends com.github.mikephil.charting.c.e_2 {
    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { VERTICAL }

    public void setVerticalAlignment(LegendVerticalAlignment v) {
        verticalAlignment = v;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment h) {
        horizontalAlignment = h;
    }

    public void setOrientation(LegendOrientation o) {
        orientation = o;
    }

    public void setEnabled(boolean enabled) {
        a(enabled);
    }
}
