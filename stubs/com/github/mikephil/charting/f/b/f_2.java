// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of interfaces.datasets.ILineDataSet).
package com.github.mikephil.charting.f.b;

public interface f_2 {
}
