/*
 * Arranges a daily broadcast to NotificationAlarm at 22:00:10 local time. An explicit intent with
 * a fixed action and request code is wrapped in a PendingIntent. The first trigger is moved to the
 * next day if that time has already passed today. The same PendingIntent is passed to both the
 * one-time alarm and the repeating alarm, and AlarmManager keeps one alarm per PendingIntent, so
 * the last call sets what stays scheduled.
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

public class NotificationScheduler {


    public static void schedule(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setClass(context, NotificationAlarm.class);
        intent.setAction("NotificationAlarm.SEND_NOTIFY");
        Bundle bundle = new Bundle();
        bundle.setClassLoader(context.getClass().getClassLoader());
        intent.putExtras(bundle);
        // Request code 16 with a matching intent yields the same PendingIntent on each call, so
        // rescheduling replaces the earlier alarm instead of adding another.
        PendingIntent operation = PendingIntent.getBroadcast(context, 16, intent, 0);
        //设置开始的时间
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTimeMillis);
        //每天晚上10点启动
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 10);
        //如果开始时间在当前时间之前，设置为明天开始
        if (currentTimeMillis > calendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    operation);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), operation);
        }

        // 86,400,000 ms, one day, fits in an int.
        int INTERVAL_TIME = 24 * 60 * 60 * 1000;

        // The repeating alarm replaces the alarm set above and fires at the same start time, then
        // once a day.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), INTERVAL_TIME,
                operation);

    }


}
