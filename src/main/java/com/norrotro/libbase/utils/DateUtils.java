/*
 * Converts between epoch milliseconds and fixed date/time text patterns, using the default time
 * zone and locale. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * calls. When an exception is caught, its stack trace is printed and the parsing methods return 0
 * while the formatting methods return "". dayToWeek maps Calendar weekday numbers to Chinese
 * labels.
 */
package com.norrotro.libbase.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null or unparsable text gives 0, the same value the epoch
     * itself would give.
     */
    public static long convertTimeToLong(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(time);
            return date != null ? date.getTime() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long convertTimeToLong2(String time) {
        try {
            // With only hours and minutes the result is an offset from the epoch's local midnight,
            // e.g. "08:30" gives 8.5 hours after that midnight in the default time zone, not a
            // time on the current day.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = sdf.parse(time);
            return date != null ? date.getTime() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long convertTimeToLong3(String time) {
        try {
            // Gives midnight at the start of the given day in the default time zone;
            // StringUtils.getAge relies on this and on 0 for bad input.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(time);
            return date != null ? date.getTime() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The convertLongToTime methods differ only in pattern: 1 gives "HH:mm", 2 "yyyy-MM-dd", 3
     * "yyyy-MM-dd HH:mm:ss", 4 "HH:mm:ss" and 5 "yyyy-MM-dd HH:mm", all in the default time zone.
     */
    public static String convertLongToTime1(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String convertLongToTime2(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String convertLongToTime3(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String convertLongToTime4(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String convertLongToTime5(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same mapping as CalendarUtils.dayToWeek: Calendar.SUNDAY (1) through SATURDAY (7) get
     * labels, and any other value gives "未知".
     */
    public static String dayToWeek(int week) {
        if (week == Calendar.SUNDAY) {
            return "周日";
        } else if (week == Calendar.MONDAY) {
            return "周一";
        } else if (week == Calendar.TUESDAY) {
            return "周二";
        } else if (week == Calendar.WEDNESDAY) {
            return "周三";
        } else if (week == Calendar.THURSDAY) {
            return "周四";
        } else if (week == Calendar.FRIDAY) {
            return "周五";
        } else if (week == Calendar.SATURDAY) {
            return "周六";
        }
        return "未知";
    }
}
