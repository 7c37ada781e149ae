/*
 * Plain mutable record of one recipe with only getters and setters: no validation, defaults or
 * conversions, so every field is null until set. The String fields hold identifiers, codes and
 * flags. Many other fields are typed Object, so their runtime type depends on whoever sets them,
 * and readers must cast or check before use. It has no base class or interface, so nothing here
 * decides success or failure of any request.
 */
package com.norrotro.app.wylmyisheng.model;

public class NewRecipeModel {

    private String organizationid;
    private String departmentid;
    /**
     * Its accessors mirror this field name letter for letter as getDocotorid and setDocotorid, as
     * they do for treatreocrdid and isvaild, so keep the field and its accessor pair in step when
     * editing.
     */
    private String docotorid;
    private String recipetype;
    private String recipecode;
    private String prescriptionstatus;
    private String treatreocrdid;
    /**
     * Typed Object, not String, so whatever is stored comes back uncast, and any caller that needs
     * text must convert it.
     */
    private Object recipetext;
    private String patiname;
    private String patiid;
    /**
     * amount and mediamount are Object rather than a numeric type, so sums or comparisons need a
     * cast or parse by the caller. A value of the wrong type only fails at that cast or parse.
     */
    private Object amount;
    private Object mediamount;
    private Object tcmPreparationId;//1=蒙药使用方法：外用(外敷) 2=蒙药的使用天数
    private Object tcmUsageId;//1=中蒙药剂 中蒙药天数
    /**
     * beforedecoctmwo through dosepd are all Object with no type, unit or range checks here; a
     * value of any kind is stored as given.
     */
    private Object beforedecoctmwo;
    private Object afterdecoctmwo;
    private Object decoctmedimwoUnit;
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
     * ispay is Object, while isvaild, isfetchdrug and isChronicdiseas are String, so the flags
     * cannot be compared the same way without first converting ispay.
     */
    private Object ispay;
    private String presIdentNumber;
    private String isvaild;
    private String isfetchdrug;
    /**
     * Also Object, so its structure, if any, is decided entirely by the code that sets it.
     */
    private Object docrecipesdetails;
    private String isChronicdiseas;
    private String rid;
    private String createtime;

    /**
     * rid and createtime are declared last among the fields but their accessors come first; member
     * order has no effect on behavior.
     */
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

    /**
     * Accepts any Object. The values 1 and 2 described on the field are not enforced, so other
     * values pass through unchanged.
     */
    public void setTcmPreparationId(Object tcmPreparationId) {
        this.tcmPreparationId = tcmPreparationId;
    }

    public Object getTcmUsageId() {
        return tcmUsageId;
    }

    /**
     * Same as setTcmPreparationId: nothing checks the argument against the values described on the
     * field.
     */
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

    public Object getIspay() {
        return ispay;
    }

    public void setIspay(Object ispay) {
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
     * Returns the stored object itself, so if it is mutable, changes made through this reference
     * also change this model's value.
     */
    public Object getDocrecipesdetails() {
        return docrecipesdetails;
    }

    public void setDocrecipesdetails(Object docrecipesdetails) {
        this.docrecipesdetails = docrecipesdetails;
    }

    /**
     * Returns the String as stored, null until set; its allowed values are not checked here.
     */
    public String getIsChronicdiseas() {
        return isChronicdiseas;
    }

    public void setIsChronicdiseas(String isChronicdiseas) {
        this.isChronicdiseas = isChronicdiseas;
    }
}
