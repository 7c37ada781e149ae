/*
 * Holds the data for one doctor task looked up by id, with its patient details, task name, plan
 * date and a status string, plus an isCheck flag with a getter and setter like the other fields.
 * It extends BaseResponse and is a plain holder of getters and setters.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.response;

import com.norrotro.libbase.base.BaseResponse;

public class SelectDoctorTaskByIdResponse extends BaseResponse {

    private String id;// id
    private String patUserId;
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String taskName;
    private String patientPhotoUrl;
    private String fduId;
    private String plandate;//计划执行日期
    private String isOK;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatUserId() {
        return patUserId;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getPatientPhotoUrl() {
        return patientPhotoUrl;
    }

    public void setPatientPhotoUrl(String patientPhotoUrl) {
        this.patientPhotoUrl = patientPhotoUrl;
    }

    public String getFduId() {
        return fduId;
    }

    public void setFduId(String fduId) {
        this.fduId = fduId;
    }

    /**
     * A null plan date comes back as an empty string, so callers can display or compare it without
     * a null check; every other getter returns its field unchanged, null included.
     */
    public String getPlandate() {
        return plandate == null ? "" : plandate;
    }

    public void setPlandate(String plandate) {
        this.plandate = plandate;
    }

    public String getIsOK() {
        return isOK;
    }

    public void setIsOK(String isOK) {
        this.isOK = isOK;
    }

    /**
     * Paired with setCheck rather than setIsCheck, so anything that maps bean properties by name
     * sees this flag as "check".
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
