/*
 * Builds the request form for one follow-up recording. The caller sets any of four string fields,
 * and getParams copies each one that is not null into a new map under the field's own name. Only
 * id and method can be read back.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of getPhoneRecordUrl: the recording of a phone (2) or video (3) follow-up.
 */
public class GetPhoneRecordUrlRequest extends BaseRequest {

    private String docUserId;
    private String id;
    private String phoneRecordId;
    private String method;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneRecordId(String phoneRecordId) {
        this.phoneRecordId = phoneRecordId;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so a field set after an earlier call shows up in the
        // next map.
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (id != null) map.put("id", id);
        if (phoneRecordId != null) map.put("phoneRecordId", phoneRecordId);
        if (method != null) map.put("method", method);
        return map;
    }
}
