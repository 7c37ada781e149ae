/*
 * Holds one record of string values behind paired getters and setters, with no logic beyond a null
 * check in getDeptname. The fields fall into two groups. The first holds identifiers and patient
 * and department values. The second is prefixed with sign and repeats treatid, recpid and
 * firstlicence alongside a sign time, doctor name and doc id. SingleDoctorRecpWaitSignResponse
 * uses the same field names but types the sign group as Object, so values copied between the two
 * need converting.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Extends BaseResponse, so whatever state that class adds comes along with these fields; no
 * constructor is declared, so every field here starts as null.
 */
public class DoctorMedicalDocumentResponse extends BaseResponse {
    private String id;
    private String recipecode;
    private String trcode;
    private String treatid;
    private String recpid;
    private String firstlicence;
    private String patiname;
    private String deptname;
    /**
     * Kept separate from signtime; this class never relates or compares the two times.
     */
    private String sourceDocSignTime;
    private String signtime;
    /**
     * Start of the sign group: each of these getters returns null when unset, unlike getDeptname.
     */
    private String signtreatid;
    private String signrecpid;
    private String signfirstlicence;
    private String signdoctorname;
    private String signdocid;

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
        // Null becomes an empty string, so callers can display or concatenate the department
        // without a null check; every other getter here passes null through.
        return deptname == null ? "" : deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getSourceDocSignTime() {
        return sourceDocSignTime;
    }

    public void setSourceDocSignTime(String sourceDocSignTime) {
        this.sourceDocSignTime = sourceDocSignTime;
    }

    public String getSigntreatid() {
        return signtreatid;
    }

    public void setSigntreatid(String signtreatid) {
        this.signtreatid = signtreatid;
    }

    public String getSignrecpid() {
        return signrecpid;
    }

    public void setSignrecpid(String signrecpid) {
        this.signrecpid = signrecpid;
    }

    public String getFirstlicence() {
        return firstlicence;
    }

    public void setFirstlicence(String firstlicence) {
        this.firstlicence = firstlicence;
    }

    public String getSigndoctorname() {
        return signdoctorname;
    }

    public void setSigndoctorname(String signdoctorname) {
        this.signdoctorname = signdoctorname;
    }

    public String getSignfirstlicence() {
        return signfirstlicence;
    }

    public void setSignfirstlicence(String signfirstlicence) {
        this.signfirstlicence = signfirstlicence;
    }

    public String getSigndocid() {
        return signdocid;
    }

    public void setSigndocid(String signdocid) {
        this.signdocid = signdocid;
    }
}
