// Stands in for MPAndroidChart 3.1.0-alpha: highlight.Highlight, the entry a tap selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    public final float x, y;
    public final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
