/*
 * Gathers ciphertext, doctor id, rid, session id and a status string for one call. getParams
 * returns all five in a new map.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class UpdateDoctorTreatrecordStatusRequest extends BaseRequest {
    private String ciphertext;
    private String doctorId;
    private String rid;
    private String sessionId;
    /**
     * status is a free string, and nothing here limits it to particular values.
     */
    private String status;

    public String getCiphertext() {
        return ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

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

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * All five keys are put regardless of value, so unset fields show up as null entries. The map
     * is rebuilt on each call, and its iteration order is not fixed, so code that depends on the
     * order of parameters cannot rely on the order of the puts.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("ciphertext", ciphertext);
        map.put("doctorId", doctorId);
        map.put("rid", rid);
        map.put("sessionId", sessionId);
        map.put("status", status);
        return map;
    }
}
