/*
 * Builds the parameters for a doctor entering a quick-consultation room from three optional
 * values. getParams copies only the ones that are set.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 快诊 医生进入房间 (ciphertext = md5(rid + key))
 */
public class DoctorQuickEnterRoomRequest extends BaseRequest {

    private String rid;
    private String sessionId;
    private String ciphertext;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The value is stored and sent exactly as given, and nothing here computes or checks it.
     */
    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    @Override
    public Map<String, String> getParams() {
        // A field that is still null is left out, so with only rid set the map holds just rid. An
        // empty string is not null and is still sent.
        Map<String, String> map = new HashMap<>();
        if (rid != null) map.put("rid", rid);
        if (sessionId != null) map.put("sessionId", sessionId);
        if (ciphertext != null) map.put("ciphertext", ciphertext);
        return map;
    }
}
