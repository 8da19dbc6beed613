// Stands in for MPAndroidChart 3.1.0-alpha: model.GradientColor.
package com.github.mikephil.charting.model;

public class GradientColor extends com.github.mikephil.charting.i.a_2 {
    public GradientColor(int start, int end) {
        super(start, end);
    }
}
