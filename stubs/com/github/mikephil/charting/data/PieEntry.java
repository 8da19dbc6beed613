// Stands in for MPAndroidChart 3.1.0-alpha: data.PieEntry, a slice value with its label (icons and data
// objects are not drawn here, so not kept) and the package name the app's fork adds.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private final String label;
    private String packageName;

    public PieEntry(float value) {
        this(value, null, null, null);
    }

    public PieEntry(float value, Object data) {
        this(value, null, null, data);
    }

    public PieEntry(float value, Drawable icon) {
        this(value, null, icon, null);
    }

    public PieEntry(float value, Drawable icon, Object data) {
        this(value, null, icon, data);
    }

    public PieEntry(float value, String label) {
        this(value, label, null, null);
    }

    public PieEntry(float value, String label, Object data) {
        this(value, label, null, data);
    }

    public PieEntry(float value, String label, Drawable icon) {
        this(value, label, icon, null);
    }

    public PieEntry(float value, String label, Drawable icon, Object data) {
        super(0, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
