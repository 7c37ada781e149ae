package com.norrotro.app.wylmyisheng.ui.records.fragment.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * FindDoctorTreatRecordNewResponse.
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
