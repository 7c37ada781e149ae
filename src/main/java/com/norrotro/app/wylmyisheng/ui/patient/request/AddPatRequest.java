package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.ui.patient.code.CrowdCategoryInfo;
import com.norrotro.libbase.base.BaseRequest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class AddPatRequest extends BaseRequest {
    private String allowPatCall;
    private String contactAddress;
    private String currCity;
    private String currDistrict;
    private String currProvince;
    private String docUserId;
    private String identycode;
    private String patientBirthday;
    private String patientGender;
    private String patientName;
    private String phoneNumber;
    private String userName;
    private String patUserId;
    private ArrayList<CrowdCategoryInfo> crowdCategoryListStr;
    private String deptId;
    private String orgId;

    public String getAllowPatCall() {
        return allowPatCall;
    }

    public void setAllowPatCall(String allowPatCall) {
        this.allowPatCall = allowPatCall;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getCurrCity() {
        return currCity;
    }

    public void setCurrCity(String currCity) {
        this.currCity = currCity;
    }

    public String getCurrDistrict() {
        return currDistrict;
    }

    public void setCurrDistrict(String currDistrict) {
        this.currDistrict = currDistrict;
    }

    public String getCurrProvince() {
        return currProvince;
    }

    public void setCurrProvince(String currProvince) {
        this.currProvince = currProvince;
    }

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getIdentycode() {
        return identycode;
    }

    public void setIdentycode(String identycode) {
        this.identycode = identycode;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPatUserId() {
        return patUserId;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    public ArrayList<CrowdCategoryInfo> getCrowdCategoryListStr() {
        return crowdCategoryListStr;
    }

    public void setCrowdCategoryListStr(ArrayList<CrowdCategoryInfo> crowdCategoryListStr) {
        this.crowdCategoryListStr = crowdCategoryListStr;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("allowPatCall", allowPatCall);
        map.put("contactAddress", contactAddress);
        map.put("currCity", currCity);
        map.put("currDistrict", currDistrict);
        map.put("currProvince", currProvince);
        map.put("docUserId", docUserId);
        map.put("identycode", identycode);
        map.put("patientBirthday", patientBirthday);
        map.put("patientGender", patientGender);
        map.put("patientName", patientName);
        map.put("phoneNumber", phoneNumber);
        map.put("userName", userName);
        map.put("patUserId", patUserId);
        map.put("crowdCategoryListStr", crowdCategoryListStr == null ? null : new Gson().toJson(crowdCategoryListStr));
        map.put("deptId", deptId);
        map.put("orgId", orgId);
        return map;
    }
}
