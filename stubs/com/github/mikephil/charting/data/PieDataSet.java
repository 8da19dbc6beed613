// Stands in for MPAndroidChart 3.1.0-alpha: data.PieDataSet, slices with their colours and the spacing the
// app sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { OUTSIDE_SLICE }

    public float sliceSpace, selectionShift, line1Offset, line1Length, line2Length;
    public MPPointF iconsOffset;
    public Object yValuePosition;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * Stored as given, while the library clamps the space to 0 through 20 and converts it from dp
     * to pixels.
     */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        line1Offset = percent;
    }

    public void setValueLinePart1Length(float length) {
        line1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        line2Length = length;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }
}
