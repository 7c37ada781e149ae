/*
 * Builds the parameters for reading one prescription from a doctor id and a prescription id.
 * getParams returns them in a new map.
 */
package com.norrotro.app.wylmyisheng.ui.personal.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class GetChuFangInfoRequest extends BaseRequest {
    private String doctorId;
    private String prescId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPrescId() {
        return prescId;
    }

    public void setPrescId(String prescId) {
        this.prescId = prescId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("prescId", prescId);
        return map;
    }
}
