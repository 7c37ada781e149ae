/*
 * Holds a doctor's basic record of thirty string fields and lets it pass between Android
 * components as a Parcelable. Fields are read and changed through getter and setter pairs.
 * writeToParcel flattens all thirty fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. That shared sequence is the rule
 * that ties the class together: the two lists must stay in step, or values land in the wrong
 * fields after the round trip.
 */
package com.norrotro.app.wylmyisheng.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicDocInfo implements Parcelable {

    /**
     * The declaration order here matches the parcel order used below, which makes the two lists
     * easier to keep aligned. The accessors, by contrast, start with the last five fields.
     */
    private String doctorid;
    private String username;
    private String idcard;
    private String gender;
    private String birthday;
    private String cellphone;
    private String qualificationscode;
    private String qualificationstime;
    private String licencetype;
    /**
     * doctor_level keeps its underscore, so its accessors are getDoctor_level and setDoctor_level.
     */
    private String doctor_level;
    private String firstlicence;
    private String workprovince;
    private String workcity;
    private String worktown;
    private String licencerange;
    private String field;
    private String doctorDesc;
    private String picStandard;
    private String qualifications;
    private String titleCertificate;
    private String orgId;
    /**
     * licencedept, doctorTitle, licencetype and doctor_level each have a matching *Name field
     * further down. Each pair is set independently, and nothing here keeps the two values
     * consistent.
     */
    private String licencedept;
    private String doctorTitle;
    private String guahaofee;
    private String status;
    private String rejectreason;
    private String licencedeptName;
    private String doctorlevelName;
    private String licencetypeName;
    private String doctorTitleName;

    /**
     * The accessors below read and replace single fields with no checks. Values stay as the raw
     * text that was set, including status and guahaofee.
     */
    public String getRejectreason() {
        return rejectreason;
    }

    public void setRejectreason(String rejectreason) {
        this.rejectreason = rejectreason;
    }

    public String getLicencedeptName() {
        return licencedeptName;
    }

    public void setLicencedeptName(String licencedeptName) {
        this.licencedeptName = licencedeptName;
    }

    public String getDoctorlevelName() {
        return doctorlevelName;
    }

    public void setDoctorlevelName(String doctorlevelName) {
        this.doctorlevelName = doctorlevelName;
    }

    public String getLicencetypeName() {
        return licencetypeName;
    }

    public void setLicencetypeName(String licencetypeName) {
        this.licencetypeName = licencetypeName;
    }

    public String getDoctorTitleName() {
        return doctorTitleName;
    }

    public void setDoctorTitleName(String doctorTitleName) {
        this.doctorTitleName = doctorTitleName;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getQualificationscode() {
        return qualificationscode;
    }

    public void setQualificationscode(String qualificationscode) {
        this.qualificationscode = qualificationscode;
    }

    public String getQualificationstime() {
        return qualificationstime;
    }

    public void setQualificationstime(String qualificationstime) {
        this.qualificationstime = qualificationstime;
    }

    public String getLicencetype() {
        return licencetype;
    }

    public void setLicencetype(String licencetype) {
        this.licencetype = licencetype;
    }

    public String getDoctor_level() {
        return doctor_level;
    }

    public void setDoctor_level(String doctor_level) {
        this.doctor_level = doctor_level;
    }

    public String getFirstlicence() {
        return firstlicence;
    }

    public void setFirstlicence(String firstlicence) {
        this.firstlicence = firstlicence;
    }

    public String getWorkprovince() {
        return workprovince;
    }

    public void setWorkprovince(String workprovince) {
        this.workprovince = workprovince;
    }

    public String getWorkcity() {
        return workcity;
    }

    public void setWorkcity(String workcity) {
        this.workcity = workcity;
    }

    public String getWorktown() {
        return worktown;
    }

    public void setWorktown(String worktown) {
        this.worktown = worktown;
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

    public String getPicStandard() {
        return picStandard;
    }

    public void setPicStandard(String picStandard) {
        this.picStandard = picStandard;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getTitleCertificate() {
        return titleCertificate;
    }

    public void setTitleCertificate(String titleCertificate) {
        this.titleCertificate = titleCertificate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLicencedept() {
        return licencedept;
    }

    public void setLicencedept(String licencedept) {
        this.licencedept = licencedept;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getGuahaofee() {
        return guahaofee;
    }

    public void setGuahaofee(String guahaofee) {
        this.guahaofee = guahaofee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctorid);
        dest.writeString(this.username);
        dest.writeString(this.idcard);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.cellphone);
        dest.writeString(this.qualificationscode);
        dest.writeString(this.qualificationstime);
        dest.writeString(this.licencetype);
        dest.writeString(this.doctor_level);
        dest.writeString(this.firstlicence);
        dest.writeString(this.workprovince);
        dest.writeString(this.workcity);
        dest.writeString(this.worktown);
        dest.writeString(this.licencerange);
        dest.writeString(this.field);
        dest.writeString(this.doctorDesc);
        dest.writeString(this.picStandard);
        dest.writeString(this.qualifications);
        dest.writeString(this.titleCertificate);
        dest.writeString(this.orgId);
        dest.writeString(this.licencedept);
        dest.writeString(this.doctorTitle);
        dest.writeString(this.guahaofee);
        dest.writeString(this.status);
        dest.writeString(this.rejectreason);
        dest.writeString(this.licencedeptName);
        dest.writeString(this.doctorlevelName);
        dest.writeString(this.licencetypeName);
        // A new field must be written at the matching position in the reader below. Appending it
        // at the end of both this method and the constructor keeps the lists aligned.
        dest.writeString(this.doctorTitleName);
    }

    /**
     * The public no-argument constructor leaves every field null, to be filled through the
     * setters.
     */
    public BasicDocInfo() {
    }

    /**
     * Reads the strings back strictly in the order writeToParcel wrote them, since a Parcel
     * records only position, not field names. Dropping or swapping one read shifts every later
     * value. Removing the username read, for instance, would put idcard's text into username and
     * leave every later field one slot off.
     */
    protected BasicDocInfo(Parcel in) {
        this.doctorid = in.readString();
        this.username = in.readString();
        this.idcard = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        this.cellphone = in.readString();
        this.qualificationscode = in.readString();
        this.qualificationstime = in.readString();
        this.licencetype = in.readString();
        this.doctor_level = in.readString();
        this.firstlicence = in.readString();
        this.workprovince = in.readString();
        this.workcity = in.readString();
        this.worktown = in.readString();
        this.licencerange = in.readString();
        this.field = in.readString();
        this.doctorDesc = in.readString();
        this.picStandard = in.readString();
        this.qualifications = in.readString();
        this.titleCertificate = in.readString();
        this.orgId = in.readString();
        this.licencedept = in.readString();
        this.doctorTitle = in.readString();
        this.guahaofee = in.readString();
        this.status = in.readString();
        this.rejectreason = in.readString();
        this.licencedeptName = in.readString();
        this.doctorlevelName = in.readString();
        this.licencetypeName = in.readString();
        this.doctorTitleName = in.readString();
    }

    /**
     * Android requires this public static field named CREATOR to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<BasicDocInfo> CREATOR = new Creator<BasicDocInfo>() {
        @Override
        public BasicDocInfo createFromParcel(Parcel source) {
            return new BasicDocInfo(source);
        }

        @Override
        public BasicDocInfo[] newArray(int size) {
            return new BasicDocInfo[size];
        }
    };
}
