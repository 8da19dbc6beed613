// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of utils.Utils): init has nothing to set up, as the
// charts here read the screen density from their own context.
package com.github.mikephil.charting.k;

import android.content.Context;

public class i_2 {
    public static void a(Context context) {
    }
}
