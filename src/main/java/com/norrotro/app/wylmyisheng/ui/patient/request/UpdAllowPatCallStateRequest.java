package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class UpdAllowPatCallStateRequest extends BaseRequest {
    private int allowPatCall;
    private String docUserId;
    private String id;

    public int getAllowPatCall() {
        return allowPatCall;
    }

    public void setAllowPatCall(int allowPatCall) {
        this.allowPatCall = allowPatCall;
    }

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("allowPatCall", String.valueOf(allowPatCall));
        map.put("docUserId", docUserId);
        map.put("id", id);
        return map;
    }
}
