// Stands in for the float-ball library floatball.libarary (ProGuard name of utils.DensityUtil).
package floatball.libarary.d;

import android.content.Context;

public class b_2 {
    /** dip2px: dp to whole pixels, rounded. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
