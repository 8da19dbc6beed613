// Stands in for the Bmob cloud SDK's BmobInstallationManager: this device's installation id.
package cn.bmob.v3;

import android.content.Context;

public class BmobInstallationManager {
    public static String getInstallationId() {
        return Bmob.getContext().getSharedPreferences("bmob", Context.MODE_PRIVATE).getString("installationId", null);
    }
}
