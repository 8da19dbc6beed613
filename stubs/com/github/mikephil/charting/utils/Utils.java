// Stands in for MPAndroidChart 3.1.0-alpha: utils.Utils. init has nothing to set up, as the charts here
// read the screen density from their own context.
package com.github.mikephil.charting.utils;

import android.content.Context;

public class Utils {
    public static void init(Context context) {
    }
}
