package com.norrotro.app.wylmyisheng.ui.quickConsultation.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class SingleQuickDiagnosisPatientResponse extends BaseResponse {
    private List<String> chuFangCode;
    private String objOrgId;
    private String orderNo;
    private String patiAge;
    private String patientIsRealName;
    private String patientName;
    private String patientPhoto;
    private String phoneNumber;
    private String rid;
    private String status;
    private String userId;

    public List<String> getChuFangCode() {
        return chuFangCode;
    }

    public void setChuFangCode(List<String> chuFangCode) {
        this.chuFangCode = chuFangCode;
    }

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

    public String getPatiAge() {
        return patiAge;
    }

    public void setPatiAge(String patiAge) {
        this.patiAge = patiAge;
    }

    public String getPatientIsRealName() {
        return patientIsRealName;
    }

    public void setPatientIsRealName(String patientIsRealName) {
        this.patientIsRealName = patientIsRealName;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
