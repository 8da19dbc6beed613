// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of interfaces.datasets.IBarDataSet).
package com.github.mikephil.charting.f.b;

public interface a_2 {
}
