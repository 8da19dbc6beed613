// Stands in for MPAndroidChart 3.1.0-alpha: components.Description, the chart's description text (none is set).
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
