// Stands in for MPAndroidChart 3.1.0-alpha: data.DataSet, a labelled list of entries with its colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.i.a_2;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    public List<E> values;
    public final String label;
    public List<Integer> colors = new ArrayList<>();
    public boolean drawIcons = true;

    DataSet(List<E> values, String label) {
        this.values = values == null ? new ArrayList<E>() : values;
        this.label = label;
    }

    /** setDrawIcons */
    public void c(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    /** setGradientColors: each colour's start colour is used. */
    public void b(List<? extends a_2> gradientColors) {
        colors = new ArrayList<>();
        for (a_2 g : gradientColors) colors.add(g.start);
    }

    public int color(int index) {
        return colors.isEmpty() ? 0xFF3D8FD9 : colors.get(index % colors.size());
    }

    public float yMax() {
        float max = 0;
        for (E e : values) max = Math.max(max, e.getY());
        return max;
    }
}
