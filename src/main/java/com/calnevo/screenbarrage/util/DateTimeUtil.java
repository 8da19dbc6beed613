/*
 * Turns millisecond timestamps into display text: relative ages, weekday words, short dates and
 * day counts. getDateTimeShowStr, getWeekDay and getHourMin first pull the first standalone digit
 * run out of their string through getDateTimeLongByRegex, then parse it; empty input or no digits
 * gives "". Calendar fields and SimpleDateFormat use the device's default time zone and locale,
 * and each call builds its own formatter. getTodayStartTime returns local midnight, which
 * AwardUtil uses as the key of each day's record.
 */
package com.calnevo.screenbarrage.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeUtil {
    private static final String DATE_FORMAT_YEAR = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_YEAR_NO_HOUR = "yyyy-MM-dd";
    private static final String DATE_FORMAT_YEAR_NO_HOUR_DOT = "yyyy.MM.dd";
    private static final String DATE_FORMAT_DAY = "MM-dd";
    private static final String DATE_FORMAT_HOUR = "HH:mm";
    /**
     * Despite the name, this gives month-day plus 24-hour time with no year.
     */
    private static final String DATE_FORMAT_HOUR_24 = "MM-dd HH:mm";
    /**
     * \d* can match empty, so getDateTimeLongByRegex skips empty matches. Digits glued to letters,
     * as in x123, never match because there is no word boundary between x and 1.
     */
    private static final String DATETIME_REGEX = "\\b(\\d*)\\b";

    /**
     * 将时间戳字符串格式化为相对于当前时间的显示文本
     */
    public static String getDateTimeShowStr(String dateTime, boolean isShowHour) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        String millis = getDateTimeLongByRegex(dateTime);
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        // A digit run too long for a long makes Long.parseLong throw NumberFormatException.
        long newdate = Long.parseLong(millis);
        Calendar newC = Calendar.getInstance();
        newC.setTimeInMillis(newdate);
        Calendar currentC = Calendar.getInstance();
        long currentMillis = currentC.getTimeInMillis();
        int newYear = newC.get(Calendar.YEAR);
        int currentYear = currentC.get(Calendar.YEAR);
        // Only past years take this branch. A timestamp in a later year falls to the relative
        // branch, where every part is negative and the text is "以内".
        if (currentYear > newYear) {
            if (isShowHour) {
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_YEAR);
                return sdf.format(newC.getTime());
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_YEAR_NO_HOUR);
                return sdf.format(newC.getTime());
            }
        } else {
            // Splits the elapsed time: 3,723,000 ms gives day 0, hour 1, min 2, s 3, shown as
            // "1小时之前". day counts whole 24-hour spans, not calendar days.
            long day = (currentMillis - newdate) / (1000 * 24 * 60 * 60);
            long hour = (currentMillis - newdate) / (1000 * 60 * 60) - day * 24;
            long min = ((currentMillis - newdate) / (60 * 1000)) - day * 24 * 60 - hour * 60;
            long s = (currentMillis - newdate) / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            // Same year and at least 24 hours back: show month-day, with or without time, and drop
            // the year.
            if (day >= 1) {
                if (isShowHour) {
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_HOUR_24);
                    return sdf.format(newC.getTime());
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_DAY);
                    return sdf.format(newC.getTime());
                }
            } else {
                if (hour > 0) {
                    return hour + "小时之前";
                } else if (min > 0) {
                    return (min) + "分钟之前";
                } else if (s > 0) {
                    return "以内";
                } else {
                    return "以内";
                }
            }
        }
    }

    /**
     * Counts days since the millisecond timestamp and rounds up, so 36 hours gives 1.5, then 2,
     * and the day-count text. Up to one full day, including a future stamp, gives the welcome
     * text. Non-digit input throws.
     */
    public static String getJoinDateByDate(String date) {

        if (!TextUtils.isEmpty(date)) {
            long newdate = Long.parseLong(date);
            long currentMillis = Calendar.getInstance().getTimeInMillis();
            long days = (long) Math.ceil((currentMillis - newdate) * 1.0f / (1000 * 24 * 60 * 60));
            return days > 1 ? String.format("在这里生活了%d天啦", days) : "欢迎来到花氧";
        }
        return "";
    }

    /**
     * Returns the first non-empty digit run, or "" when there is none. dateTime must be non-null,
     * which the callers ensure with their isEmpty checks.
     */
    public static String getDateTimeLongByRegex(String dateTime) {
        String ret = "";

        Pattern p = Pattern.compile(DATETIME_REGEX);
        Matcher match = p.matcher(dateTime);

        while (match.find()) {
            ret = match.group();
            if (!TextUtils.isEmpty(ret))
                break;
        }
        return ret;
    }

    /**
     * 判断两个日期是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Each test is chained onto the one before, so month and day are compared only within the
        // same year.
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2
                .get(Calendar.YEAR);
        boolean isSameMonth = isSameYear
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);
        return isSameDate;
    }

    /**
     * Returns "今天" for today and "昨天" for yesterday. Any other day, however far back or ahead,
     * gets its weekday name.
     */
    public static String getWeekDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String millis = getDateTimeLongByRegex(date);
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        long newdate = Long.parseLong(millis);
        Calendar newC = Calendar.getInstance();
        newC.setTimeInMillis(newdate);
        Calendar currentC = Calendar.getInstance();
        int newYear = newC.get(Calendar.YEAR);
        int currentYear = currentC.get(Calendar.YEAR);
        int newMoon = newC.get(Calendar.MONTH);
        int currentMoon = currentC.get(Calendar.MONTH);
        int newDay = newC.get(Calendar.DAY_OF_MONTH);
        int currentDay = currentC.get(Calendar.DAY_OF_MONTH);
        // The clone keeps currentC unchanged, and Calendar.add rolls yesterday back across month
        // and year ends.
        Calendar yesterdayC = (Calendar) currentC.clone();
        yesterdayC.add(Calendar.DAY_OF_MONTH, -1);
        if (newYear == currentYear && newMoon == currentMoon && newDay == currentDay) {
            return "今天";
        } else if (isSameDate(newC.getTime(), yesterdayC.getTime())) {
            return "昨天";
        } else {
            String[] weeks = {"周日", "周一", "周二",
                    "周三", "周四", "周五", "周六"};
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weeks from 周日 to 周六.
            int index = newC.get(Calendar.DAY_OF_WEEK) - 1;
            return weeks[index < 0 ? 0 : index];
        }
    }

    public static String getHourMin(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String millis = getDateTimeLongByRegex(date);
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        long newdate = Long.parseLong(millis);
        Calendar newC = Calendar.getInstance();
        newC.setTimeInMillis(newdate);
        Calendar currentC = Calendar.getInstance();
        int newYear = newC.get(Calendar.YEAR);
        int currentYear = currentC.get(Calendar.YEAR);
        int newMoon = newC.get(Calendar.MONTH) + 1;
        int currentMoon = currentC.get(Calendar.MONTH) + 1;
        int newDay = newC.get(Calendar.DAY_OF_MONTH);
        int currentDay = currentC.get(Calendar.DAY_OF_MONTH);
        // Another year gives the full date, today gives only the time, and any other day this year
        // gives month-day.
        if (newYear != currentYear) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(newC.getTime());
        } else if (newYear == currentYear && newMoon == currentMoon && newDay == currentDay) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(newC.getTime());
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            return sdf.format(newC.getTime());
        }
    }

    /*时间戳转换成标准日期*/
    public static String stampToDateWithDot(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // new Long(s) parses a decimal string and throws NumberFormatException on null or
        // non-digit input, as the other stamp parsers here do.
        long LT = new Long(s);
        Date date = new Date(LT);
        return simpleDateFormat.format(date);
    }

    /*时间戳转换成标准日期*/
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long LT = new Long(s);
        Date date = new Date(LT);
        return simpleDateFormat.format(date);
    }

    public static int getDays(String s1, String s2) {
        long LT1 = new Long(s1);
        long LT2 = new Long(s2);
        // Division truncates toward zero: 1.9 days gives 1, and s1 earlier than s2 by 36 hours
        // gives -1.
        return (int) ((LT1 - LT2) / 1000 / 60 / 60 / 24);
    }

    /*获取时间戳的时分*/
    public static String getHourAndMin(long timeStamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = new Date(timeStamp);
        return formatter.format(date);
    }

    /*时间戳转换成标准时间*/
    public static String getMothHourAndMin(long timeStamp) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_HOUR_24);
        Date date = new Date(timeStamp);
        return formatter.format(date);
    }

    /**
     * Like the relative branch of getDateTimeShowStr, but with no year check: any stamp at least
     * 24 hours old, even from another year, shows month-day. Under a minute it shows "1分钟以内", and
     * hours use "小时以前".
     */
    public static String getLongTimeToDay(long timeStamp, boolean isShowHour) {


        long currentMillis = System.currentTimeMillis();

        long day = (currentMillis - timeStamp) / (1000 * 24 * 60 * 60);
        long hour = (currentMillis - timeStamp) / (1000 * 60 * 60) - day * 24;
        long min = ((currentMillis - timeStamp) / (60 * 1000)) - day * 24 * 60 - hour * 60;
        long s = (currentMillis - timeStamp) / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        if (day >= 1) {
            if (isShowHour) {
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_HOUR_24);
                return sdf.format(new Date(timeStamp));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_DAY);
                return sdf.format(new Date(timeStamp));
            }
        } else {
            if (hour > 0) {
                return hour + "小时以前";
            } else if (min > 0) {
                return min + "分钟之前";
            } else if (s > 0) {
                return "1分钟以内";
            } else {
                return "1分钟以内";
            }
        }
    }

    public static long getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        // The deprecated Date constructor takes the year minus 1900 and builds local midnight, so
        // every call within one local day returns the same value.
        Date date = new Date(calendar.get(Calendar.YEAR) - 1900, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Log.d("HWApplication", date.getTime() + "");
        return date.getTime();
    }

    /*获取问答的最大时间*/
    public static long getMaxQATime() {
        return 359999000l;
    }

}
