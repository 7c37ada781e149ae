/*
 * Carries one patient's hyperlipidemia answers in String fields, each with a plain getter and
 * setter and no validation. A field that was never set reads back as null, because no getter
 * substitutes a default. The first five fields are patientId and the hyperlipidemia-prefixed
 * entries, and the remaining ten have the same names as in the coronary and diabetes responses, so
 * shared display or mapping code can read them by the same accessor names.
 */
package com.norrotro.modulehealthfile.healthFile.activity.response;

import com.norrotro.libbase.base.BaseResponse;

public class SelectHyperlipidemiaResponse extends BaseResponse {
    private String patientId;
    /**
     * These four prefixed fields are the only names that differ from the sibling disease classes.
     */
    private String hyperlipidemiaUnderstand;
    private String hyperlipidemiaChannel;
    private String hyperlipidemiaStatus;
    private String hyperlipidemiaLevel;

    /**
     * From startTime to nonDrugTreatment, the field names match the coronary and diabetes classes
     * exactly.
     */
    private String startTime;
    private String symptom;
    private String complication;
    private String confidence;
    private String frequency;
    private String control;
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

    public String getHyperlipidemiaUnderstand() {
        return hyperlipidemiaUnderstand;
    }

    public void setHyperlipidemiaUnderstand(String hyperlipidemiaUnderstand) {
        this.hyperlipidemiaUnderstand = hyperlipidemiaUnderstand;
    }

    public String getHyperlipidemiaChannel() {
        return hyperlipidemiaChannel;
    }

    public void setHyperlipidemiaChannel(String hyperlipidemiaChannel) {
        this.hyperlipidemiaChannel = hyperlipidemiaChannel;
    }

    public String getHyperlipidemiaStatus() {
        return hyperlipidemiaStatus;
    }

    public void setHyperlipidemiaStatus(String hyperlipidemiaStatus) {
        this.hyperlipidemiaStatus = hyperlipidemiaStatus;
    }

    public String getHyperlipidemiaLevel() {
        return hyperlipidemiaLevel;
    }

    public void setHyperlipidemiaLevel(String hyperlipidemiaLevel) {
        this.hyperlipidemiaLevel = hyperlipidemiaLevel;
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

    /**
     * The value comes back exactly as stored, which can be null, so numeric use needs parsing and
     * a null check.
     */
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

    /**
     * Stores the given reference as is, and passing null clears the field.
     */
    public void setNonDrugTreatment(String nonDrugTreatment) {
        this.nonDrugTreatment = nonDrugTreatment;
    }
}
