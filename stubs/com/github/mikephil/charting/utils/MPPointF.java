// Stands in for MPAndroidChart 3.1.0-alpha: utils.MPPointF.
package com.github.mikephil.charting.utils;

public class MPPointF extends com.github.mikephil.charting.k.e_2 {
    public MPPointF(float x, float y) {
        super(x, y);
    }
}
