/*
 * Holds a prescription record as fields with getters and setters and no further logic. Fields
 * typed String return exactly the text last set. Fields typed Object accept and return any value,
 * so a reader must check the runtime type before casting, and set is a List<?> whose element type
 * is unknown here. Several values that UpdateDocPresModelRequest holds as String or int, such as
 * tcmPreparationId, dose and dosepd, are Object here and need conversion before being passed to
 * its setters.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class AddDocPresModelInDocRecipeResponse extends BaseResponse {

    /**
     * Identifiers are Strings, so they are kept as text with no numeric parsing or range check.
     */
    private String rid;
    private String organizationid;
    private String departmentid;
    private String docotorid;
    private String recipetype;
    private String recipecode;
    private String createtime;
    private String prescriptionstatus;
    private String treatreocrdid;
    /**
     * recipetext is Object, so its value may be of any type, and getRecipetext hands back the same
     * reference without conversion.
     */
    private Object recipetext;
    private String patiname;
    private String patiid;
    /**
     * amount and mediamount have no numeric type; arithmetic on them needs a cast or parse that
     * depends on what was stored.
     */
    private Object amount;
    private Object mediamount;
    /**
     * Typed Object, unlike the String tcmPreparationId and tcmUsageId of
     * UpdateDocPresModelRequest, so copying them there needs a String conversion and a null check.
     */
    private Object tcmPreparationId;
    private Object tcmUsageId;
    private Object beforedecoctmwo;
    private Object afterdecoctmwo;
    private Object decoctmedimwoUnit;
    /**
     * partsometimestaking, dose and dosepd are Object here, while UpdateDocPresModelRequest holds
     * them as int. Unboxing a null Integer throws, so check the value before converting it.
     */
    private Object partsometimestaking;
    private Object dose;
    private Object dosepd;
    private Object summary;
    private Object examination;
    private Object diagnosis;
    private Object purpose;
    private Object other;
    private Object medibusicode;
    private Object signature;
    /**
     * ispay, isvaild and isfetchdrug are Strings, not booleans, so callers compare their text;
     * null means the setter got null or was never called.
     */
    private String ispay;
    private String presIdentNumber;
    private String isvaild;
    private String isfetchdrug;
    /**
     * docrecipesdetails is Object, so this class does not fix its structure.
     */
    private Object docrecipesdetails;
    private Object isChronicdiseas;
    /**
     * tcmPreparationName and tcmUsageName are Object rather than String, so calling string methods
     * on them needs a cast first.
     */
    private Object tcmPreparationName;
    private Object tcmUsageName;
    /**
     * Through a List<?> reference no non-null element can be added; elements can only be read, as
     * Object.
     */
    private List<?> set;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getOrganizationid() {
        return organizationid;
    }

    public void setOrganizationid(String organizationid) {
        this.organizationid = organizationid;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getDocotorid() {
        return docotorid;
    }

    public void setDocotorid(String docotorid) {
        this.docotorid = docotorid;
    }

    public String getRecipetype() {
        return recipetype;
    }

    public void setRecipetype(String recipetype) {
        this.recipetype = recipetype;
    }

    public String getRecipecode() {
        return recipecode;
    }

    public void setRecipecode(String recipecode) {
        this.recipecode = recipecode;
    }

    /**
     * createtime is a String, so its format is whatever text was set; nothing here parses or
     * validates it.
     */
    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPrescriptionstatus() {
        return prescriptionstatus;
    }

    public void setPrescriptionstatus(String prescriptionstatus) {
        this.prescriptionstatus = prescriptionstatus;
    }

    public String getTreatreocrdid() {
        return treatreocrdid;
    }

    public void setTreatreocrdid(String treatreocrdid) {
        this.treatreocrdid = treatreocrdid;
    }

    public Object getRecipetext() {
        return recipetext;
    }

    public void setRecipetext(Object recipetext) {
        this.recipetext = recipetext;
    }

    public String getPatiname() {
        return patiname;
    }

    public void setPatiname(String patiname) {
        this.patiname = patiname;
    }

    public String getPatiid() {
        return patiid;
    }

    public void setPatiid(String patiid) {
        this.patiid = patiid;
    }

    /**
     * Returns the stored Object as is; null here means no amount was set.
     */
    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public Object getMediamount() {
        return mediamount;
    }

    public void setMediamount(Object mediamount) {
        this.mediamount = mediamount;
    }

    public Object getTcmPreparationId() {
        return tcmPreparationId;
    }

    public void setTcmPreparationId(Object tcmPreparationId) {
        this.tcmPreparationId = tcmPreparationId;
    }

    public Object getTcmUsageId() {
        return tcmUsageId;
    }

    public void setTcmUsageId(Object tcmUsageId) {
        this.tcmUsageId = tcmUsageId;
    }

    public Object getBeforedecoctmwo() {
        return beforedecoctmwo;
    }

    public void setBeforedecoctmwo(Object beforedecoctmwo) {
        this.beforedecoctmwo = beforedecoctmwo;
    }

    public Object getAfterdecoctmwo() {
        return afterdecoctmwo;
    }

    public void setAfterdecoctmwo(Object afterdecoctmwo) {
        this.afterdecoctmwo = afterdecoctmwo;
    }

    public Object getDecoctmedimwoUnit() {
        return decoctmedimwoUnit;
    }

    public void setDecoctmedimwoUnit(Object decoctmedimwoUnit) {
        this.decoctmedimwoUnit = decoctmedimwoUnit;
    }

    /**
     * Returns the raw Object, which may be null; unbox it only after a type and null check.
     */
    public Object getPartsometimestaking() {
        return partsometimestaking;
    }

    public void setPartsometimestaking(Object partsometimestaking) {
        this.partsometimestaking = partsometimestaking;
    }

    public Object getDose() {
        return dose;
    }

    public void setDose(Object dose) {
        this.dose = dose;
    }

    public Object getDosepd() {
        return dosepd;
    }

    public void setDosepd(Object dosepd) {
        this.dosepd = dosepd;
    }

    public Object getSummary() {
        return summary;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
    }

    public Object getExamination() {
        return examination;
    }

    public void setExamination(Object examination) {
        this.examination = examination;
    }

    public Object getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(Object diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Object getPurpose() {
        return purpose;
    }

    public void setPurpose(Object purpose) {
        this.purpose = purpose;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public Object getMedibusicode() {
        return medibusicode;
    }

    public void setMedibusicode(Object medibusicode) {
        this.medibusicode = medibusicode;
    }

    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getPresIdentNumber() {
        return presIdentNumber;
    }

    public void setPresIdentNumber(String presIdentNumber) {
        this.presIdentNumber = presIdentNumber;
    }

    public String getIsvaild() {
        return isvaild;
    }

    public void setIsvaild(String isvaild) {
        this.isvaild = isvaild;
    }

    public String getIsfetchdrug() {
        return isfetchdrug;
    }

    public void setIsfetchdrug(String isfetchdrug) {
        this.isfetchdrug = isfetchdrug;
    }

    /**
     * Returns the same reference that was set, so changes made to a mutable value through it are
     * seen by this response too.
     */
    public Object getDocrecipesdetails() {
        return docrecipesdetails;
    }

    public void setDocrecipesdetails(Object docrecipesdetails) {
        this.docrecipesdetails = docrecipesdetails;
    }

    public Object getIsChronicdiseas() {
        return isChronicdiseas;
    }

    public void setIsChronicdiseas(Object isChronicdiseas) {
        this.isChronicdiseas = isChronicdiseas;
    }

    public Object getTcmPreparationName() {
        return tcmPreparationName;
    }

    public void setTcmPreparationName(Object tcmPreparationName) {
        this.tcmPreparationName = tcmPreparationName;
    }

    public Object getTcmUsageName() {
        return tcmUsageName;
    }

    public void setTcmUsageName(Object tcmUsageName) {
        this.tcmUsageName = tcmUsageName;
    }

    /**
     * Returns the stored list itself, not a copy; its elements come back typed only as Object.
     */
    public List<?> getSet() {
        return set;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getSet.
     */
    public void setSet(List<?> set) {
        this.set = set;
    }

}
