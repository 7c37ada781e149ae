/*
 * Carries a doctor's profile, licence details, organisation data and three image references as
 * plain string fields, each with a getter and setter pair. No setter checks or converts its value.
 * Every field may be null or hold any text until the caller fills it, and the getters hand back
 * exactly what was set.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.Map;

public class DoctorSubmitRequest extends BaseRequest {
    /**
     * userId and doctorId are separate fields with separate accessors; setting one does not fill
     * the other.
     */
    private String userId;
    private String doctorId;
    private String doctorName;
    private String idCard;
    private String doctorSex;
    /**
     * Dates such as doctorBirthday and issuanceDate are stored as text, so their format is
     * whatever the caller supplies; nothing here parses them.
     */
    private String doctorBirthday;
    private String doctorPhone;
    private String certificateNumber;
    private String issuanceDate;
    private String licenceType;
    private String doctorLevel;
    private String firstlicence;
    private String practicePlace;
    /**
     * licencerange and firstlicence use all-lower-case spellings, unlike their camel-case
     * neighbours, and their accessors follow each field's own spelling, as in getLicencerange and
     * getFirstlicence.
     */
    private String licencerange;
    private String field;
    private String doctorDesc;

    /**
     * Organisation, department, title and fee follow the personal and licence fields. doctorFee is
     * text as well, so any arithmetic on an amount needs the caller to parse it first.
     */
    private String orgId;
    private String doctorDept;
    private String doctorTitle;
    private String doctorFee;

    /**
     * The three image fields each store one string and are independent of one another; setting one
     * leaves the other two as they were.
     */
    private String docImage;
    private String docZhiYeImage;
    private String docZhiChenImage;

    /**
     * Each accessor pair below reads or replaces one field directly, with no copying, defaulting
     * or side effect.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getDoctorBirthday() {
        return doctorBirthday;
    }

    public void setDoctorBirthday(String doctorBirthday) {
        this.doctorBirthday = doctorBirthday;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getIssuanceDate() {
        return issuanceDate;
    }

    public void setIssuanceDate(String issuanceDate) {
        this.issuanceDate = issuanceDate;
    }

    public String getLicenceType() {
        return licenceType;
    }

    public void setLicenceType(String licenceType) {
        this.licenceType = licenceType;
    }

    public String getDoctorLevel() {
        return doctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        this.doctorLevel = doctorLevel;
    }

    public String getFirstlicence() {
        return firstlicence;
    }

    public void setFirstlicence(String firstlicence) {
        this.firstlicence = firstlicence;
    }

    public String getPracticePlace() {
        return practicePlace;
    }

    public void setPracticePlace(String practicePlace) {
        this.practicePlace = practicePlace;
    }

    public String getLicencerange() {
        return licencerange;
    }

    public void setLicencerange(String licencerange) {
        this.licencerange = licencerange;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDoctorDesc() {
        return doctorDesc;
    }

    public void setDoctorDesc(String doctorDesc) {
        this.doctorDesc = doctorDesc;
    }


    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDoctorDept() {
        return doctorDept;
    }

    public void setDoctorDept(String doctorDept) {
        this.doctorDept = doctorDept;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorFee() {
        return doctorFee;
    }

    public void setDoctorFee(String doctorFee) {
        this.doctorFee = doctorFee;
    }

    public String getDocImage() {
        return docImage;
    }

    public void setDocImage(String docImage) {
        this.docImage = docImage;
    }

    public String getDocZhiYeImage() {
        return docZhiYeImage;
    }

    public void setDocZhiYeImage(String docZhiYeImage) {
        this.docZhiYeImage = docZhiYeImage;
    }

    public String getDocZhiChenImage() {
        return docZhiChenImage;
    }

    public void setDocZhiChenImage(String docZhiChenImage) {
        this.docZhiChenImage = docZhiChenImage;
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }
}
