/*
 * Produces lunar-calendar labels for a run of consecutive days. get parses the start date in
 * Asia/Shanghai, steps a Gregorian calendar forward one day at a time, and converts each day with
 * ICU's ChineseCalendar. A first lunar day becomes the month name, with a leap prefix when needed,
 * and any other day a day name built by dayName.
 */
package com.norrotro.libbase.utils;

import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chinese lunar calendar labels for days: the first day of a lunar month shows the month
 * ("正月", "闰四月"), other days the day ("初二", "十五", "廿一").
 */
public class LunarCalendar {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final LunarCalendar INSTANCE = new LunarCalendar();

    public static LunarCalendar getInstance() {
        return INSTANCE;
    }

    /** Labels for count days starting at the date "yyyy-MM-dd"; empty for a bad date. */
    public List<String> get(String date, int count) {
        List<String> labels = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        java.util.TimeZone china = java.util.TimeZone.getTimeZone("Asia/Shanghai");
        format.setTimeZone(china);
        Date start;
        try {
            start = format.parse(date);
        } catch (ParseException | NullPointerException e) {
            return labels;
        }
        Calendar day = Calendar.getInstance(china);
        day.setTime(start);
        // Noon keeps each step well inside its Chinese date, away from the midnight boundary.
        day.set(Calendar.HOUR_OF_DAY, 12);
        ChineseCalendar lunar = new ChineseCalendar(TimeZone.getTimeZone("Asia/Shanghai"));
        // A count of 0 or less returns an empty list.
        for (int i = 0; i < count; i++) {
            lunar.setTimeInMillis(day.getTimeInMillis());
            // MONTH is 0-based, so it indexes MONTHS directly; 0 gives the first month.
            int month = lunar.get(ChineseCalendar.MONTH);
            int dayOfMonth = lunar.get(ChineseCalendar.DAY_OF_MONTH);
            boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
            labels.add(dayOfMonth == 1 ? (leap ? "闰" : "") + MONTHS[month] : dayName(dayOfMonth));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Example: 21 gives TENS[2] with DIGITS[0], and 15 gives TENS[1] with DIGITS[4]. Multiples
        // of ten are returned above because the formula would give, for 20, TENS[2] with
        // DIGITS[9].
        return TENS[day / 10] + DIGITS[(day - 1) % 10];
    }
}
