/*
 * Carries four condition markers (coronary disease, diabetes, hyperlipidemia and hypertension),
 * each read and written through a plain getter and setter.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class SelectDiseaseExistResponse extends BaseResponse {
    /**
     * Each marker is a String, not a boolean. The class neither parses nor checks it, so whatever
     * text the server sends passes through unchanged.
     */
    private String coronary;
    private String diabetes;
    private String hyperlipidemia;
    private String hypertension;

    public String getCoronary() {
        return coronary;
    }

    public void setCoronary(String coronary) {
        this.coronary = coronary;
    }

    public String getDiabetes() {
        return diabetes;
    }

    public void setDiabetes(String diabetes) {
        this.diabetes = diabetes;
    }

    public String getHyperlipidemia() {
        return hyperlipidemia;
    }

    public void setHyperlipidemia(String hyperlipidemia) {
        this.hyperlipidemia = hyperlipidemia;
    }

    public String getHypertension() {
        return hypertension;
    }

    public void setHypertension(String hypertension) {
        this.hypertension = hypertension;
    }
}
