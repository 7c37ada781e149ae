/*
 * Gathers a new patient's identity, contact, region and links to the doctor and institution
 * through setters, then getParams builds the string map sent as the form. Every plain field is
 * copied as is when it is non-null and skipped when it is null. The crowd category list is the
 * only value that is serialized: it becomes one JSON array holding an object for each
 * CrowdCategoryInfo.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.ui.patient.code.CrowdCategoryInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;

/**
 * Form of addPat: a new patient with the selected crowd categories.
 */
public class AddPatRequest extends BaseRequest {

    private String userName;
    private String patientName;
    private String patientGender;
    private String phoneNumber;
    private String identycode;
    private String patientBirthday;
    private String patUserId;
    private String docUserId;
    private String orgId;
    private String deptId;
    /**
     * Kept as a String, so the caller chooses the exact text that is sent.
     */
    private String allowPatCall;
    /**
     * The region parts are independent fields; nothing here checks that they belong together, so
     * the caller must pass a matching province, city and district.
     */
    private String currProvince;
    private String currCity;
    private String currDistrict;
    private String contactAddress;
    /**
     * Holds CrowdCategoryInfo objects; they become a string only when getParams serializes them.
     */
    private ArrayList<CrowdCategoryInfo> crowdCategoryListStr;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setIdentycode(String identycode) {
        this.identycode = identycode;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setAllowPatCall(String allowPatCall) {
        this.allowPatCall = allowPatCall;
    }

    public void setCurrProvince(String currProvince) {
        this.currProvince = currProvince;
    }

    public void setCurrCity(String currCity) {
        this.currCity = currCity;
    }

    public void setCurrDistrict(String currDistrict) {
        this.currDistrict = currDistrict;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Stores the caller's list reference, not a copy, so changes made to that list before
     * getParams appear in the form.
     */
    public void setCrowdCategoryListStr(ArrayList<CrowdCategoryInfo> crowdCategoryListStr) {
        this.crowdCategoryListStr = crowdCategoryListStr;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        // A HashMap, so the key order of the form is not fixed.
        Map<String, String> map = new HashMap<>();
        if (userName != null) map.put("userName", userName);
        if (patientName != null) map.put("patientName", patientName);
        if (patientGender != null) map.put("patientGender", patientGender);
        if (phoneNumber != null) map.put("phoneNumber", phoneNumber);
        if (identycode != null) map.put("identycode", identycode);
        if (patientBirthday != null) map.put("patientBirthday", patientBirthday);
        if (patUserId != null) map.put("patUserId", patUserId);
        if (docUserId != null) map.put("docUserId", docUserId);
        if (orgId != null) map.put("orgId", orgId);
        if (deptId != null) map.put("deptId", deptId);
        if (allowPatCall != null) map.put("allowPatCall", allowPatCall);
        if (currProvince != null) map.put("currProvince", currProvince);
        if (currCity != null) map.put("currCity", currCity);
        if (currDistrict != null) map.put("currDistrict", currDistrict);
        if (contactAddress != null) map.put("contactAddress", contactAddress);
        // A new Gson is made on each call; an empty list sends "[]", while null omits the key, so
        // no categories are sent.
        if (crowdCategoryListStr != null) map.put("crowdCategoryListStr", new Gson().toJson(crowdCategoryListStr));
        return map;
    }
}
