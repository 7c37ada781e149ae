/*
 * Builds the parameter map for turning a consultation into an outpatient visit. getParams puts
 * doctorId and consultId under those keys and leaves out any field that was never set, so a
 * request with neither set yields an empty map.
 */
package com.norrotro.app.wylmyisheng.ui.home.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 咨询转门诊
 */
public class DocConsultConvertClinicRequest extends BaseRequest {

    private String doctorId;
    private String consultId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (doctorId != null) map.put("doctorId", doctorId);
        if (consultId != null) map.put("consultId", consultId);
        return map;
    }
}
