/*
 * Holds one past quick-consultation order: ids, a status, patient contact details, an age and a
 * list of prescription codes, each exposed through a getter only.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation.response;

import java.util.List;

/**
 * 快诊 历史订单 一行
 */
public class SingleQuickDiagnosisPatientResponse {

    private String rid;
    private String orderNo;
    private String status;
    private String userId;
    private String patientName;
    private String phoneNumber;
    private String patientPhoto;
    /**
     * This is kept as a String, not a boolean, so callers must compare its text.
     */
    private String patientIsRealName;
    private String objOrgId;
    /**
     * An int, so an age that is missing from the data reads as 0, not null.
     */
    private int patiAge;
    /**
     * The list may be null as well as empty, because the field has no initializer.
     */
    private List<String> chuFangCode;

    public String getRid() {
        return rid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPatientPhoto() {
        return patientPhoto;
    }

    public String getPatientIsRealName() {
        return patientIsRealName;
    }

    public String getObjOrgId() {
        return objOrgId;
    }

    public int getPatiAge() {
        return patiAge;
    }

    public List<String> getChuFangCode() {
        return chuFangCode;
    }
}
