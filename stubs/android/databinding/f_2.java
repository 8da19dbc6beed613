// Stands in for android.databinding.DataBindingUtil under its ProGuard name f, as the app calls it.
package android.databinding;

import android.app.Activity;
import android.view.View;

public class f_2 {
    /** DataBindingUtil.bind(View). */
    public static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }

    /** DataBindingUtil.setContentView(Activity, int). */
    public static <T extends ViewDataBinding> T a(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
