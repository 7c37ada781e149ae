/*
 * Holds one page of past orders. It does not extend BaseResponse, and its list stays null until it
 * is filled.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation.response;

import java.util.List;

/**
 * 快诊 历史订单 一页
 */
public class QuickDiagnosisPatientResponse {

    private List<SingleQuickDiagnosisPatientResponse> result;

    public List<SingleQuickDiagnosisPatientResponse> getResult() {
        return result;
    }
}
