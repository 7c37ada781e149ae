/*
 * Adds a diagnosis name and prescription text to what BaseResponse holds. The one-argument
 * constructor sets only the name, so the prescription info stays null until its setter runs.
 */
package com.norrotro.app.wylmyisheng.ui.personal.event;

import com.norrotro.libbase.base.BaseResponse;

public class UpdateDiagnoseInfoEvent extends BaseResponse {
    private String diagnoseName;
    private String prescriptionInfo;

    public UpdateDiagnoseInfoEvent(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    /**
     * Leaves both fields null.
     */
    public UpdateDiagnoseInfoEvent() {
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public String getPrescriptionInfo() {
        return prescriptionInfo;
    }

    public void setPrescriptionInfo(String prescriptionInfo) {
        this.prescriptionInfo = prescriptionInfo;
    }
}
