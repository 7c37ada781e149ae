/*
 * Builds the query for the drug check from two optional values: the setters store the doctor id
 * and drug name, and getParams turns whichever of them are set into a new map each time it is
 * called.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查药品是否为毒麻药品
 */
public class CheckDrugsIsDuMaRequest extends BaseRequest {
    private String doctorId;
    private String drugName;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    @Override
    public Map<String, String> getParams() {
        // A null field is left out of the map, not sent with a null value. For example, with only
        // setDrugName called, the result holds just drugName.
        Map<String, String> params = new HashMap<>();
        if (doctorId != null) {
            params.put("doctorId", doctorId);
        }
        if (drugName != null) {
            params.put("drugName", drugName);
        }
        return params;
    }
}
