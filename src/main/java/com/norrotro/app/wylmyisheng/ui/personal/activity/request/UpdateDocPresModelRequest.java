/*
 * Gathers an edited prescription template (doctor, template id and name, its drug lines and
 * optional Chinese-medicine dosage settings) and flattens it in getParams. Four entries are always
 * put: doctorId, presId, presName, and the drug list serialised to JSON under jsonStr. The three
 * counts are added only when above 0, and the two ids only when StringUtils.isNoEmpty accepts
 * them.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更新模板处方信息
 */

public class UpdateDocPresModelRequest extends BaseRequest {

    private String doctorId;
    private String presId;                  // 处方模板id
    private String presName;               // 处方模板名称
    private List<UpdateDocPresItemRequest> drugInfoList;
    /**
     * Stored as int, so 0 is both the default and the value getParams reads as not given; an
     * explicit 0 can never be sent.
     */
    private int partsometimestaking;
    private int dose;
    private int dosepd;
    private String tcmPreparationId;
    private String tcmUsageId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public String getPresName() {
        return presName;
    }

    public void setPresName(String presName) {
        this.presName = presName;
    }

    public List<UpdateDocPresItemRequest> getDrugInfoList() {
        return drugInfoList;
    }

    public void setDrugInfoList(List<UpdateDocPresItemRequest> drugInfoList) {
        this.drugInfoList = drugInfoList;
    }

    public int getPartsometimestaking() {
        return partsometimestaking;
    }

    public void setPartsometimestaking(int partsometimestaking) {
        this.partsometimestaking = partsometimestaking;
    }

    public int getDose() {
        return dose;
    }

    public void setDose(int dose) {
        this.dose = dose;
    }

    public int getDosepd() {
        return dosepd;
    }

    public void setDosepd(int dosepd) {
        this.dosepd = dosepd;
    }

    public String getTcmPreparationId() {
        return tcmPreparationId;
    }

    public void setTcmPreparationId(String tcmPreparationId) {
        this.tcmPreparationId = tcmPreparationId;
    }

    public String getTcmUsageId() {
        return tcmUsageId;
    }

    public void setTcmUsageId(String tcmUsageId) {
        this.tcmUsageId = tcmUsageId;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("doctorId", doctorId);
        params.put("presId", presId);
        params.put("presName", presName);
        // The whole list becomes one string value, because the map holds only strings. Each
        // UpdateDocPresItemRequest in it is serialised by GsonUtils, not by its own getParams.
        params.put("jsonStr", GsonUtils.toJson(drugInfoList));

        // 以下参数仅在有值时传递
        if (partsometimestaking > 0){
            // The test is > 0, so negatives are dropped as well. Example: dose 2, dosepd 0 and
            // partsometimestaking -1 give a map with "dose"="2" and neither of the other two keys.
            params.put("partsometimestaking", String.valueOf(partsometimestaking));
        }
        if (dose > 0){
            params.put("dose", String.valueOf(dose));
        }
        if (dosepd > 0){
            params.put("dosepd", String.valueOf(dosepd));
        }
        // The ids are strings, so StringUtils.isNoEmpty decides whether they are sent instead of a
        // numeric bound.
        if (StringUtils.isNoEmpty(tcmPreparationId)){
            params.put("tcmPreparationId", tcmPreparationId);
        }
        if (StringUtils.isNoEmpty(tcmUsageId)){
            params.put("tcmUsageId", tcmUsageId);
        }


        return params;
    }
}
