/*
 * Holds the consultation code, doctor id, session id and ciphertext for one call. getParams copies
 * all four into a new map keyed by field name.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class ConsultationRoomRequest extends BaseRequest {
    /**
     * Spelled consulationcode both here and as the map key, so the name sent matches this spelling
     * exactly.
     */
    private String consulationcode;
    private String doctorId;
    private String sessionId;
    private String ciphertext;

    public String getConsulationcode() {
        return consulationcode;
    }

    public void setConsulationcode(String consulationcode) {
        this.consulationcode = consulationcode;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCiphertext() {
        return ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    /**
     * All four keys are kept even when a field is null. HashMap allows null values, so building
     * the map does not fail, and how a null is then sent depends on the code that uses the map.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("consulationcode", consulationcode);
        map.put("doctorId", doctorId);
        map.put("sessionId", sessionId);
        map.put("ciphertext", ciphertext);
        return map;
    }
}
