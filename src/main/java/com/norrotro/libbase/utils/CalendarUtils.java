/*
 * Small static conversions for calendar values: a weekday number to a Chinese short label, the day
 * count of a 1-based month with leap-year handling, a double truncated to int, and a string
 * left-padded with zeros. The methods are independent and keep no state.
 */
package com.norrotro.libbase.utils;

import java.util.Calendar;

public class CalendarUtils {

    /**
     * Expects Calendar.DAY_OF_WEEK values, from SUNDAY (1) through SATURDAY (7); any other number
     * yields "未知".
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

    /**
     * Month is 1-based (1 = January), unlike Calendar.MONTH which is 0-based; a month outside
     * 1..12 returns 0.
     */
    public static int getMonthOfDay(int year, int month) {
        int days = 0;
        boolean flag = false;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                // Gregorian leap rule: 2024 and 2000 give 29 days, 1900 gives 28.
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    flag = true;
                }
                days = flag ? 29 : 28;
                break;
            default:
                break;
        }
        return days;
    }

    public static int doubleToInt(double param) {
        double dependent = 1.;
        // Dividing by 1 changes nothing; the cast truncates toward zero, so 2.9 gives 2 and -2.9
        // gives -2.
        return (int) (param / dependent);
    }

    /**
     * Pads on the left up to length: ("7", 2) gives "07", (null, 3) gives "000", and a string
     * already at least length long comes back unchanged.
     */
    public static String completionQuantityZero(String date, int length) {
        int dateLength;
        if (date != null) {
            dateLength = date.length();
        } else {
            dateLength = 0;
            date = "";
        }
        for (int i = dateLength; i < length; i++) {
            date = "0" + date;
        }
        return date;
    }
}
