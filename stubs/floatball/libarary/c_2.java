// Stands in for the float-ball library floatball.libarary (ProGuard name of FloatPermissionManager): the overlay permission,
// checked and asked for through the platform's overlay settings screen.
package floatball.libarary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class c_2 {
    /** checkPermission */
    public boolean a(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** applyPermission: opens the overlay settings screen for this app. */
    public void b(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
