package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A patient sharing the phone number.
 */
public class PatFamilyDoctorShipResponse extends BaseResponse {

    private String patientName;

    public String getPatientName() {
        return patientName;
    }
}
