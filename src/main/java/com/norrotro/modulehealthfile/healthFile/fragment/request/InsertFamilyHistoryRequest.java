/*
 * Holds one patient's family-history answers as strings and turns them into a flat name/value map
 * through getParams, its override of the BaseRequest method. There are six condition groups:
 * hypertension, diabetes, hyperlipidemia, cerebral, tumour and other. Each group is a
 * status/relation pair, and each half is set through its own setter. Callers fill the fields first
 * and then call getParams; the values held at that moment decide the map, so a later setter call
 * affects only maps built afterwards. No value is checked for format here, and no status is tied
 * to its relation.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 家族史储存
 */
public class InsertFamilyHistoryRequest extends BaseRequest {

    /**
     * Unlike every other field, this one is always sent under the key patientId, whether or not it
     * was ever set.
     */
    private String patientId;
    /**
     * Status and relation fields form one pair per condition, but getParams tests each half on its
     * own. So a status can be sent without its relation, or a relation without its status.
     */
    private String hypertensionStatus;
    private String hypertensionRelation;
    private String diabetesStatus;
    private String diabetesRelation;
    private String hyperlipidemiaStatus;
    private String hyperlipidemiaRelation;
    private String cerebralStatus;
    private String cerebralRelation;
    private String tumourStatus;
    private String tumourRelation;
    private String otherStatus;
    private String otherRelation;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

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

    /**
     * Builds a new HashMap on every call, and the request keeps no reference to it. Keys are the
     * exact field names, and a field other than patientId is included only when
     * StringUtils.isNoEmpty accepts its value.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // This put has no guard. If patientId was never set, the map holds the key patientId
        // mapped to null, which HashMap allows, so code reading the map has to cope with that.
        params.put("patientId", patientId);
        // Example: with patientId "p1", hypertensionStatus set and every other value rejected by
        // isNoEmpty, the map ends with two entries, patientId and hypertensionStatus. The other
        // eleven keys are absent rather than present with blank values.
        if (StringUtils.isNoEmpty(hypertensionStatus)) {
            params.put("hypertensionStatus", hypertensionStatus);
        }
        if (StringUtils.isNoEmpty(hypertensionRelation)) {
            params.put("hypertensionRelation", hypertensionRelation);
        }
        if (StringUtils.isNoEmpty(diabetesStatus)) {
            params.put("diabetesStatus", diabetesStatus);
        }
        if (StringUtils.isNoEmpty(diabetesRelation)) {
            params.put("diabetesRelation", diabetesRelation);
        }
        if (StringUtils.isNoEmpty(hyperlipidemiaStatus)) {
            params.put("hyperlipidemiaStatus", hyperlipidemiaStatus);
        }
        if (StringUtils.isNoEmpty(hyperlipidemiaRelation)) {
            params.put("hyperlipidemiaRelation", hyperlipidemiaRelation);
        }
        if (StringUtils.isNoEmpty(cerebralStatus)) {
            params.put("cerebralStatus", cerebralStatus);
        }
        if (StringUtils.isNoEmpty(cerebralRelation)) {
            params.put("cerebralRelation", cerebralRelation);
        }
        if (StringUtils.isNoEmpty(tumourStatus)) {
            params.put("tumourStatus", tumourStatus);
        }
        if (StringUtils.isNoEmpty(tumourRelation)) {
            params.put("tumourRelation", tumourRelation);
        }
        if (StringUtils.isNoEmpty(otherStatus)) {
            params.put("otherStatus", otherStatus);
        }
        if (StringUtils.isNoEmpty(otherRelation)) {
            params.put("otherRelation", otherRelation);
        }

        // HashMap keeps no key order, so nothing that reads this map may rely on the insertion
        // order used above.
        return params;
    }
}
