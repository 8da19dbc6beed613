// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of components.AxisBase): an axis that keeps its
// style and its label formatter and answers the label of a value.
package com.github.mikephil.charting.c;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class a_2 {
    public boolean enabled = true;
    public Typeface typeface;
    public float textSize = 10f;
    public int textColor = Color.BLACK;
    private Object formatter;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        a(enabled);
    }

    public void a(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTypeface(Typeface typeface) {
        a(typeface);
    }

    public void d(float size) {
        textSize = size;
    }

    public void b(int color) {
        textColor = color;
    }

    /** removeAllLimitLines: no limit lines are ever added here. */
    public void m() {
    }

    public void a(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The label drawn at value, through the formatter the app set. */
    public String label(float value) {
        if (formatter instanceof IAxisValueFormatter) return ((IAxisValueFormatter) formatter).getFormattedValue(value, (AxisBase) this);
        return String.valueOf(value);
    }
}
