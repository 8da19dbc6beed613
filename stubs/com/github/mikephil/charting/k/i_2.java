// Stands in for MPAndroidChart 3.1.0-alpha (ProGuard name of utils.Utils): init keeps the screen density for
// the charts' sizes in dp.
package com.github.mikephil.charting.k;

import android.content.Context;

public class i_2 {
    public static float density = 1f;

    public static void a(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
