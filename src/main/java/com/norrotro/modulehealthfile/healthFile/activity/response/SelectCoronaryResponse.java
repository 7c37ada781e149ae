/*
 * Carries one patient's coronary answers as String fields with plain getters and setters. Every
 * field starts as null and is returned as stored, with no defaults or checks. The field names
 * after the blank line match those in SelectDiabetesResponse and SelectHyperlipidemiaResponse, so
 * code that reads those shared fields can work the same way across the three classes.
 */
package com.norrotro.modulehealthfile.healthFile.activity.response;

import com.norrotro.libbase.base.BaseResponse;

public class SelectCoronaryResponse extends BaseResponse {
    private String patientId;
    /**
     * Only patientId and the four coronary-prefixed fields differ in name from the sibling disease
     * classes, so code that maps between these classes must handle these five fields separately.
     */
    private String coronaryUnderstand;
    private String coronaryChannel;
    private String coronaryStatus;
    private String coronaryLevel;

    /**
     * From here on, the field names are the same as in the diabetes and hyperlipidemia responses.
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

    public String getCoronaryUnderstand() {
        return coronaryUnderstand;
    }

    public void setCoronaryUnderstand(String coronaryUnderstand) {
        this.coronaryUnderstand = coronaryUnderstand;
    }

    public String getCoronaryChannel() {
        return coronaryChannel;
    }

    public void setCoronaryChannel(String coronaryChannel) {
        this.coronaryChannel = coronaryChannel;
    }

    public String getCoronaryStatus() {
        return coronaryStatus;
    }

    public void setCoronaryStatus(String coronaryStatus) {
        this.coronaryStatus = coronaryStatus;
    }

    public String getCoronaryLevel() {
        return coronaryLevel;
    }

    public void setCoronaryLevel(String coronaryLevel) {
        this.coronaryLevel = coronaryLevel;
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
     * frequency, confidence and control are Strings, so a caller that needs a number must parse
     * the value and handle null or non-numeric text.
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

    /**
     * This getter, like every getter here, returns null when nothing was set, so callers must
     * check before displaying the value.
     */
    public String getNonDrugTreatment() {
        return nonDrugTreatment;
    }

    public void setNonDrugTreatment(String nonDrugTreatment) {
        this.nonDrugTreatment = nonDrugTreatment;
    }
}
