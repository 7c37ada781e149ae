/*
 * Plain holder for a doctor's shift setting, with department, time region, plan, weekday, doctor,
 * organization and plan date fields, each a String with a bare getter and setter.
 */
package com.norrotro.app.wylmyisheng.ui.shift.request;

/**
 * Only the default constructor exists, so every field starts null and stays null unless its setter
 * is called; no setter checks or converts its value.
 */
public class SetDocRankWorkRequest {
    private String deptId;//科室ID
    private String timeRegion;//上午/下午
    private String timeOfplan;//排班信息
    private String weekDay;//周一至周日
    private String doctorId;//医生Id
    private String orgId;//组织Id
    /**
     * Stored and returned exactly as given, with no format enforced.
     */
    private String dateOfplan;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getTimeRegion() {
        return timeRegion;
    }

    public void setTimeRegion(String timeRegion) {
        this.timeRegion = timeRegion;
    }

    public String getTimeOfplan() {
        return timeOfplan;
    }

    public void setTimeOfplan(String timeOfplan) {
        this.timeOfplan = timeOfplan;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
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
}
