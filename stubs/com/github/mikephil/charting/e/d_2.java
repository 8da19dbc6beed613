// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of highlight.Highlight): the entry a tap selected.
package com.github.mikephil.charting.e;

public class d_2 {
    public final float x, y;
    public final int dataSetIndex;

    public d_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
