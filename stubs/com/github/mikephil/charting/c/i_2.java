// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of components.YAxis).
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.AxisBase;

public class i_2 extends AxisBase {
    public enum a_2 { LEFT }
}
