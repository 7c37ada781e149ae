/*
 * Holds the values of an application form record: the same string fields as
 * AddTransitionTreatApplicationFormRequest plus divertTime, with plain getters and setters and no
 * other logic. Nothing is checked or converted, so a getter returns exactly what was last set, or
 * null for a field never set.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Extends BaseResponse. Every field below is private and reached only through its own getter and
 * setter pair.
 */
public class AddTransitionTreatApplicationFormResponse extends BaseResponse {

    /**
     * The patient fields match the request class's field names and are all strings, so values read
     * here can be copied field by field into that request through its setters.
     */
    private String applicationId;
    private String patientId;
    private String patientName;
    private String patientGender;
    private String identycode;
    private String patientAge;
    private String address;
    private String phoneNumber;
    /**
     * departId and departName are independent fields; one may be set while the other stays null.
     */
    private String departId;
    private String departName;
    private String diseaseName;
    private String illnessDigest;
    private String diagnosis;
    private String transitionReason;
    /**
     * transitionTime is a String too, with no format enforced here.
     */
    private String transitionTime;
    /**
     * The initiator and divert groups each hold a hospital id, a hospital name and one more id,
     * all as plain strings.
     */
    private String initiatorHospitalId;
    private String initiatorHospitalName;
    private String initiatorHosAttnId;
    private String divertHospitalId;
    private String divertHospitalName;
    private String divertHosAttnId;
    /**
     * divertTime is typed Object, unlike every other field here, so it can hold a value of any
     * type, or null. A caller must check its runtime type before casting it.
     */
    private Object divertTime;
    /**
     * createTime stays a String, so any parsing into a date is left to the caller.
     */
    private String createTime;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getIdentycode() {
        return identycode;
    }

    public void setIdentycode(String identycode) {
        this.identycode = identycode;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getIllnessDigest() {
        return illnessDigest;
    }

    public void setIllnessDigest(String illnessDigest) {
        this.illnessDigest = illnessDigest;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getTransitionReason() {
        return transitionReason;
    }

    public void setTransitionReason(String transitionReason) {
        this.transitionReason = transitionReason;
    }

    public String getTransitionTime() {
        return transitionTime;
    }

    public void setTransitionTime(String transitionTime) {
        this.transitionTime = transitionTime;
    }

    public String getInitiatorHospitalId() {
        return initiatorHospitalId;
    }

    public void setInitiatorHospitalId(String initiatorHospitalId) {
        this.initiatorHospitalId = initiatorHospitalId;
    }

    public String getInitiatorHospitalName() {
        return initiatorHospitalName;
    }

    public void setInitiatorHospitalName(String initiatorHospitalName) {
        this.initiatorHospitalName = initiatorHospitalName;
    }

    public String getInitiatorHosAttnId() {
        return initiatorHosAttnId;
    }

    public void setInitiatorHosAttnId(String initiatorHosAttnId) {
        this.initiatorHosAttnId = initiatorHosAttnId;
    }

    public String getDivertHospitalId() {
        return divertHospitalId;
    }

    public void setDivertHospitalId(String divertHospitalId) {
        this.divertHospitalId = divertHospitalId;
    }

    public String getDivertHospitalName() {
        return divertHospitalName;
    }

    public void setDivertHospitalName(String divertHospitalName) {
        this.divertHospitalName = divertHospitalName;
    }

    public String getDivertHosAttnId() {
        return divertHosAttnId;
    }

    public void setDivertHosAttnId(String divertHosAttnId) {
        this.divertHosAttnId = divertHosAttnId;
    }

    /**
     * Returns the stored object as is; no conversion to a string or date takes place.
     */
    public Object getDivertTime() {
        return divertTime;
    }

    /**
     * Accepts any object, so nothing stops a caller from storing a different type than other code
     * expects to read back.
     */
    public void setDivertTime(Object divertTime) {
        this.divertTime = divertTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
