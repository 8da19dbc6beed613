// Stands in for the float-ball library floatball.libarary: utils.DensityUtil.
package floatball.libarary.utils;

import android.content.Context;

public class DensityUtil extends floatball.libarary.d.b_2 {
    public static int dip2px(Context context, float dp) {
        return a(context, dp);
    }
}
