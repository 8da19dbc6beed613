/*
 * Static helpers for the app's Android side: device identity, installed-app lists, a floating
 * quick-launch ball, update checks, a device record upload, system settings shortcuts and ranking
 * records. The device id is kept in SharedPrefs under "UUID" and is reused by the ranking
 * builders, so every caller sees one id per install once it is stored. App lists come from stored
 * AppInfo rows, and icons are attached by matching package names against PackageManager's
 * installed packages, since icons are not read from the stored rows. Update handling runs a Bmob
 * query for this package's VersionUpdate record, and showUpdateDialog re-checks the version
 * thresholds itself, so it can take any record. The static floatBall field is the only mutable
 * state held by the class.
 */
package com.calnevo.screenbarrage.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.AppDetail;
import com.calnevo.screenbarrage.db.AppDetailProperties;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.AppItemColumns;
import com.calnevo.screenbarrage.db.AppItemRepository;
import com.calnevo.screenbarrage.db.QueryHelper;
import com.calnevo.screenbarrage.listener.VersionUpdateCallback;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.Installation;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.model.VersionUpdate;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stateless apart from floatBall; every method is static and most reach the application through
 * HWApplication.getInstance() rather than a passed context.
 */
public class AppHelper {
    /**
     * Scans the installed list for the first package whose name equals appInfo's, sets that app's
     * icon on the same object and returns it; with no match the object comes back unchanged and
     * iconless. appInfo must be non-null whenever the list is non-empty, because its package name
     * is read on the first pass.
     */
    private static AppInfo attachAppIcon(AppInfo appInfo, PackageManager packageManager, List<PackageInfo> packageInfos) {
        for (int j = 0; j < packageInfos.size(); j++) {
            PackageInfo packageInfo = packageInfos.get(j);
            if (appInfo.getPackageName().equals(packageInfo.applicationInfo.packageName)) {
                Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
                appInfo.setIcon(icon);
                break;
            }
        }
        return appInfo;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceUuid() {
        final TelephonyManager tm = (TelephonyManager) HWApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = SharedPrefs.getString2("UUID");
        if (com.blankj.utilcode.util.StringUtils.isEmpty(tmDevice)) {
            try {
                tmDevice = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (com.blankj.utilcode.util.StringUtils.isEmpty(tmDevice) && com.blankj.utilcode.util.StringUtils.isEmpty(tmDevice)) {
                tmDevice = md5(UUID.randomUUID().toString());
            }
        }
        // Written back on every call, including when the value was just read, so the first id
        // produced is the one all later calls return.
        SharedPrefs.putString("UUID", tmDevice);
        return tmDevice;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceUuid(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.
                getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice = SharedPrefs.getString2("UUID");

        if (com.blankj.utilcode.util.StringUtils.isEmpty(tmDevice)) {
            try {
                tmDevice = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (com.blankj.utilcode.util.StringUtils.isEmpty(tmDevice) && com.blankj.utilcode.util.StringUtils.isEmpty(tmDevice)) {
                tmDevice = md5(UUID.randomUUID().toString());
            }
        }
        SharedPrefs.putString("UUID", tmDevice);
        return tmDevice;
    }

    /**
     * The account password: a random secret made once and kept on this device only, unlike the
     * uuid, which rankings and follows store where every client reads it.
     */
    public static String getDevicePassword() {
        String password = SharedPrefs.getString2("PASSWORD");
        if (com.blankj.utilcode.util.StringUtils.isEmpty(password)) {
            password = UUID.randomUUID().toString();
            // Saved only when newly generated, so the same password comes back on every later
            // call.
            SharedPrefs.putString("PASSWORD", password);
        }
        return password;
    }

    /**
     * Hashes the UTF-8 bytes and renders them as lowercase hex, always 32 characters for the
     * 16-byte digest.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF turns a signed byte such as -1 into 255 ("ff"); bytes below 16 need the
            // leading zero, so 0x0A becomes "0a" and not "a", keeping two digits per byte.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


    /** The float ball on screen, kept so that showing it again or switching it off removes it. */
    public static floatball.libarary.a_2 floatBall;

    /**
     * Builds a floating ball whose menu holds one entry per app from getTopApps, and each entry
     * launches its app; the calls on the manager run in the order shown here.
     */
    public static void showFloatBall(final Activity activity) {
        // floatBall
        if (floatBall != null) floatBall.hide();
        // Ball, menu and item sizes are given in dp (45, 180, 40) and converted to pixels for the
        // current screen density.
        int ballSize = floatball.libarary.utils.DensityUtil.dip2px(activity, 45);
        Drawable ballDrawable = floatball.libarary.d.a_2.a("ic_floatball", activity);
        final floatball.libarary.a.b_2 ballConfig = new floatball.libarary.a.b_2(ballSize, ballDrawable,
                floatball.libarary.a.b_2.a_2.RIGHT_CENTER);
        int menuSize = floatball.libarary.utils.DensityUtil.dip2px(activity, 180);//180dp
        int itemSize = floatball.libarary.utils.DensityUtil.dip2px(activity, 40);//40dp
        floatball.libarary.menu.b_2 menuConfig = new floatball.libarary.menu.b_2(menuSize, itemSize);

        // The static field takes the new manager before the app list is checked, so after the
        // early return below it still refers to this manager, which was never displayed.
        final floatball.libarary.a_2 floatBallManager = floatBall = floatball.libarary.a_2.a(activity.getApplicationContext(), ballConfig, menuConfig);
        //add items
        final List<AppInfo> beanList = getTopApps();
        // With no top apps the ball is not displayed at all.
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        floatBallManager.c();
        for (final AppInfo appInfo : beanList) {
            // Each menu item captures its own AppInfo, so a tap launches that item's package
            // through launchApp.
            floatBallManager.a(new floatball.libarary.menu.c_2(appInfo.getIcon()) {
                @Override
                public void a() {
                    launchApp(activity, appInfo.getPackageName());
                    floatBallManager.i();
                }
            });
        }
        floatBallManager.b();
        final floatball.libarary.FloatPermissionManager helper = new floatball.libarary.FloatPermissionManager();
        // Permission hooks for the floating window: the no-argument callback asks
        // FloatPermissionManager to apply for the permission and returns true, and the context
        // callback reports its checkPermission result.
        floatBallManager.a(new floatball.libarary.a_2.a_3() {
            @Override
            public boolean a() {
                requestPermission(activity);
                return true;
            }

            public void requestPermission(Activity activity) {
                helper.applyPermission(activity);
            }

            @Override
            public boolean a(Context context) {
                return helper.checkPermission(context);
            }
        });
        //display
        floatBallManager.h();


    }

    /**
     * Resolves the package's launch intent and starts it; any exception while doing so, such as
     * for a package that is no longer installed, ends in a long toast and not a crash.
     */
    public static void launchApp(Context context, String pkg) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            Intent launchIntentForPackage = packageManager.
                    getLaunchIntentForPackage(pkg);
            context.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Queries the single VersionUpdate row for this package name. onUpdateResult receives the row
     * only when a threshold is met; an error, an empty or null result, a null row, or both
     * thresholds below the local version all end in onCheckStart.
     */
    public static void checkUpdate(final VersionUpdateCallback callback) {
        BmobQuery<VersionUpdate> query = new BmobQuery<>();
        query.setLimit(1);
        query.addWhereEqualTo("packageName", com.blankj.utilcode.util.AppUtils.getAppPackageName());
        query.findObjects(new FindListener<VersionUpdate>() {
            @Override
            public void done(List<VersionUpdate> object, BmobException e) {
                // The BmobException is not inspected; only the returned list decides the outcome.
                if (object != null && object.size() > 0) {
                    final VersionUpdate update = object.get(0);
                    if (update == null) {
                        if (callback != null) {
                            callback.onCheckStart();
                        }
                        return;
                    }
                    // An update is reported when either threshold is at or above the local AppUtils.getAppVersionCode()
                    // value. For example, with a local value of 12, must 10 and suggest 12, it is
                    // reported; with must 10 and suggest 11, it is not.
                    if (update.getMustUpdateVersion() >= com.blankj.utilcode.util.AppUtils.getAppVersionCode()
                            || update.getSuggestUpdateVersion() >= com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
                        if (callback != null) {
                            callback.onUpdateResult(update);
                        }
                        return;
                    }
                }
                if (callback != null) {
                    callback.onCheckStart();
                }

            }
        });
    }


    /**
     * Shows nothing for a null record, for versions below both thresholds, or for a record without
     * a download url, so it can take any record without the caller filtering it first.
     */
    public static void showUpdateDialog(final VersionUpdate update, final Context context) {
        if (update == null) {
            return;
        }
        if (update.getMustUpdateVersion() >= com.blankj.utilcode.util.AppUtils.getAppVersionCode()
                || update.getSuggestUpdateVersion() >= com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
            // The record's app file must be non-null, because its url is read here and again when
            // the button is tapped.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(update.getAppFile().getUrl())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("发现新版本");
                builder.setMessage(update.getDescription());
                // The "later" button is added only when the mandatory threshold is below the local
                // version. With local 12, must 10 and suggest 12 the dialog can be dismissed; with
                // must 12 it has only the update button.
                if (update.getMustUpdateVersion() < com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
                    builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        // Opens the download url with ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK lets the
                        // start succeed when the context given is not an Activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update.getAppFile().getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                AlertDialog dialog = builder.create();
                // A mandatory update also blocks back-press and outside-touch dismissal, leaving
                // update as the only choice.
                if (update.getMustUpdateVersion() >= com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                }
                dialog.show();
            }
        }
    }

    /**
     * Loads the stored record for package p and attaches its icon; the full installed-package list
     * is fetched on every call just to find that one icon.
     */
    public static AppInfo loadAppByPackage(String p) {
        PackageManager packageManager = HWApplication.getInstance().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        return attachAppIcon(AppItemRepository.getAppItem(HWApplication.getInstance(), p), packageManager, packageInfos);
    }

    public static void wakeScreen(final Context context) {
        final KeyguardManager.KeyguardLock kl;
        KeyguardManager km =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard is off only while the screen is woken; it is re-enabled below.
        kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
        PowerManager pm =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl =
                pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, so releasing it
        // right away still leaves the screen woken.
        wl.acquire();
        wl.release();
        kl.reenableKeyguard();
    }

    /**
     * Substring test of this app's package name against the raw secure setting string; a null
     * setting, when no listener has been enabled, gives false.
     */
    public static boolean isNotificationListenerEnabled() {
        String pkgName = HWApplication.getInstance().getPackageName();
        final String flat = Settings.Secure.getString(HWApplication.getInstance().getContentResolver(),
                "enabled_notification_listeners");
        if (flat != null) {
            return flat.contains(pkgName);
        }
        return false;
    }

    /**
     * Returns the stored AppInfo rows from the count-ordered query with the selected condition,
     * each with its icon attached in place. Rows whose package is no longer installed keep no
     * icon, and null is returned only when the query itself returns null.
     */
    public static List<AppInfo> loadEnabledApps() {
        List<AppInfo> beanList = QueryHelper.getInstance()
                .
                        queryListOrdered(AppInfo.class, AppItemColumns.countProperty.c(), false, AppItemColumns.selectedProperty.a(true));
        final PackageManager packageManager = HWApplication.getInstance().getPackageManager();

        List<PackageInfo> packageList = packageManager.getInstalledPackages(0);
        if (beanList == null) {
            return null;
        }
        // Same matching as attachAppIcon, done inline so that one installed-package list serves
        // every row.
        for (AppInfo app : beanList) {
            for (int j = 0; j < packageList.size(); j++) {
                PackageInfo packageInfo = packageList.get(j);
                if (app.getPackageName().equals(packageInfo.applicationInfo.packageName)) {
                    Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
                    app.setIcon(icon);
                    break;
                }
            }
        }
        return beanList;
    }

    /**
     * Posts a notification with the default sound, vibration and lights.
     */
    public static void showNotification(Context context) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context);
        nb.setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("哈哈哈，我来了")
                .setTicker("哈哈哈，我来了" +
                        "哈哈哈，我来了" +
                        "哈哈哈，我来了" +
                        "哈哈哈，我来了" +
                        "哈哈哈，我来了" +
                        "哈哈哈，我来了" +
                        "哈哈哈，我来了" +
                        "哈哈哈，我来了")
                .setContentTitle("哈哈");
        // From Android O a notification needs a channel, so the "screenbarrage" channel is
        // registered before its id is set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "screenbarrage";
            String channelName = "screenbarrage";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // 向notification manager 提交channel
            manager.createNotificationChannel(channel);
            nb.setChannelId(channelId);
        }
        Notification n = nb.build();
        n.defaults = Notification.DEFAULT_ALL;//使用所有默认值，比如声音，震动，闪屏等等

        // The id is a random integer from 0 to 999, so successive notifications usually stack
        // instead of replacing one another, though two calls can draw the same id and overwrite.
        manager.notify((int) (Math.random() * 1000), n);

    }

    /**
     * Finds the Bmob Installation row for this install's installation id and updates it with the
     * given uuid and the current device details. No query is made when the installation id is
     * empty, and every outcome is only logged.
     */
    public static void uploadInstallation(final String _uuid) {
        final BmobQuery<Installation> query = new BmobQuery<>();
        final String id = BmobInstallationManager.getInstallationId();
        if (com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) id)) {
            return;
        }
        query.addWhereEqualTo("installationId", id);
        query.findObjectsObservable(Installation.class).subscribe(new rx.functions.Action1<List<Installation>>() {
            @Override
            public void call(List<Installation> installation) {
                // Only the first matching row is updated; when no row matches, the id is logged
                // and nothing is written.
                if (installation.size() > 0) {
                    Installation i = installation.get(0);
                    i.setUuid(_uuid);
                    // setVersionCode is given the app's version name string, not its numeric
                    // version code.
                    i.setVersionCode(com.blankj.utilcode.util.AppUtils.getAppVersionName());
                    i.setMarket(AppHelper.getInstallChannel(HWApplication.getInstance()));
                    i.setManufacturer(com.blankj.utilcode.util.DeviceUtils.getManufacturer());
                    i.setModel(com.blankj.utilcode.util.DeviceUtils.getModel());
                    i.setResWidth(ScreenUtil.getScreenWidth(HWApplication.getInstance()));
                    i.setResHeight(ScreenUtil.getScreenHeight(HWApplication.getInstance()));
                    i.setOsVersion(Build.VERSION.RELEASE);
                    i.updateObservable().subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            Log.d("AppUtil", "更新设备用户信息成功！");
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.d("AppUtil", "更新设备用户信息失败：" + throwable.getMessage());
                        }
                    });
                } else {
                    Log.d("AppUtil", "后台不存在此设备Id的数据，请确认此设备Id是否正确！\n" + id);
                }

            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.d("AppUtil", "查询设备数据失败：" + throwable.getMessage());
            }
        });
    }

    /**
     * Top apps come from the "TOP4" preference when it is set, as comma-separated package names
     * kept in that order: "a,b" gives the records for a then b. Otherwise the first four rows of
     * the count-ordered query are used.
     */
    public static List<AppInfo> getTopApps() {
        String s = SharedPrefs.getString2("TOP4");

        List<AppInfo> beanList = new ArrayList<>();
        final PackageManager packageManager = HWApplication.getInstance().getPackageManager();

        List<PackageInfo> packageList = packageManager.getInstalledPackages(0);
        if (!TextUtils.isEmpty(s)) {
            String[] split = s.split(",");
            for (String s_ : split) {
                // Every listed package is passed through, so the result has one entry per name in
                // the preference, whatever the number.
                beanList.add(attachAppIcon(AppItemRepository.getAppItem(HWApplication.getInstance(), s_), packageManager, packageList));
            }
            return beanList;
        }
        List<AppInfo> beanList1 = QueryHelper.getInstance()
                .queryListOrdered(AppInfo.class, AppItemColumns.countProperty.c(), false);
        List<AppInfo> top = new ArrayList<>();
        // Takes min(size, 4) rows: seven stored rows give four entries, two give two, and none
        // gives an empty list.
        for (int i = 0; i < (beanList1.size() > 4 ? 4 : beanList1.size()); i++) {
            top.add(attachAppIcon(beanList1.get(i), packageManager, packageList));
        }
        return top;
    }

    /**
     * Stores every app that has a launcher activity: a package with no row is inserted with its
     * label, package name and the system flag set to true, and an existing row gets its label
     * refreshed and the flag set to true.
     */
    public static void saveInstalledLaunchableApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent it = new Intent(Intent.ACTION_MAIN, null);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(it, 0);
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        // Launcher activities are matched to installed packages by package name, with a nested
        // scan of the installed list for each activity.
        for (int i = 0; i < resInfoList.size(); i++) {
            ResolveInfo info = resInfoList.get(i);
            for (int j = 0; j < packageList.size(); j++) {
                PackageInfo packageInfo = packageList.get(j);
                String pkgName = packageInfo.applicationInfo.packageName;
                if (pkgName.equals(info.activityInfo.packageName)) {
                    try {

                        AppInfo dbApp = QueryHelper.getInstance().querySingle(AppInfo.class,
                                AppItemColumns.packageNameProperty.a(packageInfo.applicationInfo.packageName));
                        if (dbApp == null) {
                            AppInfo app = new AppInfo();
                            CharSequence appName = pm.getApplicationLabel(packageInfo.applicationInfo);
                            app.setAppName(appName.toString());
                            app.setPackageName(packageInfo.applicationInfo.packageName);
                            app.setSystem(true);
                            app.save();
                        } else {
                            dbApp.setAppName(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
                            dbApp.setSystem(true);
                            dbApp.update();
                        }
                        // Stops scanning after the first matching package. The break sits inside
                        // the try, so after a failed save the scan goes on through the remaining
                        // packages.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds fresh AppInfo objects with icon, label and package name for each launcher activity,
     * taking the system flag from the stored row with the same package name when one exists;
     * stored rows are read only for that flag.
     */
    public static List<AppInfo> getLaunchableApps(Context context) {
        List<AppInfo> beanList = QueryHelper.getInstance()
                .
                        queryListOrdered(AppInfo.class, AppItemColumns.countProperty.c(), false);
        List<AppInfo> userAppList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent it = new Intent(Intent.ACTION_MAIN, null);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(it, 0);
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        for (int i = 0; i < resInfoList.size(); i++) {
            ResolveInfo info = resInfoList.get(i);
            for (int j = 0; j < packageList.size(); j++) {
                PackageInfo packageInfo = packageList.get(j);
                String pkgName = packageInfo.applicationInfo.packageName;
                if (pkgName.equals(info.activityInfo.packageName)) {
                    try {
                        AppInfo app = new AppInfo();
                        Drawable icon = pm.getApplicationIcon(packageInfo.applicationInfo);
                        app.setIcon(icon);
                        CharSequence appName = pm.getApplicationLabel(packageInfo.applicationInfo);
                        app.setAppName(appName.toString());
                        app.setPackageName(packageInfo.applicationInfo.packageName);
                        // A package with no stored row keeps the default system flag of a new
                        // AppInfo.
                        for (AppInfo item : beanList) {
                            if (app.getPackageName().equals(item.getPackageName())) {
                                app.setSystem(item.isSystem());
                                break;
                            }
                        }
                        userAppList.add(app);
                        // Moves on to the next launcher activity once its package has been matched
                        // and added.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return userAppList;
    }

    /**
     * Reaches the status bar service through reflection: ServiceManager.getService("statusbar")
     * yields a binder, its interface descriptor names the interface class, and the first nested
     * class is taken as the stub whose asInterface turns the binder into a callable object.
     */
    public static boolean toggleRecentApps() {
        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getService = serviceManagerClass.getMethod("getService", String.class);
            IBinder retbinder = (IBinder) getService.invoke(serviceManagerClass, "statusbar");
            String service = retbinder.getInterfaceDescriptor();
            Class<?> statusBarClass = Class.forName(service);
            Class<?> statusBarClass_stub = statusBarClass.getClasses()[0];
            Method asInterface = statusBarClass_stub.getMethod("asInterface", IBinder.class);
            Object statusbarObject = asInterface.invoke(null, retbinder);
            Method collapse = statusBarClass.getMethod("toggleRecentApps");
            collapse.setAccessible(true);
            collapse.invoke(statusbarObject);
            // True only once toggleRecentApps has been invoked; the listed reflection and remote
            // exceptions give false, while any other runtime exception propagates to the caller.
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openMarket() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + HWApplication.getInstance().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            HWApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            // When no activity handles market uris, the failure is shown as a short toast.
            e.printStackTrace();
            Toast.makeText(HWApplication.getInstance(), "您的手机上没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the notification listener access screen and returns whether an activity could be
     * started.
     */
    public static boolean openNotificationAccessSettings(Context context) {
        if ("SERVICE_TYPE_NOTIFICATION".equals("SERVICE_TYPE_ACCESSIBILITY")) {
            try {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        } else {
            try {
                // The settings action is tried first, and an ActivityNotFoundException moves on to
                // the explicit component below.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                //普通情况下找不到的时候需要再特殊处理找一次
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Fallback aimed straight at the settings app's notification access activity,
                    // with the extra that selects its fragment; false is returned only when this
                    // also fails.
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                    intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                    context.startActivity(intent);
                    return true;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return false;
            }
        }
    }

    /**
     * Builds the all-time ranking record from the local total count. A logged-in user supplies
     * avatar, background and nickname; otherwise the nickname is the fixed prefix plus the first
     * four characters of the device id.
     */
    public static HWSort buildTotalSort() {
        long count = AppItemRepository.getCount(HWApplication.getInstance());
        HWSort hwSort = new HWSort();
        hwSort.setCount(count);
        UserBmob user = HWApplication.getInstance().getLoginUser();
        if (user != null) {
            hwSort.setAvatar(user.getHeaderAvatar());
            hwSort.setBgUrl(user.getBackgroundImage());
            hwSort.setNickName(user.getNickName());
        } else {
            String uuid = getDeviceUuid();
            // The device id must be at least four characters; an MD5-generated id has 32, so
            // "3f9a..." yields the suffix "3f9a".
            hwSort.setNickName("弹幕侠-" + uuid.substring(0, 4));
        }
        // Timestamped with the start of today even for the total record, and tagged with the same
        // device id as uuid.
        hwSort.setCreateTime(DayBounds.startOfToday());
        hwSort.setType("TYPE_TOTAL");
        hwSort.setUuid(getDeviceUuid());
        return hwSort;
    }

    /**
     * Reads the "InstallChannel" meta-data value from this app's manifest; "main" is returned only
     * when the package lookup fails, while a missing key gives the value from Bundle.getString,
     * which is null.
     */
    public static String getInstallChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("InstallChannel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "main";
    }

    /**
     * Builds today's ranking record: the same profile and naming rules as buildTotalSort, but the
     * count comes from a query over AppDetail rows bounded by the start of today and the start of
     * tomorrow.
     */
    public static HWSort buildTodaySort() {
        long todayStart = DayBounds.startOfToday();
        long tomorrowStart = DayBounds.startOfTomorrow();
        // Both bounds come from DayBounds, so the count covers the current local day as DayBounds
        // defines it.
        long count = com.raizlabs.android.dbflow.d.a.n.a(com.raizlabs.android.dbflow.d.a.j.b(AppDetailProperties.countProperty))
                .a(AppDetail.class).
                        a(AppDetailProperties.createDateProperty.a(todayStart))
                .a(AppDetailProperties.createDateProperty.c(tomorrowStart))
                .e();
        HWSort hwSort = new HWSort();
        hwSort.setCount(count);
        UserBmob user = HWApplication.getInstance().getLoginUser();
        if (user != null) {
            hwSort.setAvatar(user.getHeaderAvatar());
            hwSort.setBgUrl(user.getBackgroundImage());
            hwSort.setNickName(user.getNickName());
        } else {
            String uuid = getDeviceUuid();
            hwSort.setNickName("弹幕侠-" + uuid.substring(0, 4));
        }
        hwSort.setCreateTime(DayBounds.startOfToday());
        hwSort.setType("TYPE_TODAY");
        hwSort.setUuid(getDeviceUuid());
        return hwSort;
    }

    /**
     * Runs the same query as checkUpdate but passes the first row straight to showUpdateDialog,
     * which applies the null, threshold and url checks; errors and empty results show nothing.
     */
    public static void checkAndShowUpdate(final Context context) {
        BmobQuery<VersionUpdate> query = new BmobQuery<>();
        query.setLimit(1);
        query.addWhereEqualTo("packageName", com.blankj.utilcode.util.AppUtils.getAppPackageName());
        query.findObjects(new FindListener<VersionUpdate>() {
            @Override
            public void done(List<VersionUpdate> object, BmobException e) {
                if (object != null && object.size() > 0) {
                    final VersionUpdate update = object.get(0);
                    AppHelper.showUpdateDialog(update, context);
                }
            }
        });
    }
}
