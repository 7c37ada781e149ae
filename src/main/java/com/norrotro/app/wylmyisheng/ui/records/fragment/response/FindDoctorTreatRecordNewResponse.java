/*
 * Holds one page of treatment records in a list field that can be read and replaced; the list
 * stays null until it is filled.
 */
package com.norrotro.app.wylmyisheng.ui.records.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * 就诊记录分页结果
 */
public class FindDoctorTreatRecordNewResponse extends BaseResponse {
    private List<FindDoctorTreatRecordModelResponse> result;

    public List<FindDoctorTreatRecordModelResponse> getResult() {
        return result;
    }

    public void setResult(List<FindDoctorTreatRecordModelResponse> result) {
        this.result = result;
    }
}
