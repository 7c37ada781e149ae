/*
 * Holds a doctor id, prescription id and pharmacist remark set through the setters, and getParams
 * copies them into a string map under the same key names.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class AuditNoPassRequest extends BaseRequest {

    private String doctorId;
    private String prescid;
    private String pharmRemark;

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

    public String getPharmRemark() {
        return pharmRemark;
    }

    public void setPharmRemark(String pharmRemark) {
        this.pharmRemark = pharmRemark;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so later setter calls do not change a map already
        // returned; unset fields go in as null values.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("prescid", prescid);
        map.put("pharmRemark", pharmRemark);
        return map;
    }
}
