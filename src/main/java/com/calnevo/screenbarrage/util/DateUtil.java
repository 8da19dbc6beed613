/*
 * Computes local midnight of the current day in epoch milliseconds, and gives yesterday and
 * tomorrow as a fixed 86,400,000 ms offset from that midnight.
 */
package com.calnevo.screenbarrage.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    // 返回当天时间
    public static long getCurrentDayTimes() {
        Calendar calendar = Calendar.getInstance(); // 此时打印它获取的是系统当前时间
        int year = calendar.get(Calendar.YEAR); // 获取年份
        int month = calendar.get(Calendar.MONTH); // 获取月份
        int day = calendar.get(Calendar.DAY_OF_MONTH); // 获取日
        // 给时分秒充0
        Date date = new Date(year, month, day, 0, 0, 0);
        // Only year through second are reset here; the millisecond field still holds the current
        // instant's value.
        calendar.set(year, month, day, 0, 0, 0);
        long mills = calendar.getTimeInMillis();
        // Integer division then multiplication drops those leftover milliseconds, e.g. ...123,456
        // becomes ...123,000.
        mills = mills / 1000 * 1000;
        return mills;
    }

    // 返回当天昨天时间
    public static long getYesterdayTimes() {
        // 3600 * 24 * 1000 = 86,400,000 fits in an int, so the product is exact before it is
        // widened to long.
        return getCurrentDayTimes() - 3600 * 24 * 1000;
    }

    // 返回明天时间
    public static long getTomorrowTimes() {
        return getCurrentDayTimes() + 3600 * 24 * 1000;
    }

}
