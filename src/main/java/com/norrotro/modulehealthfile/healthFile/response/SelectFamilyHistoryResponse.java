/*
 * Carries a patient's family history as the family-history query interface returns it. For each of
 * five named diseases, plus an "other" slot, it keeps a status string and a family-relation
 * string, alongside the patient id. The class only stores values through getters and setters.
 * HealthFileService uses it as the result type of the family-history select and insert calls.
 * Every field is a String and stays null until it is set.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 查询家族史调用接口实体类
 */
public class SelectFamilyHistoryResponse extends BaseResponse {
    /**
     * The status and relation fields below have no link to this id beyond sharing the same object.
     */
    private String patientId;

    /**
     * 高血压
     */
    private String hypertensionStatus;
    /**
     * 高血压与家族关系
     */
    private String hypertensionRelation;
    /**
     * 糖尿病
     */
    private String diabetesStatus;
    /**
     * 糖尿病与家族关系
     */
    private String diabetesRelation;
    /**
     * 高血脂
     */
    private String hyperlipidemiaStatus;
    /**
     * 高血脂与家族关系
     */
    private String hyperlipidemiaRelation;
    /**
     * 脑卒中
     */
    private String cerebralStatus;
    /**
     * 脑卒中与家族关系
     */
    private String cerebralRelation;
    /**
     * 恶性肿瘤
     */
    private String tumourStatus;
    /**
     * 恶性肿瘤与家族关系
     */
    private String tumourRelation;
    /**
     * 其他
     */
    private String otherStatus;
    /**
     * 其他与家族关系
     */
    private String otherRelation;

    public String getPatientId() {
        return patientId;
    }

    /**
     * Setters store the reference as given, with no trimming or null check, so passing null clears
     * a value.
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * Each status getter has a matching relation getter, so read them as a pair; a relation is
     * stored on its own and is never checked against its status.
     */
    public String getHypertensionStatus() {
        return hypertensionStatus;
    }

    public void setHypertensionStatus(String hypertensionStatus) {
        this.hypertensionStatus = hypertensionStatus;
    }

    public String getHypertensionRelation() {
        return hypertensionRelation;
    }

    public void setHypertensionRelation(String hypertensionRelation) {
        this.hypertensionRelation = hypertensionRelation;
    }

    public String getDiabetesStatus() {
        return diabetesStatus;
    }

    public void setDiabetesStatus(String diabetesStatus) {
        this.diabetesStatus = diabetesStatus;
    }

    public String getDiabetesRelation() {
        return diabetesRelation;
    }

    public void setDiabetesRelation(String diabetesRelation) {
        this.diabetesRelation = diabetesRelation;
    }

    public String getHyperlipidemiaStatus() {
        return hyperlipidemiaStatus;
    }

    public void setHyperlipidemiaStatus(String hyperlipidemiaStatus) {
        this.hyperlipidemiaStatus = hyperlipidemiaStatus;
    }

    public String getHyperlipidemiaRelation() {
        return hyperlipidemiaRelation;
    }

    public void setHyperlipidemiaRelation(String hyperlipidemiaRelation) {
        this.hyperlipidemiaRelation = hyperlipidemiaRelation;
    }

    public String getCerebralStatus() {
        return cerebralStatus;
    }

    public void setCerebralStatus(String cerebralStatus) {
        this.cerebralStatus = cerebralStatus;
    }

    public String getCerebralRelation() {
        return cerebralRelation;
    }

    public void setCerebralRelation(String cerebralRelation) {
        this.cerebralRelation = cerebralRelation;
    }

    public String getTumourStatus() {
        return tumourStatus;
    }

    public void setTumourStatus(String tumourStatus) {
        this.tumourStatus = tumourStatus;
    }

    public String getTumourRelation() {
        return tumourRelation;
    }

    public void setTumourRelation(String tumourRelation) {
        this.tumourRelation = tumourRelation;
    }

    /**
     * The other pair has the same shape as the five named diseases, so code that walks the pairs
     * should include it as the sixth.
     */
    public String getOtherStatus() {
        return otherStatus;
    }

    public void setOtherStatus(String otherStatus) {
        this.otherStatus = otherStatus;
    }

    public String getOtherRelation() {
        return otherRelation;
    }

    public void setOtherRelation(String otherRelation) {
        this.otherRelation = otherRelation;
    }
}
