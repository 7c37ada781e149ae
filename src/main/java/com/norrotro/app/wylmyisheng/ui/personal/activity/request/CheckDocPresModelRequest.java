/*
 * Carries the doctor, the proposed template name and the template type for a name check, and emits
 * all three as string parameters.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class CheckDocPresModelRequest extends BaseRequest {
    private String doctorId; //必选
    private String presName;  //必选 处方名称
    private int presType; //必选 处方类型

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPresName() {
        return presName;
    }

    public void setPresName(String presName) {
        this.presName = presName;
    }

    public int getPresType() {
        return presType;
    }

    public void setPresType(int presType) {
        this.presType = presType;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("doctorId", doctorId);
        p.put("presName", presName);
        p.put("presType", String.valueOf(presType));
        return p;
    }
}
