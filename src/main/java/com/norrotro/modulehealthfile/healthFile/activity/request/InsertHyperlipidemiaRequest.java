/*
 * Stores the hyperlipidemia fields for one patient and converts them into a map of string request
 * parameters. Each of the fifteen String fields has a bare getter and setter with no checks or
 * defaults. getParams unconditionally includes patientId and adds every other field only if
 * StringUtils.isNoEmpty returns true for it, keyed by the field name. The coronary, diabetes and
 * hypertension requests follow the same pattern; only the first four hyperlipidemia-prefixed
 * fields set this class apart.
 */
package com.norrotro.modulehealthfile.healthFile.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class InsertHyperlipidemiaRequest extends BaseRequest {
    /**
     * The patient identifier is always placed in the parameter map, whether or not it has been
     * set.
     */
    private String patientId;
    /**
     * These four hyperlipidemia-prefixed fields hold the keys unique to this class; the following
     * fields use the same names as in the other disease requests.
     */
    private String hyperlipidemiaUnderstand;
    private String hyperlipidemiaChannel;
    private String hyperlipidemiaStatus;
    private String hyperlipidemiaLevel;
    /**
     * This is kept as an unvalidated string; no date format is enforced by this class.
     */
    private String startTime;
    private String symptom;
    private String complication;
    private String confidence;
    private String frequency;
    private String control;
    /**
     * medication, medicationType and noMedicationCause are filtered separately, so any combination
     * of them can be sent.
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

    /**
     * A new HashMap is built on every call, so mutating the returned map does not alter this
     * request and separate calls return separate maps.
     */
    @Override
    public Map<String, String> getParams() {

        Map<String, String> map = new HashMap<>();

        // No emptiness test is made on patientId. If it is null, the map still contains
        // "patientId" with a null value, unlike every field below.
        map.put("patientId",patientId);
        // For example, with patientId, hyperlipidemiaChannel and control set and the rest null,
        // the map holds exactly three keys. Any field failing isNoEmpty is dropped, not included
        // as an empty entry.
        if (StringUtils.isNoEmpty(hyperlipidemiaUnderstand)){
            map.put("hyperlipidemiaUnderstand",hyperlipidemiaUnderstand);
        }
        if (StringUtils.isNoEmpty(hyperlipidemiaChannel)){
            map.put("hyperlipidemiaChannel",hyperlipidemiaChannel);
        }
        if (StringUtils.isNoEmpty(hyperlipidemiaStatus)){
            map.put("hyperlipidemiaStatus",hyperlipidemiaStatus);
        }
        if (StringUtils.isNoEmpty(hyperlipidemiaLevel)){
            map.put("hyperlipidemiaLevel",hyperlipidemiaLevel);
        }
        if (StringUtils.isNoEmpty(startTime)){
            map.put("startTime",startTime);
        }
        if (StringUtils.isNoEmpty(symptom)){
            map.put("symptom",symptom);
        }
        if (StringUtils.isNoEmpty(complication)){
            map.put("complication",complication);
        }
        if (StringUtils.isNoEmpty(confidence)){
            map.put("confidence",confidence);
        }
        if (StringUtils.isNoEmpty(frequency)){
            map.put("frequency",frequency);
        }
        if (StringUtils.isNoEmpty(control)){
            map.put("control",control);
        }
        if (StringUtils.isNoEmpty(medication)){
            map.put("medication",medication);
        }
        if (StringUtils.isNoEmpty(medicationType)){
            map.put("medicationType",medicationType);
        }
        if (StringUtils.isNoEmpty(noMedicationCause)){
            map.put("noMedicationCause",noMedicationCause);
        }
        if (StringUtils.isNoEmpty(nonDrugTreatment)){
            map.put("nonDrugTreatment",nonDrugTreatment);
        }

        // Every key is a literal string, so changing a field's name leaves the parameter name as
        // written here. HashMap does not keep the insertion order of these puts.
        return map;
    }
}
