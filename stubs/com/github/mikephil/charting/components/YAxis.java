// Stands in for MPAndroidChart 3.1.0-alpha: components.YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }
}
