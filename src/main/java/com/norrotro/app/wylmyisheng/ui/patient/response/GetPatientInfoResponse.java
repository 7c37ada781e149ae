/*
 * Holds a patient's record with one read-only field, identycode, which is all a caller can read
 * from it.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A patient's record (getPatientInfoById).
 */
public class GetPatientInfoResponse extends BaseResponse {

    private String identycode;

    public String getIdentycode() {
        return identycode;
    }
}
