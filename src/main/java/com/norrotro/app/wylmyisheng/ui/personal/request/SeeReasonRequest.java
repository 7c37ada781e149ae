/*
 * Builds the parameters for looking up the reason for one prescription from a doctor id and a
 * prescription id, put into a new map.
 */
package com.norrotro.app.wylmyisheng.ui.personal.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class SeeReasonRequest extends BaseRequest {
    private String doctorId;
    private String prescid;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPrescid() {
        return prescid;
    }

    public void setPrescid(String prescid) {
        this.prescid = prescid;
    }

    @Override
    public Map<String, String> getParams() {
        // Both keys are always put, with null values if unset. The key here is prescid in lower
        // case, unlike prescId in AddChuFangInfoRequest.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("prescid", prescid);
        return map;
    }
}
