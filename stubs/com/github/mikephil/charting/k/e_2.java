// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of utils.MPPointF): a point.
package com.github.mikephil.charting.k;

public class e_2 {
    public float x, y;

    public e_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
