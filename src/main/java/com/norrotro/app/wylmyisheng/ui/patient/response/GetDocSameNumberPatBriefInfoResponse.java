/*
 * Carries one patient-and-doctor record as a mutable bean on top of the library BaseResponse. Only
 * id, patientName and patUserId are typed as String, and every other field is a plain Object. Each
 * setter stores its argument as given and each getter returns it unchanged. There is no
 * defaulting, validation or link between fields, so a field that was never set reads back as null.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Because most fields are Object, code that reads this bean must check the runtime type, for
 * example with instanceof, before casting; nothing here restricts what a setter accepts.
 */
public class GetDocSameNumberPatBriefInfoResponse extends BaseResponse {

    private String id;
    private String patientName;
    private String patUserId;
    /**
     * From this field down every member is Object, so a number, a string, a collection or null may
     * be stored, and the same instance is returned on read.
     */
    private Object docUserId;
    private Object orgId;
    private Object deptId;
    private Object frequency;
    private Object isDelete;
    private Object allowPatCall;
    private Object createTime;
    private Object patientGender;
    private Object patientBirthday;
    private Object patientPhotoUrl;
    private Object doctorPhotoUrl;
    private Object doctorName;
    private Object deptName;
    private Object doctorTitle;
    private Object doctorTitleName;
    private Object firstlicence;
    private Object remark;
    private Object contractType;
    private Object orgName;
    /**
     * Typed as Object, although GetPatInfoResponse keeps a field of the same name as a List of
     * CrowdCategoryResponse; code that moves the value between the two has to check and cast it.
     */
    private Object patCrowdCategoryList;
    private Object contactAddress;
    private Object currProvince;
    private Object currCity;
    private Object currDistrict;
    private Object lastFollowUpTime;

    public String getId() {
        // Returns null when setId was never called; unlike several getters in GetPatInfoResponse,
        // there is no fallback to an empty string.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatUserId() {
        return patUserId;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    public Object getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(Object docUserId) {
        // Stores the reference itself, so a mutable object passed in stays shared with the caller,
        // and later changes to it show through getDocUserId.
        this.docUserId = docUserId;
    }

    public Object getOrgId() {
        return orgId;
    }

    public void setOrgId(Object orgId) {
        this.orgId = orgId;
    }

    public Object getDeptId() {
        return deptId;
    }

    public void setDeptId(Object deptId) {
        this.deptId = deptId;
    }

    public Object getFrequency() {
        return frequency;
    }

    public void setFrequency(Object frequency) {
        this.frequency = frequency;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Object getAllowPatCall() {
        return allowPatCall;
    }

    public void setAllowPatCall(Object allowPatCall) {
        this.allowPatCall = allowPatCall;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(Object patientGender) {
        this.patientGender = patientGender;
    }

    public Object getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(Object patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public Object getPatientPhotoUrl() {
        return patientPhotoUrl;
    }

    public void setPatientPhotoUrl(Object patientPhotoUrl) {
        this.patientPhotoUrl = patientPhotoUrl;
    }

    public Object getDoctorPhotoUrl() {
        return doctorPhotoUrl;
    }

    public void setDoctorPhotoUrl(Object doctorPhotoUrl) {
        this.doctorPhotoUrl = doctorPhotoUrl;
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

    public Object getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(Object doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public Object getDoctorTitleName() {
        return doctorTitleName;
    }

    public void setDoctorTitleName(Object doctorTitleName) {
        this.doctorTitleName = doctorTitleName;
    }

    public Object getFirstlicence() {
        return firstlicence;
    }

    public void setFirstlicence(Object firstlicence) {
        this.firstlicence = firstlicence;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getContractType() {
        return contractType;
    }

    public void setContractType(Object contractType) {
        this.contractType = contractType;
    }

    public Object getOrgName() {
        return orgName;
    }

    public void setOrgName(Object orgName) {
        this.orgName = orgName;
    }

    public Object getPatCrowdCategoryList() {
        // Hands back the very object stored, so modifying a collection obtained here changes this
        // bean's state.
        return patCrowdCategoryList;
    }

    public void setPatCrowdCategoryList(Object patCrowdCategoryList) {
        this.patCrowdCategoryList = patCrowdCategoryList;
    }

    public Object getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(Object contactAddress) {
        this.contactAddress = contactAddress;
    }

    public Object getCurrProvince() {
        return currProvince;
    }

    public void setCurrProvince(Object currProvince) {
        this.currProvince = currProvince;
    }

    public Object getCurrCity() {
        return currCity;
    }

    public void setCurrCity(Object currCity) {
        this.currCity = currCity;
    }

    public Object getCurrDistrict() {
        return currDistrict;
    }

    public void setCurrDistrict(Object currDistrict) {
        // A second call replaces the earlier value outright; passing null clears the field.
        this.currDistrict = currDistrict;
    }

    public Object getLastFollowUpTime() {
        return lastFollowUpTime;
    }

    public void setLastFollowUpTime(Object lastFollowUpTime) {
        // Like every setter in this class, it performs no check, so lastFollowUpTime may hold any
        // type, in whatever format the caller supplies.
        this.lastFollowUpTime = lastFollowUpTime;
    }
}
