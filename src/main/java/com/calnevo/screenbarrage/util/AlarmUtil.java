/*
 * Schedules a broadcast to NotificationAlarm every day at 22:00:10 local time and cancels it
 * again. setReminder computes the next occurrence of that time and registers a wake-up alarm with
 * request code 16. cancelAlarm rebuilds a PendingIntent that matches the one setReminder used, so
 * the alarm manager can find and drop the scheduled alarm. setReminder should be called before
 * cancelAlarm has anything to remove.
 */
package com.calnevo.screenbarrage.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.calnevo.screenbarrage.widget.NotificationAlarm;

import java.util.Calendar;

public class AlarmUtil {
    public static void setReminder(Context context) {
        //定时器
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //广播
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setClass(context, NotificationAlarm.class);
        intent.setAction("NotificationAlarm.SEND_NOTIFY");
        Bundle bundle = new Bundle();
        bundle.setClassLoader(context.getClass().getClassLoader());
        intent.putExtras(bundle);
        // Request code 16, action, package and component together identify this PendingIntent.
        // Extras are not part of Intent matching, so the empty bundle does not stop cancelAlarm
        // from matching it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 16, intent, 0);
        long timeInMillis = System.currentTimeMillis();
        //获取当前时间
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        //每天22:00:10执行
        c.set(Calendar.HOUR_OF_DAY, 22);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 10);
        // If the current moment is already past today's 22:00:10, the target moves to tomorrow.
        // For example, at 23:15 the alarm is set for the next day at 22:00:10, while at 21:00 it
        // stays today.
        if (timeInMillis > c.getTimeInMillis()) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
        }
        // The same PendingIntent is passed here, so this call replaces the alarm set just above.
        // The alarm left in place is the daily repeating one, starting at the computed time.
        am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public static void cancelAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 需与setReminder中的Intent一致才能取消
        Intent intent = new Intent("NotificationAlarm.SEND_NOTIFY");
        intent.setPackage(context.getPackageName());
        intent.setClass(context, NotificationAlarm.class);
        // Matches setReminder's intent by action, package, component and request code 16, which is
        // what am.cancel needs to find the scheduled alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, 16, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(sender);
    }
}
