/*
 * Sends a doctor id together with a rid. getParams puts both into a fresh map under their own
 * names.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class UpdateDoctorTreatByIdRequest extends BaseRequest {
    private String doctorId;
    private String rid;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * No null filtering here, so an unset doctorId or rid is passed on as a key with a null value.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("rid", rid);
        return map;
    }
}
