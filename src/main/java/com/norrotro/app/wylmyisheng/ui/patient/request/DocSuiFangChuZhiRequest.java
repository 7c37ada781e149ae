/*
 * Carries four ids as strings, and getParams copies each non-null one into the form. Each goes
 * under the key matching its field name: sId, patiId, doctorId and orgId.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of docSuiFangChuZhi: handle a follow-up record.
 */
public class DocSuiFangChuZhiRequest extends BaseRequest {

    private String sId;
    private String patiId;
    private String doctorId;
    private String orgId;

    /**
     * The setter is named setsId, with a lower-case s before Id, while the form key stays sId.
     */
    public void setsId(String sId) {
        this.sId = sId;
    }

    public void setPatiId(String patiId) {
        this.patiId = patiId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (sId != null) map.put("sId", sId);
        if (patiId != null) map.put("patiId", patiId);
        if (doctorId != null) map.put("doctorId", doctorId);
        if (orgId != null) map.put("orgId", orgId);
        return map;
    }
}
