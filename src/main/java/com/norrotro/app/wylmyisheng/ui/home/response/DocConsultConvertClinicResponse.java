/*
 * Data holder for a consultation-to-clinic conversion reply. It adds four String fields with
 * getters and setters to BaseResponse, and does no parsing or checks.
 */
package com.norrotro.app.wylmyisheng.ui.home.response;

import com.norrotro.libbase.base.BaseResponse;

public class DocConsultConvertClinicResponse extends BaseResponse {
    private String consultId;
    private String isConvertClinic;
    /**
     * Time and fee are kept as Strings, so callers must parse them themselves.
     */
    private String convertTime;
    private String treatfee;

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getIsConvertClinic() {
        return isConvertClinic;
    }

    public void setIsConvertClinic(String isConvertClinic) {
        this.isConvertClinic = isConvertClinic;
    }

    public String getConvertTime() {
        return convertTime;
    }

    public void setConvertTime(String convertTime) {
        this.convertTime = convertTime;
    }

    public String getTreatfee() {
        return treatfee;
    }

    public void setTreatfee(String treatfee) {
        this.treatfee = treatfee;
    }
}
