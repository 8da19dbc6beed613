// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of model.GradientColor): a bar or fill colour from start to end.
package com.github.mikephil.charting.i;

public class a_2 {
    public final int start, end;

    public a_2(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
