// Stands in for the float-ball library floatball.libarary: utils.DensityUtil.
package floatball.libarary.utils;

import android.content.Context;

public class DensityUtil {
    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
