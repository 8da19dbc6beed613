// Stands in for MPAndroidChart 3.1.0-alpha: interfaces.datasets.IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
