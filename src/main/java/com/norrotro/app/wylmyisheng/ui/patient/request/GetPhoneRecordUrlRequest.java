package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class GetPhoneRecordUrlRequest extends BaseRequest {
    private String method;
    private String docUserId;
    private String id;
    private String phoneRecordId;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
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

    public String getPhoneRecordId() {
        return phoneRecordId;
    }

    public void setPhoneRecordId(String phoneRecordId) {
        this.phoneRecordId = phoneRecordId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("method", method);
        map.put("docUserId", docUserId);
        map.put("id", id);
        map.put("phoneRecordId", phoneRecordId);
        return map;
    }
}
