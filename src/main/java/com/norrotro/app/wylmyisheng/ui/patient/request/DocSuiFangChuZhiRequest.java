package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class DocSuiFangChuZhiRequest extends BaseRequest {
    private String doctorId;
    private String orgId;
    private String patiId;
    private String sId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPatiId() {
        return patiId;
    }

    public void setPatiId(String patiId) {
        this.patiId = patiId;
    }

    public String getSId() {
        return sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("orgId", orgId);
        map.put("patiId", patiId);
        map.put("sId", sId);
        return map;
    }
}
