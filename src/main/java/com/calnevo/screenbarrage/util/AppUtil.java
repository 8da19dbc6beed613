/*
 * Small helpers for confirmation dialogs, reading the market channel from manifest meta-data, and
 * checking whether a package is installed. Both dialog helpers use the same fixed heading and
 * warning icon, and set the message only when the given text is not empty. The first helper
 * supplies a cancel button that just dismisses the dialog. The second lets the caller choose both
 * button texts and listeners.
 */
package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.R;

public class AppUtil {
    /**
     * Confirm dialog with a fixed heading, a warning icon and a cancel button that only dismisses.
     * The title argument is applied only when it is not empty.
     */
    public static void showTipsDialog(Context context, String title, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        if (!StringUtils.isEmpty(title)) {
            builder.setMessage(title);
        }
        builder.setIcon(R.mipmap.icon_warning);
        builder.setPositiveButton("确定", okListener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog exitDialog = builder.create();
        exitDialog.show();
    }

    /**
     * Unlike the overload above, the caller supplies both button labels and the cancel listener.
     * The caller-supplied labels are used as given.
     */
    public static void showTipsDialog(Context context, String title, String okText, DialogInterface.OnClickListener okListener, String cancelText, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        if (!StringUtils.isEmpty(title)) {
            builder.setMessage(title);
        }
        builder.setIcon(R.mipmap.icon_warning);
        builder.setPositiveButton(okText, okListener);
        builder.setNegativeButton(cancelText, cancelListener);
        AlertDialog exitDialog = builder.create();
        exitDialog.show();

    }
    /**
     * Reads the BUGLY_APP_CHANNEL meta-data string from this app's own manifest entry. A missing
     * key yields null from the bundle. The fixed fallback string is returned only when the app's
     * own package cannot be found.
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
     * getPackageInfo with flags 0 throws NameNotFoundException when the package is not installed.
     * That case returns false and prints the stack trace each time.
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
