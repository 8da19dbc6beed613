// Stands in for MPAndroidChart 3.1.0-alpha: data.PieData.
package com.github.mikephil.charting.data;

public class PieData extends p {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
