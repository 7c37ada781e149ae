package com.norrotro.app.wylmyisheng.ui.prescription.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class DoctorRecpWaitSignResponse extends BaseResponse {
    private List<SingleDoctorRecpWaitSignResponse> result;

    public List<SingleDoctorRecpWaitSignResponse> getResult() {
        return result;
    }

    public void setResult(List<SingleDoctorRecpWaitSignResponse> result) {
        this.result = result;
    }
}
