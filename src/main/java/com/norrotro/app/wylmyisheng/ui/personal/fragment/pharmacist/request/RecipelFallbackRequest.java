package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request to hand a claimed prescription back to the review pool.
 */
public class RecipelFallbackRequest extends BaseRequest {

    private String doctorId;
    private String prescid;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPrescid(String prescid) {
        this.prescid = prescid;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("prescid", prescid);
        return map;
    }
}
