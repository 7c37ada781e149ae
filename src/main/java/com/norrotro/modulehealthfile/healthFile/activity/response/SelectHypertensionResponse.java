/*
 * Holds one record of hypertension-related answers for a patient id as plain string properties,
 * read and written only through matching getter and setter pairs. It extends BaseResponse, so
 * whatever that base class carries comes with each instance. No method checks, converts or
 * combines the values. Each setter stores exactly what it is given, null and empty strings
 * included, and each getter returns it unchanged.
 */
package com.norrotro.modulehealthfile.healthFile.activity.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Fields start as null and stay null until their setter is called, so a caller reading an unfilled
 * record gets null rather than an empty string.
 */
public class SelectHypertensionResponse extends BaseResponse {

    /**
     * Every field is a String, so values such as startTime, confidence and frequency are kept as
     * raw text with no date or number parsing. Any format check is left to the code that fills or
     * reads them.
     */
    private String patientId;
    private String hypertensionUnderstand;
    private String hypertensionChannel;
    private String hypertensionStatus;
    private String hypertensionLevel;
    private String startTime;
    private String symptom;
    private String complication;
    private String confidence;
    private String frequency;
    private String control;
    /**
     * medication, medicationType and noMedicationCause are independent fields. Nothing here keeps
     * them consistent with each other, so a record may carry any combination of them, including
     * all three set or none.
     */
    private String medication;
    private String medicationType;
    private String noMedicationCause;
    private String nonDrugTreatment;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getHypertensionUnderstand() {
        return hypertensionUnderstand;
    }

    public void setHypertensionUnderstand(String hypertensionUnderstand) {
        this.hypertensionUnderstand = hypertensionUnderstand;
    }

    public String getHypertensionChannel() {
        return hypertensionChannel;
    }

    public void setHypertensionChannel(String hypertensionChannel) {
        this.hypertensionChannel = hypertensionChannel;
    }

    public String getHypertensionStatus() {
        return hypertensionStatus;
    }

    public void setHypertensionStatus(String hypertensionStatus) {
        this.hypertensionStatus = hypertensionStatus;
    }

    public String getHypertensionLevel() {
        return hypertensionLevel;
    }

    public void setHypertensionLevel(String hypertensionLevel) {
        this.hypertensionLevel = hypertensionLevel;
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
