/*
 * Collects the fields of a Chinese-medicine prescription change through its setters and flattens
 * them into a string map in getParams, the override BaseRequest asks for. Each call builds a fresh
 * HashMap with seven keys named like the fields. tcmPreparation and tcmUsage are stored and
 * readable but never put in the map, so only their ids are sent.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改中药处方信息
 */

public class UpdateChineseDocRecipesRequest extends BaseRequest {

    private String chufangId;
    private String chufangType;
    private String dose;
    private String dosepd;
    private String partsometimestaking;
    private String tcmPreparationId;
    private String tcmUsageId;
    /**
     * Kept for the caller's own use; setting them changes nothing in the map that getParams
     * returns.
     */
    private String tcmPreparation;
    private String tcmUsage;

    public String getChufangId() {
        return chufangId;
    }

    public void setChufangId(String chufangId) {
        this.chufangId = chufangId;
    }

    public String getChufangType() {
        return chufangType;
    }

    public void setChufangType(String chufangType) {
        this.chufangType = chufangType;
    }


    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getPartsometimestaking() {
        return partsometimestaking;
    }

    public void setPartsometimestaking(String partsometimestaking) {
        this.partsometimestaking = partsometimestaking;
    }

    public String getDosepd() {
        return dosepd;
    }

    public void setDosepd(String dosepd) {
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

    public String getTcmPreparation() {
        return tcmPreparation;
    }

    public void setTcmPreparation(String tcmPreparation) {
        this.tcmPreparation = tcmPreparation;
    }

    public String getTcmUsage() {
        return tcmUsage;
    }

    public void setTcmUsage(String tcmUsage) {
        this.tcmUsage = tcmUsage;
    }

    @Override
    public Map<String, String> getParams() {

        // A new map is built on every call, so setter changes made after one call show up in the
        // next, and editing the returned map does not touch this object.
        Map<String, String> params = new HashMap<>();

        // Keys are put unconditionally, so an unset field becomes a key mapped to null rather than
        // a missing key; HashMap accepts null values.
        params.put("chufangId", chufangId);
        params.put("chufangType", chufangType);
        params.put("dose", dose);
        params.put("partsometimestaking", partsometimestaking);
        params.put("dosepd", dosepd);
        params.put("tcmPreparationId", tcmPreparationId);
        params.put("tcmUsageId", tcmUsageId);

        return params;
    }
}
