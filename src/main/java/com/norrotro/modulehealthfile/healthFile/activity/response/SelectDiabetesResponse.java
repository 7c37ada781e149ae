/*
 * Carries one patient's diabetes answers, with each value stored as a String behind a plain getter
 * and setter. No getter supplies a default, so any field that was never set reads back as null.
 * After patientId come four diabetes-prefixed fields, then ten fields whose names match
 * SelectCoronaryResponse and SelectHyperlipidemiaResponse, so handling of that shared part can be
 * written once.
 */
package com.norrotro.modulehealthfile.healthFile.activity.response;

import com.norrotro.libbase.base.BaseResponse;

public class SelectDiabetesResponse extends BaseResponse {
    private String patientId;
    /**
     * Only these four fields carry the disease prefix. Their names differ from the coronary and
     * hyperlipidemia versions, so callers must map them by hand.
     */
    private String diabetesUnderstand;//了解信息
    private String diabetesChannel;//就诊途径
    private String diabetesStatus;//患病状态
    private String diabetesLevel;//病情等级

    /**
     * The ten fields from here down share their names with the other two disease responses.
     */
    private String startTime;//开始时间
    private String symptom; //症状
    private String complication; //并发症
    /**
     * The confidence and frequency values are stored as text, so any numeric use needs parsing
     * first, with a null check beforehand.
     */
    private String confidence; //信心指数
    private String frequency; //频率
    private String control; //满意度
    private String medication; //用药情况
    private String medicationType; //医药类型
    private String noMedicationCause; //未用药原因
    private String nonDrugTreatment; //非药物治疗

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDiabetesUnderstand() {
        return diabetesUnderstand;
    }

    public void setDiabetesUnderstand(String diabetesUnderstand) {
        this.diabetesUnderstand = diabetesUnderstand;
    }

    public String getDiabetesChannel() {
        return diabetesChannel;
    }

    public void setDiabetesChannel(String diabetesChannel) {
        this.diabetesChannel = diabetesChannel;
    }

    public String getDiabetesStatus() {
        return diabetesStatus;
    }

    public void setDiabetesStatus(String diabetesStatus) {
        this.diabetesStatus = diabetesStatus;
    }

    public String getDiabetesLevel() {
        return diabetesLevel;
    }

    public void setDiabetesLevel(String diabetesLevel) {
        this.diabetesLevel = diabetesLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getComplication() {
        return complication;
    }

    public void setComplication(String complication) {
        this.complication = complication;
    }

    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    /**
     * This returns the stored value unchanged, and null if the field was never set.
     */
    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getMedication() {
        return medication;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public String getMedicationType() {
        return medicationType;
    }

    public void setMedicationType(String medicationType) {
        this.medicationType = medicationType;
    }

    public String getNoMedicationCause() {
        return noMedicationCause;
    }

    public void setNoMedicationCause(String noMedicationCause) {
        this.noMedicationCause = noMedicationCause;
    }

    public String getNonDrugTreatment() {
        return nonDrugTreatment;
    }

    public void setNonDrugTreatment(String nonDrugTreatment) {
        this.nonDrugTreatment = nonDrugTreatment;
    }
}
