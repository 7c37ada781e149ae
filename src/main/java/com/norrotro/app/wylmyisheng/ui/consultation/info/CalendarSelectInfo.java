/*
 * One cell of the month calendar, with a check flag, an enable flag and a today test. Day 0 marks
 * a blank lead-in cell.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.info;

import java.util.Calendar;

/**
 * 会诊时间 日历格: a day of the shown month (month 0-based), or a blank lead-in cell (day 0).
 */
public class CalendarSelectInfo {
    private int year;
    private int month;
    private int solarCalendar;
    private boolean check;
    private boolean enable;

    /**
     * Leaves year, month and enable at 0, 0 and false, which suits blank lead-in cells.
     */
    public CalendarSelectInfo(int solarCalendar, boolean check) {
        this.solarCalendar = solarCalendar;
        this.check = check;
    }

    public CalendarSelectInfo(int year, int month, int solarCalendar, boolean check, boolean enable) {
        this.year = year;
        this.month = month;
        this.solarCalendar = solarCalendar;
        this.check = check;
        this.enable = enable;
    }

    public int getSolarCalendar() {
        return solarCalendar;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * A cell with day 0 is never today. Otherwise the year, month and day must all match the
     * current date.
     */
    public boolean isToday() {
        Calendar now = Calendar.getInstance();
        // month is compared with Calendar.MONTH, which counts January as 0, so a cell that stored
        // January as 1 would never match.
        return solarCalendar != 0 && now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month
                && now.get(Calendar.DAY_OF_MONTH) == solarCalendar;
    }
}
