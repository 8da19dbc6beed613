// Stands in for MPAndroidChart 3.1.0-alpha: model.GradientColor, a bar or fill colour from start to end.
package com.github.mikephil.charting.model;

public class GradientColor {
    public final int start, end;

    public GradientColor(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
