// Stands in for MPAndroidChart 3.1.0-alpha: components.AxisBase, an axis that keeps its style and its label
// formatter and answers the label of a value.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    public boolean enabled = true;
    public Typeface typeface;
    public float textSize = 10f;
    public int textColor = Color.BLACK;
    private Object formatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** No limit lines are ever added here. */
    public void removeAllLimitLines() {
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The label drawn at value, through the formatter the app set. */
    public String label(float value) {
        if (formatter instanceof IAxisValueFormatter) return ((IAxisValueFormatter) formatter).getFormattedValue(value, this);
        return String.valueOf(value);
    }
}
