package com.norrotro.app.wylmyisheng.ui.personal.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the lines of one of my prescriptions for modification.
 */
public class GetChuFangInfoRequest extends BaseRequest {

    private String doctorId;
    private String prescId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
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
