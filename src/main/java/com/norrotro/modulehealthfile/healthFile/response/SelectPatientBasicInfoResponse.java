/*
 * Holds a patient's basic profile as fifteen String fields covering identity, body measures,
 * social details and addresses. Each field has a plain getter and setter with no validation, so
 * numbers and flags arrive as text. Any parsing, range check or null handling falls to the caller.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class SelectPatientBasicInfoResponse extends BaseResponse {
    /**
     * Blood pressure, blood sugar, height and weight are all kept as text. A caller needing
     * numbers must parse them and cope with null or non-numeric values itself.
     */
    private String bloodPressure;
    private String bloodSugar;
    private String education;
    private String height;
    /**
     * isRealName is a String rather than a boolean, so any check on it must compare text.
     */
    private String isRealName;
    private String marryStatus;
    private String national;
    private String nativePlace;
    private String nowAddress;
    private String oldAddress;
    /**
     * Age is text too; comparing ages numerically means parsing first, because string order puts
     * "9" after "10".
     */
    private String patiAge;
    private String patientGender;
    /**
     * The patient id is null until it is set, like every field here. Code using it as a key should
     * check for that.
     */
    private String patientId;
    /**
     * Residence time is free text with no unit or format fixed by this class.
     */
    private String residenceTime;
    private String weight;

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getMarryStatus() {
        return marryStatus;
    }

    public void setMarryStatus(String marryStatus) {
        this.marryStatus = marryStatus;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNowAddress() {
        return nowAddress;
    }

    public void setNowAddress(String nowAddress) {
        this.nowAddress = nowAddress;
    }

    public String getOldAddress() {
        return oldAddress;
    }

    public void setOldAddress(String oldAddress) {
        this.oldAddress = oldAddress;
    }

    public String getPatiAge() {
        return patiAge;
    }

    public void setPatiAge(String patiAge) {
        this.patiAge = patiAge;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getResidenceTime() {
        return residenceTime;
    }

    public void setResidenceTime(String residenceTime) {
        this.residenceTime = residenceTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
