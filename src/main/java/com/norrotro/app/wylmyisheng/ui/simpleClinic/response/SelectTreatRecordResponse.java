package com.norrotro.app.wylmyisheng.ui.simpleClinic.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class SelectTreatRecordResponse extends BaseResponse {
    private List<SimpleClinicResponse> result;

    public List<SimpleClinicResponse> getResult() {
        return result;
    }

    public void setResult(List<SimpleClinicResponse> result) {
        this.result = result;
    }
}
