// Stands in for MPAndroidChart 3.1.0-alpha: data.DataSet, a labelled list of entries with its colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.model.GradientColor;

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

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    /** Each colour's start colour is used. */
    public void setGradientColors(List<GradientColor> gradientColors) {
        colors = new ArrayList<>();
        for (GradientColor g : gradientColors) colors.add(g.start);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int color(int index) {
        return colors.isEmpty() ? 0xFF3D8FD9 : colors.get(index % colors.size());
    }

    /**
     * Starts from 0, so a set of only negative values gives 0; the library's getYMax gives the
     * true maximum.
     */
    public float yMax() {
        float max = 0;
        for (E e : values) max = Math.max(max, e.getY());
        return max;
    }
}
