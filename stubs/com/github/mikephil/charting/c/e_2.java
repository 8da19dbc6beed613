// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of components.Legend): the legend's settings, kept;
// the charts here draw no legend.
package com.github.mikephil.charting.c;

public class e_2 {
    public enum f_2 { TOP }

    public enum c_2 { RIGHT }

    public enum d_2 { VERTICAL }

    public boolean enabled = true, drawInside;
    public float xEntrySpace, yEntrySpace, yOffset;
    public Object verticalAlignment, horizontalAlignment, orientation;

    public void a(f_2 v) {
        verticalAlignment = v;
    }

    public void a(c_2 h) {
        horizontalAlignment = h;
    }

    public void a(d_2 o) {
        orientation = o;
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void b(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void a(float space) {
        xEntrySpace = space;
    }

    public void b(float space) {
        yEntrySpace = space;
    }

    public void c(float offset) {
        yOffset = offset;
    }
}
