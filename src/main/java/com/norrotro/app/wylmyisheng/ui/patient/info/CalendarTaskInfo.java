/*
 * Holds one day cell of a calendar. Each cell carries its solar date parts, a lunar-day label,
 * flags for today, enabled, selected and has-task, and the task status and pending follow-up count
 * as strings. The constructor fills the date and the today and enabled flags. Selection, the task
 * flag, the status and the count start as false or null and are set afterwards through setters.
 */
package com.norrotro.app.wylmyisheng.ui.patient.info;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 日历日期 实体
 */
public class CalendarTaskInfo extends BaseResponse {

    private int solarYear;//阳历年
    private int solarMonth;//阳历月
    private int solarCalendar;//阳历日
    private String lunarCalendar;//农历日
    private boolean isToday;//是否为今天
    private boolean isEnable;//是否可用
    /**
     * Selection starts cleared for every new cell, so a cell reads as selected only after
     * setCheck(true) is called.
     */
    private boolean isCheck = false;//是否选中
    /**
     * The constructor does not set this, so it stays false until setTask is called; taskStatus and
     * waitForfollowUpNum likewise stay null until their setters run.
     */
    private boolean isTask;//当日是否有任务
    private String taskStatus;//当日任务状态
    private String waitForfollowUpNum;//当日待随访人数

    public CalendarTaskInfo(int solarYear, int solarMonth, int solarCalendar, String lunarCalendar, boolean isToday, boolean isEnable) {
        this.solarYear = solarYear;
        this.solarMonth = solarMonth;
        this.solarCalendar = solarCalendar;
        this.lunarCalendar = lunarCalendar;
        this.isToday = isToday;
        this.isEnable = isEnable;
    }

    public int getSolarYear() {
        return solarYear;
    }

    public void setSolarYear(int solarYear) {
        this.solarYear = solarYear;
    }

    public int getSolarMonth() {
        return solarMonth;
    }

    public void setSolarMonth(int solarMonth) {
        this.solarMonth = solarMonth;
    }

    public int getSolarCalendar() {
        return solarCalendar;
    }

    public void setSolarCalendar(int solarCalendar) {
        this.solarCalendar = solarCalendar;
    }

    public String getLunarCalendar() {
        return lunarCalendar;
    }

    public void setLunarCalendar(String lunarCalendar) {
        this.lunarCalendar = lunarCalendar;
    }

    public boolean isToday() {
        return isToday;
    }

    /**
     * Accessor names drop the is prefix of their fields: setToday writes isToday, and setEnable,
     * setCheck and setTask follow the same pattern.
     */
    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isTask() {
        return isTask;
    }

    public void setTask(boolean task) {
        isTask = task;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getWaitForfollowUpNum() {
        return waitForfollowUpNum;
    }

    public void setWaitForfollowUpNum(String waitForfollowUpNum) {
        this.waitForfollowUpNum = waitForfollowUpNum;
    }
}
