/*
 * Builds the query for one template's details from a doctor id and a template (prescription) id.
 * The setters store the values, and getParams copies the non-null ones into a new map.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看处方模板明细
 */
public class FindDocPresModelDtlRequest extends BaseRequest {
    private String doctorId;
    private String presId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    @Override
    public Map<String, String> getParams() {
        // Each call returns a new map. A field that was never set is omitted rather than sent as
        // null.
        Map<String, String> params = new HashMap<>();
        if (doctorId != null) {
            params.put("doctorId", doctorId);
        }
        if (presId != null) {
            params.put("presId", presId);
        }
        return params;
    }
}
