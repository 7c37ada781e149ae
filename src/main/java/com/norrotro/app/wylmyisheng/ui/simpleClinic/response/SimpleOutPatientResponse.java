package com.norrotro.app.wylmyisheng.ui.simpleClinic.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class SimpleOutPatientResponse extends BaseResponse {
    private List<SingleSimpleOutPatientResponse> result;

    public List<SingleSimpleOutPatientResponse> getResult() {
        return result;
    }

    public void setResult(List<SingleSimpleOutPatientResponse> result) {
        this.result = result;
    }
}
