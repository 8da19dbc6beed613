// Stands in for MPAndroidChart 3.1.0-alpha: highlight.Highlight.
package com.github.mikephil.charting.highlight;

public class Highlight extends com.github.mikephil.charting.e.d_2 {
    public Highlight(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }
}
