/*
 * Serializable bag of patient and order details passed between screens and kept in
 * ComUsedIdentificationInformation. Every value, age and sex included, is stored as a String, and
 * no field is checked or converted on the way in or out.
 */
package com.norrotro.libbase.info;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class QuickWorkStationInfo implements Serializable {
    /**
     * All fields start null until set, so readers should expect null for anything not filled in.
     */
    private String objOrgId;
    private String orderNo;
    /**
     * Age is text rather than a number, so it can be shown as it is without parsing.
     */
    private String patientAge;
    private String patientName;
    private String patientPhoto;
    private String patientSex;
    private String patientUserId;
    private String rid;

    public String getObjOrgId() {
        return objOrgId;
    }

    public void setObjOrgId(String objOrgId) {
        this.objOrgId = objOrgId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPhoto() {
        return patientPhoto;
    }

    public void setPatientPhoto(String patientPhoto) {
        this.patientPhoto = patientPhoto;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
