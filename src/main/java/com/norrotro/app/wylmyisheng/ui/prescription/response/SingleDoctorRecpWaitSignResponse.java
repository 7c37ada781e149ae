/*
 * Holds one record with the same field names as DoctorMedicalDocumentResponse, but here the six
 * sign fields are typed Object rather than String. Every getter returns its field as stored, with
 * no null default, including getDeptname, which behaves differently in the other class. Code
 * reading the sign fields must check for null and for type before treating them as text.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * No constructor is declared, so every field starts null until a setter runs.
 */
public class SingleDoctorRecpWaitSignResponse extends BaseResponse {
    private String id;
    private String recipecode;
    private String trcode;
    private String treatid;
    private String recpid;
    private String firstlicence;
    private String patiname;
    private String deptname;
    private String sourceDocSignTime;
    /**
     * From here the sign group is Object, so setters accept any value and getters may hand back
     * non-string types.
     */
    private Object signtime;
    private Object signtreatid;
    private Object signrecpid;
    private Object signfirstlicence;
    private Object signdoctorname;
    private Object signdocid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getTreatid() {
        return treatid;
    }

    public void setTreatid(String treatid) {
        this.treatid = treatid;
    }

    public String getRecipecode() {
        return recipecode;
    }

    public void setRecipecode(String recipecode) {
        this.recipecode = recipecode;
    }

    public String getRecpid() {
        return recpid;
    }

    public void setRecpid(String recpid) {
        this.recpid = recpid;
    }

    public String getPatiname() {
        return patiname;
    }

    public void setPatiname(String patiname) {
        this.patiname = patiname;
    }

    public String getDeptname() {
        // Returns null when unset, unlike getDeptname in DoctorMedicalDocumentResponse, which
        // returns an empty string.
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    /**
     * Returns Object, so comparing it with sourceDocSignTime, a String, needs a type check and
     * conversion first.
     */
    public Object getSigntime() {
        return signtime;
    }

    public void setSigntime(Object signtime) {
        this.signtime = signtime;
    }

    public String getSourceDocSignTime() {
        return sourceDocSignTime;
    }

    public void setSourceDocSignTime(String sourceDocSignTime) {
        this.sourceDocSignTime = sourceDocSignTime;
    }

    public Object getSigntreatid() {
        return signtreatid;
    }

    public void setSigntreatid(Object signtreatid) {
        this.signtreatid = signtreatid;
    }

    public Object getSignrecpid() {
        return signrecpid;
    }

    public void setSignrecpid(Object signrecpid) {
        this.signrecpid = signrecpid;
    }

    public String getFirstlicence() {
        return firstlicence;
    }

    public void setFirstlicence(String firstlicence) {
        this.firstlicence = firstlicence;
    }

    public Object getSigndoctorname() {
        return signdoctorname;
    }

    public void setSigndoctorname(Object signdoctorname) {
        this.signdoctorname = signdoctorname;
    }

    public Object getSignfirstlicence() {
        return signfirstlicence;
    }

    public void setSignfirstlicence(Object signfirstlicence) {
        this.signfirstlicence = signfirstlicence;
    }

    /**
     * Last of the Object getters; passing its value to DoctorMedicalDocumentResponse.setSigndocid
     * needs a String, so a cast or toString is required.
     */
    public Object getSigndocid() {
        return signdocid;
    }

    public void setSigndocid(Object signdocid) {
        this.signdocid = signdocid;
    }
}
