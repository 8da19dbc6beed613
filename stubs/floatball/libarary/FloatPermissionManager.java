// Stands in for the float-ball library floatball.libarary: FloatPermissionManager.
package floatball.libarary;

import android.content.Context;

public class FloatPermissionManager extends c_2 {
    public boolean checkPermission(Context context) {
        return a(context);
    }

    public void applyPermission(Context context) {
        b(context);
    }
}
