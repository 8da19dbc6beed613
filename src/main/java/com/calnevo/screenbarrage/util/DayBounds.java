/*
 * Gives local-time day boundaries in epoch milliseconds: today's midnight comes from a Calendar,
 * and yesterday's and tomorrow's are fixed offsets from it.
 */
package com.calnevo.screenbarrage.util;

import java.util.Calendar;
import java.util.Date;

public class DayBounds {

    public static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        Date date = new Date(curYear, curMonth, curDay, 0, 0, 0);
        // set() leaves the millisecond field from getInstance() unchanged, which is why the result
        // is truncated below.
        calendar.set(curYear, curMonth, curDay, 0, 0, 0);

        // Integer division drops the leftover milliseconds, e.g. 1700000000123 / 1000 * 1000 =
        // 1700000000000.
        return calendar.getTimeInMillis() / 1000 * 1000;
    }

    public static long startOfYesterday() {
        // The offset 60*60*24*1000 = 86,400,000 ms fits in an int, so the product does not
        // overflow.
        return startOfToday() - 60 * 60 * 24 * 1000;
    }

    public static long startOfTomorrow() {
        return startOfToday() + 60 * 60 * 24 * 1000;
    }
}
