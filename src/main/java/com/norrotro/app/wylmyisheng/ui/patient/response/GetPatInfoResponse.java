/*
 * Holds a patient's profile together with the doctor relationship and two lists of linked records,
 * as a mutable bean. Setters store values as given. Fourteen of the String getters turn a null
 * field into an empty string, while pfdsId, patUserId, patientId, photoUrl and contractType, plus
 * every Object and List getter, return the raw field and may yield null. Callers therefore cannot
 * tell from the defaulted getters whether a value was absent or explicitly empty.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import cn.valnetia.spark.cm.sdk.data.response.BaseResponse;

import java.util.List;

/**
 * Extends cn.valnetia.spark.cm.sdk.data.response.BaseResponse, not the
 * com.norrotro.libbase.base.BaseResponse used by the other responses in this package. It therefore
 * cannot be passed where that type is expected.
 */
public class GetPatInfoResponse extends BaseResponse {
    /**
     * userName and patientName are separate fields with separate setters; setting one leaves the
     * other unchanged, and both getters fall back to an empty string.
     */
    private String userName;//用户姓名
    private String patUserId;//用户Id
    private String patientId;
    private String photoUrl;
    private String contactAddress;
    private String currProvince;
    private String currCity;
    private String currDistrict;
    private String source;

    private String patientName;
    private String patientGender;
    private String patientBirthday;
    private String phoneNumber;
    private String identycode;
    private Object crowdCategory;
    private Object crowdCategoryStr;
    /**
     * Kept as a String here, whereas GetDocSameNumberPatBriefInfoResponse stores allowPatCall as
     * Object; values copied across need conversion.
     */
    private String allowPatCall;//是否允许呼入

    private String contractType;
    private String lastFollowUpTime;
    private String nextFollowUpTime;
    private Object docUserId;
    private Object doctorName;
    private Object deptName;
    private Object orgName;
    private Object deptId;
    private Object orgId;
    private Object pfdsCreateTime;
    private Object desensitization;
    /**
     * The list is held by reference, and the setter does not copy it, so changes the caller makes
     * afterwards appear through the getter.
     */
    private List<CrowdCategoryResponse> patCrowdCategoryList;
    //关系密切数据
    private String pfdsId;
    /**
     * Has the same reference behaviour as patCrowdCategoryList; an unset value reads as null, so
     * check it before iterating.
     */
    private List<PatFamilyDoctorShipResponse> samePhonePatList;

    public String getPfdsId() {
        // Has no empty-string fallback, unlike getPatientName, so null comes back when setPfdsId
        // was never called.
        return pfdsId;
    }

    public void setPfdsId(String pfdsId) {
        this.pfdsId = pfdsId;
    }

    public String getPatientName() {
        // Example: after setPatientName(null) this returns "", and after setPatientName("") it
        // also returns "", so the two cases look alike to callers.
        return patientName == null ? "" : patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientGender() {
        return patientGender == null ? "" : patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIdentycode() {
        return identycode == null ? "" : identycode;
    }

    public void setIdentycode(String identycode) {
        this.identycode = identycode;
    }

    public String getPatientBirthday() {
        return patientBirthday == null ? "" : patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPatUserId() {
        // Returns null if unset, so string calls on the result need a null check first.
        return patUserId;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPhotoUrl() {
        // Also returns the raw field, so a missing photo URL comes back as null, not as an empty
        // string.
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getContactAddress() {
        return contactAddress == null ? "" : contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getCurrProvince() {
        return currProvince == null ? "" : currProvince;
    }

    public void setCurrProvince(String currProvince) {
        this.currProvince = currProvince;
    }

    public String getCurrCity() {
        return currCity == null ? "" : currCity;
    }

    public void setCurrCity(String currCity) {
        this.currCity = currCity;
    }

    public String getCurrDistrict() {
        return currDistrict == null ? "" : currDistrict;
    }

    public void setCurrDistrict(String currDistrict) {
        this.currDistrict = currDistrict;
    }

    public String getSource() {
        // Null becomes "", so an isEmpty test on the result covers both a missing and an empty
        // source.
        return source == null ? "" : source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Object getCrowdCategory() {
        return crowdCategory;
    }

    public void setCrowdCategory(Object crowdCategory) {
        this.crowdCategory = crowdCategory;
    }

    public Object getCrowdCategoryStr() {
        return crowdCategoryStr;
    }

    public void setCrowdCategoryStr(Object crowdCategoryStr) {
        this.crowdCategoryStr = crowdCategoryStr;
    }

    public String getAllowPatCall() {
        // Defaults to "" when null, so a caller parsing the value must handle the empty string as
        // well as its expected values.
        return allowPatCall == null ? "" : allowPatCall;
    }

    public void setAllowPatCall(String allowPatCall) {
        this.allowPatCall = allowPatCall;
    }

    public String getContractType() {
        // Unlike the follow-up time getters next to it, this one has no null fallback.
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getLastFollowUpTime() {
        return lastFollowUpTime == null ? "" : lastFollowUpTime;
    }

    public void setLastFollowUpTime(String lastFollowUpTime) {
        this.lastFollowUpTime = lastFollowUpTime;
    }

    public String getNextFollowUpTime() {
        // Returns "" when no next follow-up time was set; no date parsing or comparison with
        // lastFollowUpTime happens here.
        return nextFollowUpTime == null ? "" : nextFollowUpTime;
    }

    public void setNextFollowUpTime(String nextFollowUpTime) {
        this.nextFollowUpTime = nextFollowUpTime;
    }

    public Object getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(Object docUserId) {
        this.docUserId = docUserId;
    }

    public Object getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(Object doctorName) {
        this.doctorName = doctorName;
    }

    public Object getDeptName() {
        return deptName;
    }

    public void setDeptName(Object deptName) {
        this.deptName = deptName;
    }

    public Object getOrgName() {
        return orgName;
    }

    public void setOrgName(Object orgName) {
        this.orgName = orgName;
    }

    public Object getDeptId() {
        return deptId;
    }

    public void setDeptId(Object deptId) {
        this.deptId = deptId;
    }

    public Object getOrgId() {
        return orgId;
    }

    public void setOrgId(Object orgId) {
        this.orgId = orgId;
    }

    public Object getPfdsCreateTime() {
        return pfdsCreateTime;
    }

    public void setPfdsCreateTime(Object pfdsCreateTime) {
        this.pfdsCreateTime = pfdsCreateTime;
    }

    public Object getDesensitization() {
        // Object-typed, and no type or meaning is enforced, so check the value before casting.
        return desensitization;
    }

    public void setDesensitization(Object desensitization) {
        this.desensitization = desensitization;
    }

    public List<CrowdCategoryResponse> getPatCrowdCategoryList() {
        return patCrowdCategoryList;
    }

    public void setPatCrowdCategoryList(List<CrowdCategoryResponse> patCrowdCategoryList) {
        this.patCrowdCategoryList = patCrowdCategoryList;
    }

    public List<PatFamilyDoctorShipResponse> getSamePhonePatList() {
        // Returns the stored list itself, possibly null; adding to it changes this bean's list.
        return samePhonePatList;
    }

    public void setSamePhonePatList(List<PatFamilyDoctorShipResponse> samePhonePatList) {
        this.samePhonePatList = samePhonePatList;
    }
}
