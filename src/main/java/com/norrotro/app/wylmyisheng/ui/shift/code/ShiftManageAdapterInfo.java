/*
 * Holds one row of the shift list that SetShiftMeAdapter binds: a title, a row-level type that
 * picks the adapter's styling path, and four parallel time slots. Slot n is described by timeN,
 * rankWorkDtlIdN, typeN, selectTimeN and timeIntN, and the adapter reads slot n's fields into the
 * views numbered n. Status codes use 0 to 3 and selection codes use 4 to 6, so the two sets never
 * overlap.
 */
package com.norrotro.app.wylmyisheng.ui.shift.code;

import com.norrotro.libbase.base.BaseResponse;

public class ShiftManageAdapterInfo extends BaseResponse {

    /**
     * Status codes for type1..type4, each mapped to a text colour by the adapter. NO_SIGN_TYPE is
     * 0, the int default, so a slot whose status was never set is styled as not signed.
     */
    public static int SIGNED_TYPE = 1;  //这个班次已签到
    public static int REGISTERED_TYPE = 2;  //班次已挂号
    public static int WITHDRAWAL_TYPE = 3;  //班次已经停止接诊
    /**
     * Selection codes for selectTime1..selectTime4 pick the slot icon. Only SELECT_SHIFT_TYPE
     * counts as still open when the adapter chooses between its 清空 and 全选 labels. A never-set
     * value of 0 matches none of the three.
     */
    public static int NOT_SELECTABLE_TYPE = 4;  //这个班次不能选择
    public static int SELECT_SHIFT_TYPE = 5;   //这个班次是可以选择的
    public static int SELECTED_TYPE = 6;   //这个班次已经选择
    public static int NO_SIGN_TYPE = 0;  //这个班次未签到

    /**
     * 1 sends the row through the adapter's set-shift path and 2 through its close-shift path; any
     * other value gets no slot styling.
     */
    private int type;
    /**
     * Slot display texts, bound to tv_time1..tv_time4, while title goes to tv_text.
     */
    private String time1, time2, time3, time4;
    private String rankWorkDtlId1, rankWorkDtlId2, rankWorkDtlId3, rankWorkDtlId4; // 班次id
    private String title;
    private int hour;
    private int type1, type2, type3, type4;   //时间段的状态类型
    private int selectTime1, selectTime2, selectTime3, selectTime4;   //时间段的选择状态
    private int timeInt1, timeInt2, timeInt3, timeInt4;   //时间段的int

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    /**
     * A slot's status and selection are independent, so a slot can be REGISTERED and SELECTED at
     * once; status drives the text colour and selection drives the icon.
     */
    public int getType1() {
        return type1;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public int getType2() {
        return type2;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public String getTime3() {
        return time3;
    }

    public void setTime3(String time3) {
        this.time3 = time3;
    }

    public int getType3() {
        return type3;
    }

    public void setType3(int type3) {
        this.type3 = type3;
    }

    public String getTime4() {
        return time4;
    }

    public void setTime4(String time4) {
        this.time4 = time4;
    }

    public int getType4() {
        return type4;
    }

    public void setType4(int type4) {
        this.type4 = type4;
    }

    public int getTimeInt1() {
        return timeInt1;
    }

    public void setTimeInt1(int timeInt1) {
        this.timeInt1 = timeInt1;
    }

    public int getTimeInt2() {
        return timeInt2;
    }

    public void setTimeInt2(int timeInt2) {
        this.timeInt2 = timeInt2;
    }

    public int getTimeInt3() {
        return timeInt3;
    }

    public void setTimeInt3(int timeInt3) {
        this.timeInt3 = timeInt3;
    }

    public int getTimeInt4() {
        return timeInt4;
    }

    public void setTimeInt4(int timeInt4) {
        this.timeInt4 = timeInt4;
    }

    public String getRankWorkDtlId1() {
        return rankWorkDtlId1;
    }

    public void setRankWorkDtlId1(String rankWorkDtlId1) {
        this.rankWorkDtlId1 = rankWorkDtlId1;
    }

    public String getRankWorkDtlId2() {
        return rankWorkDtlId2;
    }

    public void setRankWorkDtlId2(String rankWorkDtlId2) {
        this.rankWorkDtlId2 = rankWorkDtlId2;
    }

    public String getRankWorkDtlId3() {
        return rankWorkDtlId3;
    }

    public void setRankWorkDtlId3(String rankWorkDtlId3) {
        this.rankWorkDtlId3 = rankWorkDtlId3;
    }

    public String getRankWorkDtlId4() {
        return rankWorkDtlId4;
    }

    public void setRankWorkDtlId4(String rankWorkDtlId4) {
        this.rankWorkDtlId4 = rankWorkDtlId4;
    }


    /**
     * The adapter only reads these; a selection changed through a setter shows on screen only
     * after the row is bound again.
     */
    public int getSelectTime1() {
        return selectTime1;
    }

    public void setSelectTime1(int selectTime1) {
        this.selectTime1 = selectTime1;
    }

    public int getSelectTime2() {
        return selectTime2;
    }

    public void setSelectTime2(int selectTime2) {
        this.selectTime2 = selectTime2;
    }

    public int getSelectTime3() {
        return selectTime3;
    }

    public void setSelectTime3(int selectTime3) {
        this.selectTime3 = selectTime3;
    }

    public int getSelectTime4() {
        return selectTime4;
    }

    public void setSelectTime4(int selectTime4) {
        this.selectTime4 = selectTime4;
    }


}
