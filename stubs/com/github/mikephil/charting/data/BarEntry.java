// Stands in for MPAndroidChart 3.1.0-alpha: data.BarEntry, with the package name the app's fork adds.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private String packageName;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
