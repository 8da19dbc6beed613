// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of components.XAxis).
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.AxisBase;

public class h_2 extends AxisBase {
    public enum a_2 { BOTTOM }

    public Object position;

    public void a(a_2 position) {
        this.position = position;
    }
}
