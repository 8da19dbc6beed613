// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of utils.ViewPortHandler).
package com.github.mikephil.charting.k;

public class j_2 {
}
