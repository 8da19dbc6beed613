/*
 * Turns a past epoch-millisecond timestamp into relative text: whole hours or minutes ago when
 * under a day, and a month-day date, optionally with the time, once a day has passed.
 */
package com.calnevo.screenbarrage.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
    public static String format2(long timeStamp, boolean keepTime) {
        long nowTime = System.currentTimeMillis() - timeStamp;
        long oneHour = 1000 * 3600;
        long oneMin = 1000 * 60;
        // Splits the elapsed time into whole days, hours, minutes and seconds. Example: 3h25m
        // elapsed gives day 0, hour 3, min 25, so hours-ago text is returned.
        long day = nowTime / (oneHour * 24);
        long hour = nowTime / oneHour - (day * 24);
        long min = nowTime / oneMin - (day * 24 * 60) - (hour * 60);
        long second = nowTime / 1000 - (day * 24 * 60 * 60) - (hour * 60 * 60) - (min * 60);
        if (day >= 1) {
            Date date = new Date(timeStamp);
            if (keepTime) {
                // SimpleDateFormat uses the default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                return simpleDateFormat.format(date);
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                return simpleDateFormat.format(date);
            }
        } else {
            if (hour > 0) {
                return hour + "小时以前";
            } else if (min > 0) {
                return min + "分钟之前";
            } else if (second > 0) {
                return "1分钟以内";
            } else {
                // A future timestamp gives negative elapsed time, and every part truncates to zero
                // or below, so it also ends here with the under-a-minute text.
                return "1分钟以内";
            }
        }
    }
}
