// Stands in for MPAndroidChart 3.1.0-alpha: utils.ViewPortHandler, handed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
