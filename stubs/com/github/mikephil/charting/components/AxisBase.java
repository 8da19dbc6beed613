// Stands in for MPAndroidChart 3.1.0-alpha: components.AxisBase.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends com.github.mikephil.charting.c.a_2 {
}
