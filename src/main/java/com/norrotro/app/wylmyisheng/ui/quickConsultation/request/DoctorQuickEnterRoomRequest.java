package com.norrotro.app.wylmyisheng.ui.quickConsultation.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class DoctorQuickEnterRoomRequest extends BaseRequest {
    private String ciphertext;
    private String rid;
    private String sessionId;

    public String getCiphertext() {
        return ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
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

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("ciphertext", ciphertext);
        map.put("rid", rid);
        map.put("sessionId", sessionId);
        return map;
    }
}
