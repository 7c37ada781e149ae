package com.norrotro.app.wylmyisheng.ui.consultation.info;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class CalendarSelectInfo implements Serializable {
    private int solarCalendar;
    private boolean check;
    private boolean enable;
    private boolean today;
    private int year;
    private int month;

    public CalendarSelectInfo(int solarCalendar, boolean enable) {
        this.solarCalendar = solarCalendar;
        this.enable = enable;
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

    public void setSolarCalendar(int solarCalendar) {
        this.solarCalendar = solarCalendar;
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

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
