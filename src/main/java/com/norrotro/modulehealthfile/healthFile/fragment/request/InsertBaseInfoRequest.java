/*
 * Carries the basic-info fields of one patient, all as strings, for a save request. getParams puts
 * every field under its own name and then drops those that are still null, so one object can send
 * any subset. SetHealthFileAddressActivity, for one, sets only the patient id and an address
 * field.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class InsertBaseInfoRequest extends BaseRequest {
    /**
     * Each field starts null, which getParams treats as not set.
     */
    private String bloodPressure;
    private String bloodSugar;
    private String education;
    private String height;
    private String marryStatus;
    private String national;
    private String nativePlace;
    private String patientGender;
    private String patientId;
    private String weight;
    /**
     * The three address fields have setters but no getters, and reach the request only through
     * getParams.
     */
    private String nowAddress;
    private String oldAddress;
    private String residenceTime;

    public void setNowAddress(String nowAddress) {
        this.nowAddress = nowAddress;
    }

    public void setOldAddress(String oldAddress) {
        this.oldAddress = oldAddress;
    }

    public void setResidenceTime(String residenceTime) {
        this.residenceTime = residenceTime;
    }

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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Worked example: with only patientId and nowAddress set and residenceTime left null, all
        // thirteen keys go in, and the removal below leaves a map of just patientId and
        // nowAddress.
        map.put("bloodPressure", bloodPressure);
        map.put("bloodSugar", bloodSugar);
        map.put("education", education);
        map.put("height", height);
        map.put("marryStatus", marryStatus);
        map.put("national", national);
        map.put("nativePlace", nativePlace);
        map.put("patientGender", patientGender);
        map.put("patientId", patientId);
        map.put("weight", weight);
        map.put("nowAddress", nowAddress);
        map.put("oldAddress", oldAddress);
        map.put("residenceTime", residenceTime);
        // A form field map may not hold nulls: only the fields that were set are sent.
        map.values().removeAll(java.util.Collections.singleton(null));
        // Removal through values() takes whole entries out of this map, leaving only the fields
        // that were set.
        return map;
    }
}
