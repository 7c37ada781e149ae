package com.norrotro.app.wylmyisheng.ui.quickConsultation.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class QuickDiagnosisPatientResponse extends BaseResponse {
    private List<SingleQuickDiagnosisPatientResponse> result;

    public List<SingleQuickDiagnosisPatientResponse> getResult() {
        return result;
    }

    public void setResult(List<SingleQuickDiagnosisPatientResponse> result) {
        this.result = result;
    }

    public static class IPickerViewData {
    }
}
