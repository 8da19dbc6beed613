/*
 * Turns posted notifications from enabled apps into on-screen barrage toasts and keeps the
 * notification counters. onNotificationPosted filters out null, package-less, ongoing and
 * notification-less events before passing the rest to notifyReceive. notifyReceive continues only
 * when the database holds a selected HWAppItem row for the package. For such a row it bumps
 * today's and total counts in SortSingleton, creates a barrage record and sends two count-change
 * broadcasts. It then either fires the notification's own content intent or shows an
 * HWBarrageToast. deviceId is resolved once in onCreate, before any notification arrives.
 */
package com.calnevo.screenbarrage.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.db.BmobBlackApp;
import com.calnevo.screenbarrage.db.DBHelper;
import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.db.HWAppItem_Table;
import com.calnevo.screenbarrage.db.HWBlackApp;
import com.calnevo.screenbarrage.db.HWBlackApp_Table;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.SortSingleton;
import com.calnevo.screenbarrage.widget.HWBarrageToast;

import java.util.Properties;

public class MyNotificationService extends NotificationListenerService {

    /**
     * Login user read once in onCreate; it stays null when nobody is logged in, and is not
     * refreshed if the login changes later.
     */
    private UserBmob mUser;
    /**
     * Set in onCreate from the user's uuid, or from HWUtil.getDeviceId when that is empty.
     */
    private String deviceId;
    static String lastPkg;
    private static final String TAG = "NotificationListener";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");

        // The logged-in user's uuid is the device id. HWUtil.getDeviceId is used when there is no
        // user or when the uuid is empty.
        mUser = HWApplication.getInstance().getLoginUser();
        if (mUser != null) {
            deviceId = mUser.getUuid();
        }
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = HWUtil.getDeviceId(this);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i(TAG, "Notification removed");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        String pkg = sbn.getPackageName();
        if (StringUtils.isEmpty(pkg)) {
            return;
        }

        Log.i(TAG, pkg + ":" + sbn.getPostTime() + ",id:" + sbn.getId()
                + ",isOnGoing:"
                + sbn.isOngoing());

