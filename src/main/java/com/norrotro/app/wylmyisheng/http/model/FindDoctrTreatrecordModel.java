/*
 * A response model whose result is a list of FindDoctorTreatRecordModelResponse objects, a type
 * from the records UI package, rather than a nested bean here; the list is stored and returned by
 * reference and is null until set.
 */
package com.norrotro.app.wylmyisheng.http.model;

import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;

import java.util.List;

public class FindDoctrTreatrecordModel extends BaseModel {
    private List<FindDoctorTreatRecordModelResponse> resultValue;


    public List<FindDoctorTreatRecordModelResponse> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<FindDoctorTreatRecordModelResponse> resultValue) {
        this.resultValue = resultValue;
    }



}
