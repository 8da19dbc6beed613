package com.calnevo.screenbarrage.util;

import android.app.Activity;
import android.content.Context;

import com.calnevo.screenbarrage.HWApplication;

/**
 * The older names of the device id, market, notification and recent-apps helpers of AppHelper,
 * and the mipmap lookup by name.
 */
public class HWUtil {

    public static String getDeviceId() {
        return AppHelper.getDeviceUuid();
    }

    public static String getDeviceId(Context context) {
        return AppHelper.getDeviceUuid(context);
    }

    public static int getMipmapId(String name) {
        Context context = HWApplication.getInstance();
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static void gotoMarket(Activity activity) {
        AppHelper.openMarket();
    }

    public static void sendNotify(Context context) {
        AppHelper.showNotification(context);
    }

    public static boolean showRecentlyApp() {
        return AppHelper.toggleRecentApps();
    }
}
