/*
 * Carries one schedule detail record: the doctor, department and organisation ids, the planned
 * date and time as strings, a time region code, the current booking counts and a cancellation
 * state. It is a plain bean with one getter and setter per field, and it adds nothing to
 * BaseResponse beyond these fields.
 */
package com.norrotro.app.wylmyisheng.ui.shift.code;

import com.norrotro.libbase.base.BaseResponse;

public class DocRankWorkResponse extends BaseResponse{
    private String doctorId;
    private String deptId;
    private String orgId;
    private String dateOfplan;
    /**
     * Identifies this detail record; it is a String, like the rankWorkDtlId1..rankWorkDtlId4 slot
     * ids in ShiftManageAdapterInfo.
     */
    private String rankWorkDtlId;
    private int timeRegion;//时间段
    /**
     * These ints default to 0 when never set, so an unfilled record reads as zero remaining, zero
     * booked and a cancellation state of 0.
     */
    private int currcanapponum;//当前剩余可预约数量
    private int curralreadyapponum;//当前已预约数量
    private int stateofoutcall;//当前时间段是否取消
    /**
     * Kept as raw text; no parsing or format check happens here.
     */
    private String  timeOfplan;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDateOfplan() {
        return dateOfplan;
    }

    public void setDateOfplan(String dateOfplan) {
        this.dateOfplan = dateOfplan;
    }

    public String getRankWorkDtlId() {
        return rankWorkDtlId;
    }

    public void setRankWorkDtlId(String rankWorkDtlId) {
        this.rankWorkDtlId = rankWorkDtlId;
    }

    public int getTimeRegion() {
        return timeRegion;
    }

    public void setTimeRegion(int timeRegion) {
        this.timeRegion = timeRegion;
    }

    public int getCurrcanapponum() {
        return currcanapponum;
    }

    public void setCurrcanapponum(int currcanapponum) {
        this.currcanapponum = currcanapponum;
    }

    public int getCurralreadyapponum() {
        return curralreadyapponum;
    }

    public void setCurralreadyapponum(int curralreadyapponum) {
        this.curralreadyapponum = curralreadyapponum;
    }

    public int getStateofoutcall() {
        return stateofoutcall;
    }

    public void setStateofoutcall(int stateofoutcall) {
        this.stateofoutcall = stateofoutcall;
    }

    public String getTimeOfplan() {
        return timeOfplan;
    }

    public void setTimeOfplan(String timeOfplan) {
        this.timeOfplan = timeOfplan;
    }
}
