// Stands in for MPAndroidChart 3.1.0-alpha: interfaces.datasets.ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
