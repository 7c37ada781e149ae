/*
 * Holds eight string fields for one record, six of record text plus id and rid. getParams turns
 * them into a name-to-value map for the call. getParams drops entries whose value is null, so a
 * caller can send only the fields it has set.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class AddOrUpdateDocMzemrRequest extends BaseRequest {
    private String auxiliaryProcessing;
    private String chiefComplain;
    private String diagnosis;
    /**
     * Both id and rid are sent as separate keys, and each is left out of the map when null, like
     * any other field.
     */
    private String id;
    private String medicalExamination;
    private String medicalHistory;
    private String medicalTreatment;
    private String rid;

    public String getAuxiliaryProcessing() {
        return auxiliaryProcessing;
    }

    public void setAuxiliaryProcessing(String auxiliaryProcessing) {
        this.auxiliaryProcessing = auxiliaryProcessing;
    }

    public String getChiefComplain() {
        return chiefComplain;
    }

    public void setChiefComplain(String chiefComplain) {
        this.chiefComplain = chiefComplain;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedicalExamination() {
        return medicalExamination;
    }

    public void setMedicalExamination(String medicalExamination) {
        this.medicalExamination = medicalExamination;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public String getMedicalTreatment() {
        return medicalTreatment;
    }

    public void setMedicalTreatment(String medicalTreatment) {
        this.medicalTreatment = medicalTreatment;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Builds a fresh HashMap on each call, so edits to the returned map do not touch the fields or
     * later calls. The keys have no fixed order.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("auxiliaryProcessing", auxiliaryProcessing);
        map.put("chiefComplain", chiefComplain);
        map.put("diagnosis", diagnosis);
        map.put("id", id);
        map.put("medicalExamination", medicalExamination);
        map.put("medicalHistory", medicalHistory);
        map.put("medicalTreatment", medicalTreatment);
        map.put("rid", rid);
        // a form field map takes no null values: unset fields are left out
        map.values().removeIf(v -> v == null);
        // Example: with only diagnosis and rid set, the map returned has exactly two entries,
        // diagnosis and rid. An empty string is kept, since only null values are removed. With
        // nothing set, the map is empty but not null.
        return map;
    }
}
