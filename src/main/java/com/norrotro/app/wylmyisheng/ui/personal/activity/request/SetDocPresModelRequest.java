/*
 * Builds the parameters for saving a prescription as a template. The setters hold the doctor id,
 * the template name and the prescription id, and getParams copies the set ones into a new map.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 把当前处方存为模板（rid：处方id）
 */
public class SetDocPresModelRequest extends BaseRequest {
    private String doctorId;
    private String presName;
    private String rid;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPresName(String presName) {
        this.presName = presName;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public Map<String, String> getParams() {
        // Any null field is skipped, so an unset presName produces no presName key at all. Each
        // call builds a new map from the current field values.
        Map<String, String> params = new HashMap<>();
        if (doctorId != null) {
            params.put("doctorId", doctorId);
        }
        if (presName != null) {
            params.put("presName", presName);
        }
        if (rid != null) {
            params.put("rid", rid);
        }
        return params;
    }
}
