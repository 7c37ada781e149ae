package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of docSuiFangChuZhi: handle a follow-up record.
 */
public class DocSuiFangChuZhiRequest extends BaseRequest {

    private String doctorId;
    private String sId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (doctorId != null) map.put("doctorId", doctorId);
        if (sId != null) map.put("sId", sId);
        return map;
    }
}
