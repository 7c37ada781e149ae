/*
 * Holds the file data of one document: three business fields that describe what it belongs to and
 * two file paths. Each field is a String with a getter and a setter.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class DoctorMedicalDocumentDetailFileResponse extends BaseResponse {
    /**
     * businessCode, businessId and businessType are stored and returned as received, and none of
     * them is checked here.
     */
    private String businessCode;
    private String businessId;
    private String businessType;
    /**
     * filePath and signaFilePath are two separate values. This class does not derive one from the
     * other or check that either is set.
     */
    private String filePath;
    private String signaFilePath;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSignaFilePath() {
        return signaFilePath;
    }

    public void setSignaFilePath(String signaFilePath) {
        this.signaFilePath = signaFilePath;
    }
}
