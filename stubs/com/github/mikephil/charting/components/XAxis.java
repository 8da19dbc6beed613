// Stands in for MPAndroidChart 3.1.0-alpha: components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends com.github.mikephil.charting.c.h_2 {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
