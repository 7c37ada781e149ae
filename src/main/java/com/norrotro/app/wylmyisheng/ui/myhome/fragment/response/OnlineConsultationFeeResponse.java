/*
 * Plain holder for one consultation-fee record: nine String fields with a getter and setter each.
 * No values are converted or defaulted, so every getter returns null when its field was never set,
 * unlike the String getters of DocDetailResponse.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

public class OnlineConsultationFeeResponse extends BaseResponse {

    private String id;
    private String orgid;
    private String deptid;
    private String doctorid;
    /**
     * The fee and time are kept as Strings, so any parsing into numbers or durations is left to
     * the caller.
     */
    private String treatfee;
    private String treattime;
    private String treatid;
    private String createtime;
    private String preferential;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getTreatfee() {
        return treatfee;
    }

    public void setTreatfee(String treatfee) {
        this.treatfee = treatfee;
    }

    public String getTreattime() {
        return treattime;
    }

    public void setTreattime(String treattime) {
        this.treattime = treattime;
    }

    public String getTreatid() {
        return treatid;
    }

    public void setTreatid(String treatid) {
        this.treatid = treatid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPreferential() {
        return preferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }
}
