// Stands in for MPAndroidChart 3.1.0-alpha: data.ChartData, the data sets of a chart and the style of the
// values drawn at their entries.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    public final List<T> dataSets;
    public float valueTextSize = 10f;
    public int valueTextColor = Color.BLACK;
    public Typeface valueTypeface;
    public boolean drawValues = true;
    private Object formatter;

    ChartData(List<? extends T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The charts read the sets afresh on each draw. */
    public void notifyDataChanged() {
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** The text drawn at an entry's value, through the formatter the app set. */
    public String label(float value, Entry entry, int dataSetIndex) {
        ViewPortHandler handler = new ViewPortHandler();
        if (formatter instanceof IValueFormatter) return ((IValueFormatter) formatter).getFormattedValue(value, entry, dataSetIndex, handler);
        return String.valueOf((int) value);
    }
}
