package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class DoctorEnterVideoRoomRequest extends BaseRequest {
    private String rid;
    private String sessionId;
    private String ciphertext;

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

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("rid", rid);
        map.put("sessionId", sessionId);
        map.put("ciphertext", ciphertext);
        // a form field map takes no null values: unset fields are left out
        map.values().removeIf(v -> v == null);
        return map;
    }
}
