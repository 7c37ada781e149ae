/*
 * One consultation doctor row. The four text fields have getters but no setters or constructor to
 * set them, and canEdit is the only settable flag.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.info;

/**
 * 会诊医生 一行: department, hospital, title and expertise; canEdit while still being filled in.
 */
public class SelectConsultationDoctorInfo {
    private String department;
    private String hospital;
    private String jobTitle;
    private String expert;
    private boolean canEdit;

    public String getDepartment() {
        return department;
    }

    public String getHospital() {
        return hospital;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getExpert() {
        return expert;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }
}