        if (sbn.isOngoing()) {// 常驻通知不处理
            return;
        }
        if (sbn.getNotification() == null) {
            return;
        }
        notifyReceive(this, sbn.getPackageName(), sbn.getNotification(), sbn.getPostTime());
    }

    @SuppressLint("NewApi")
    public void notifyReceive(Context context, String notification_pkg,
                              Notification notification, long postTime) {
        // Notifications without ticker text stop here, before the database lookup, so they are
        // neither counted nor shown, even for a selected package.
        if (notification == null || notification.tickerText == null || notification.tickerText.equals("")) {
            return;
        }
        // Both conditions must match, package name and selected set to true. A null result means
        // the package is not enabled, and the notification is dropped with no counter change,
        // record or broadcast.
        HWAppItem appItem=  DBHelper.getInstance()
                .findRow(HWAppItem.class,HWAppItem_Table.packageName.a(notification_pkg),HWAppItem_Table.selected.a(true));
        if (appItem != null) {
            String content=notification.tickerText.toString();
            Properties prop = new Properties();
            prop.setProperty("PackageName",notification_pkg);
            // Counters and the barrage record are updated before anything is shown. A notification
            // is therefore counted once even when the toast below fails or the content intent is
            // fired instead.
            SortSingleton.getInstance().incrementTodayData(1);
            SortSingleton.getInstance().incrementTotalData(1);
            SortSingleton.getInstance().createNewBarrage(appItem,notification_pkg,1);
            try {
                // Any receiver registered for these two action strings is told the counts changed.
                // The try block keeps a broadcast failure from stopping the display step below.
                Intent broadcast = new Intent("HWAppDetailActivityNOTIFY_COUNT_CHANGE");
                sendBroadcast(broadcast);
                Intent broadcast1 = new Intent("MainActivityNOTIFY_COUNT_CHANGE");
                sendBroadcast(broadcast1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!appItem.getSelected()) {
                return;
            }
            if (notification == null || notification.tickerText == null || notification.tickerText.equals("")) {
                return;
            }

            // When the package and ticker text match one of the fixed pairs, the notification's
            // content intent is sent instead of showing a toast. A CanceledException from an
            // already-cancelled intent is only printed, so no toast appears for that notification.
            if (showWXHongBao(notification_pkg, notification.tickerText.toString())) {
                try {
                    notification.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            } else {

                // The service's window manager is handed to HWBarrageToast. Exceptions from
                // building or showing the toast are caught so the listener keeps handling later
                // notifications.
                WindowManager windowManager = (WindowManager) getSystemService(
                        Context.WINDOW_SERVICE);
                try {
                    Properties prop1 = new Properties();
                    prop1.setProperty("PackageName",notification_pkg);
                    HWBarrageToast.makeText(context, appItem, notification, true, windowManager).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理过于重复的消息，在某些App特定处理
     */
    private boolean isRepeat(String pkg, String content, long postTime) {
        HWBlackApp appBlack =  DBHelper.getInstance().findRow(HWBlackApp.class,HWBlackApp_Table.packageName.a(pkg));
        if (appBlack == null) {
            appBlack = new HWBlackApp();
            appBlack.setDuration(500L);
            appBlack.setPackageName(pkg);
            appBlack.save();
        }

        long dur = appBlack.getDuration();
        long preTime = appBlack.getPreTime();
        int times = appBlack.getTimes();
        int maxTimes=appBlack.getMaxTimes();
        Log.i(TAG, ":" + pkg);
        long value = postTime - preTime;
        Log.i(TAG, ":Dur-" + dur + ",value:" + (value));
        if (preTime <= 0) {
            Log.i(TAG, ":next");
            appBlack.setPreTime(postTime);
            appBlack.update();
            return false;
        }
        boolean isWeChat=pkg.equals("com.tencent.mm");
        boolean isQQ=pkg.equals("com.tencent.mobileqq");
        if (pkg.equals("com.eg.android.AlipayGphone")||isWeChat||isQQ) {
            return false;
        }
        else {
            if (value < dur) {
                appBlack.setPreTime(postTime);
                appBlack.update();
                Log.i(TAG, ":cancel");
                return true;
            } else {
                Log.i(TAG, ":times-" + times);

                if (value < 1500) {
                    times++;
                    if (times>3){
                        appBlack.setDuration(appBlack.getDuration() + 500);

                        BmobBlackApp bmobBlackApp = new BmobBlackApp();
                        bmobBlackApp.setUuid(HWUtil.getDeviceId(this));
                        bmobBlackApp.setDuration(dur+500);
                        bmobBlackApp.setPackageName(pkg);
                        bmobBlackApp.save();
                        times=0;
                    }
                }
                else if(value<5000){
                    maxTimes++;
                    if (maxTimes>3){
                        appBlack.setDuration(5000L);
                        maxTimes=0;
                    }
                    appBlack.setMaxTimes(maxTimes);
                }
                appBlack.setTimes(times);
                appBlack.setPreTime(postTime);
                appBlack.update();
                return false;
            }
        }

    }

    /**
     * 判断是否为红包消息
     */
    private boolean showWXHongBao(String pkg, String content) {
        // Returns true only when the package is one of three fixed names and the content contains
        // the marker text tied to that same package. Each package is checked against its own
        // marker only, so a notification from the second package containing the first package's
        // marker gives false. Null package or content gives false.
        if (pkg == null || content == null) {
            return false;
        }
        boolean isWXHongBao = false;
        boolean isQQHongBao = false;
        boolean isAliHongBao = false;
        if (pkg.equals("com.tencent.mm")
                && content.contains("[微信红包]")) {
            isWXHongBao = true;
        }
        if (pkg.equals("com.tencent.mobileqq") && content.contains("[QQ红包]")) {
            isQQHongBao = true;
        }
        if (pkg.equals("com.eg.android.AlipayGphone")
                && content.contains("发来一个红包")) {
            isAliHongBao = true;
        }

        // 判断发现后返回结果
        if (isAliHongBao || isWXHongBao || isQQHongBao) {
            return true;
        } else {
            return false;
        }

    }

}
