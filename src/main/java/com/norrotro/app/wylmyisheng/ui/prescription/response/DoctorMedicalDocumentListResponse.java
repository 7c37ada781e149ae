package com.norrotro.app.wylmyisheng.ui.prescription.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class DoctorMedicalDocumentListResponse extends BaseResponse {
    private List<DoctorMedicalDocumentResponse> result;

    public List<DoctorMedicalDocumentResponse> getResult() {
        return result;
    }

    public void setResult(List<DoctorMedicalDocumentResponse> result) {
        this.result = result;
    }
}
