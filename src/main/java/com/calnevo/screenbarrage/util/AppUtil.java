package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.b_2;

import com.blankj.utilcode.util.k;
import com.calnevo.screenbarrage.R;

/**
 * Dialog and package-manager helpers.
 */
public class AppUtil {
    /**
     * Confirm dialog with a fixed heading, a warning icon and a cancel button that only dismisses.
     * The title argument is applied only when k.a returns false.
     */
    public static void showTipsDialog(Context context, String title, DialogInterface.OnClickListener okListener) {
        b_2.a_2 builder = new b_2.a_2(context);
        builder.a("提示");
        if (!k.a(title)) {
            builder.b(title);
        }
        builder.b(R.mipmap.icon_warning);
        builder.a("确定", okListener);
        builder.b("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        b_2 exitDialog = builder.b();
        exitDialog.show();
    }

    /**
     * Same dialog, but the caller supplies both button texts and the cancel listener.
     */
    public static void showTipsDialog(Context context, String title, String okText, DialogInterface.OnClickListener okListener, String cancelText, DialogInterface.OnClickListener cancelListener) {
        b_2.a_2 builder = new b_2.a_2(context);
        builder.a("提示");
        if (!k.a(title)) {
            builder.b(title);
        }
        builder.b(R.mipmap.icon_warning);
        builder.a(okText, okListener);
        builder.b(cancelText, cancelListener);
        b_2 exitDialog = builder.b();
        exitDialog.show();

    }
    /**
     * Returns the BUGLY_APP_CHANNEL meta-data string; "wyp" comes back only when looking up this
     * app's own package fails.
     */
    public static String getMarketChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("BUGLY_APP_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "wyp";
        }

    }
    /**
     * True when the package manager finds the package; an unknown name is logged and gives false.
     */
    public static boolean isAppInstall(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }

    }

}
