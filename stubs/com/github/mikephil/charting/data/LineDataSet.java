// Stands in for MPAndroidChart 3.1.0-alpha: data.LineDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends m implements ILineDataSet {
    public enum Mode { CUBIC_BEZIER }

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
