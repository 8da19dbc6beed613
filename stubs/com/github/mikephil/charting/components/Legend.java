// Stands in for MPAndroidChart 3.1.0-alpha: components.Legend, the legend's settings, kept; the charts here
// draw no legend.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { VERTICAL }

    public boolean enabled = true, drawInside;
    public float xEntrySpace, yEntrySpace, yOffset;
    public Object verticalAlignment, horizontalAlignment, orientation;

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
        this.enabled = enabled;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    /**
     * Stored as given, while the library's setYOffset converts the offset from dp to pixels.
     */
    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
