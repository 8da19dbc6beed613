// Stands in for MPAndroidChart 3.1.0-alpha: data.Entry, a point x, y with an optional icon and data object.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private final float x, y;
    private final Drawable icon;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null, null);
    }

    Entry(float x, float y, Drawable icon, Object data) {
        this.x = x;
        this.y = y;
        this.icon = icon;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
