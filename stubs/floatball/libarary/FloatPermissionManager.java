// Stands in for the float-ball library floatball.libarary: FloatPermissionManager, the overlay permission,
// checked and asked for through the platform's overlay settings screen.
package floatball.libarary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class FloatPermissionManager {
    public boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the overlay settings screen for this app. */
    public void applyPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
