// Stands in for MPAndroidChart 3.1.0-alpha: components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public Object position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
