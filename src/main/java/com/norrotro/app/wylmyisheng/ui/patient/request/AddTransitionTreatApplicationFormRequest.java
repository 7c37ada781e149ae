/*
 * Holds the values of an application form as strings and turns them into a string-to-string
 * parameter map through getParams, which overrides the BaseRequest method. Callers fill the object
 * through its setters and then call getParams. The fields are the only state, and nothing is
 * validated or converted on the way in. Some keys are added only when StringUtils.isNoEmpty
 * accepts their value. The rest are always added, even when the field is still null.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 内部使用Map封装
 */
public class AddTransitionTreatApplicationFormRequest extends BaseRequest {

    /**
     * Every field here starts as null and stays so until its setter runs. getParams sends each one
     * under a key spelled exactly like the field name, so renaming a field does not change the
     * key, but editing a key string does.
     */
    private String applicationId;
    private String patientId;
    private String patientName;
    private String patientGender;
    private String identycode;
    private String patientAge;
    private String address;
    private String phoneNumber;
    private String departId;
    private String departName;
    private String diseaseName;
    private String illnessDigest;
    private String diagnosis;
    private String transitionReason;
    private String transitionTime;
    /**
     * The initiator and divert fields are handled differently in getParams: only
     * initiatorHospitalId and initiatorHospitalName go through isNoEmpty, and the other four are
     * always sent.
     */
    private String initiatorHospitalId;
    private String initiatorHospitalName;
    private String initiatorHosAttnId;
    private String divertHospitalId;
    private String divertHospitalName;
    private String divertHosAttnId;
    /**
     * createTime is sent exactly as set; getParams does not fill in a current time when it is
     * null.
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Reads the fields at call time into a fresh HashMap on each call. Setting a field after a
     * call leaves any map already returned unchanged, and two calls never share a map.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        // Optional keys: applicationId and patientId are left out entirely when isNoEmpty rejects
        // them, so the map then has no such key rather than a key with an empty value.
        if (StringUtils.isNoEmpty(applicationId))
            map.put("applicationId", applicationId);
        if (StringUtils.isNoEmpty(patientId))
            map.put("patientId", patientId);
        // Unconditional keys: a field never set is still put with a null value, which HashMap
        // allows. For example, an unset address gives containsKey("address") true and
        // get("address") null.
        map.put("patientName", patientName);
        map.put("patientGender", patientGender);
        map.put("identycode", identycode);
        map.put("patientAge", patientAge);
        map.put("address", address);
        map.put("phoneNumber", phoneNumber);
        // Department id and name are checked separately, so one can be sent without the other.
        if (StringUtils.isNoEmpty(departId))
            map.put("departId", departId);
        if (StringUtils.isNoEmpty(departName))
            map.put("departName", departName);
        map.put("diseaseName", diseaseName);
        map.put("illnessDigest", illnessDigest);
        map.put("diagnosis", diagnosis);
        map.put("transitionReason", transitionReason);
        map.put("transitionTime", transitionTime);
        // The initiator hospital id and name follow the same pattern, each checked on its own.
        if (StringUtils.isNoEmpty(initiatorHospitalId))
            map.put("initiatorHospitalId", initiatorHospitalId);
        if (StringUtils.isNoEmpty(initiatorHospitalName))
            map.put("initiatorHospitalName", initiatorHospitalName);
        // From here on every key is put whatever its value, including the divert hospital fields
        // and createTime.
        map.put("initiatorHosAttnId", initiatorHosAttnId);
        map.put("divertHospitalId", divertHospitalId);
        map.put("divertHospitalName", divertHospitalName);
        map.put("divertHosAttnId", divertHosAttnId);
        map.put("createTime", createTime);

        return map;
    }


}
