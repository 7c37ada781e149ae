package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Claiming a prescription from the review pool; its text goes to the local log.
 */
public class ReceivingPrescriptionRequest extends BaseRequest {

    private String presId;
    private String doctorId;

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("presId", presId);
        map.put("doctorId", doctorId);
        return map;
    }

    @Override
    public String toString() {
        return "ReceivingPrescriptionRequest{presId='" + presId + "', doctorId='" + doctorId + "'}";
    }
}
