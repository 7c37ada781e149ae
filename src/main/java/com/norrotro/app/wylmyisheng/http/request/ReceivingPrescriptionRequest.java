/*
 * Names a doctor and a prescription by id. getParams places both in a new map each time it is
 * called.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class ReceivingPrescriptionRequest extends BaseRequest {
    private String doctorId;
    private String presId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    /**
     * Neither value is checked or dropped, so an unset presId appears in the map as a key with a
     * null value.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("presId", presId);
        return map;
    }
}
