package com.norrotro.app.wylmyisheng.ui.work.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 描述:自定义属性的日历
 *
 */
public class CalendarInfo extends BaseResponse{

    /**
     * The week and date strings are stored beside their int forms with no check that they match,
     * so both must be set together.
     */
    private String week;//星期
    private int iWeek;//int类型的星期
    private String date;//日期
    private int nDate;//int类型的日期
    /**
     * isToday and isSelect are independent flags. Nothing in this class keeps a single selection
     * or clears one flag when the other changes.
     */
    private boolean isToday;//是否为今天
    private boolean isSelect;//是否选中
    /**
     *
     * @param week 星期
     * @param iWeek int类型的星期
     * @param date 日期
     * @param nDate int类型的日期
     * @param isToday 是否为今天
     * @param isSelect 是否选中
     */
    public CalendarInfo(String week, int iWeek, String date, int nDate, boolean isToday,
                             boolean isSelect) {
        this.week = week;
        this.iWeek = iWeek;
        this.date = date;
        this.nDate = nDate;
        this.isToday = isToday;
        this.isSelect = isSelect;
    }
    /**
     *
     * @param week 星期
     * @param date 日期
     * @param nDate int类型的日期
     * @param isToday 是否为今天
     * @param isSelect 是否选中
     */
    public CalendarInfo(String week,String date, int nDate, boolean isToday,
                        boolean isSelect) {
        // This constructor never sets iWeek, so it stays 0 and getiWeek() returns 0 for objects
        // built this way.
        this.week = week;
        this.date = date;
        this.nDate = nDate;
        this.isToday = isToday;
        this.isSelect = isSelect;
    }
    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getiWeek() {
        return iWeek;
    }

    public void setiWeek(int iWeek) {
        this.iWeek = iWeek;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getnDate() {
        return nDate;
    }

    public void setnDate(int nDate) {
        this.nDate = nDate;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
