/*
 * Identifies one follow-up record by id together with the doctor's user id. getParams sends each
 * under its field name and skips null ones, so a request with no id set carries only docUserId, or
 * nothing.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of deleteFollowRecord.
 */
public class DeleteFollowRecordRequest extends BaseRequest {

    private String docUserId;
    private String id;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (id != null) map.put("id", id);
        return map;
    }
}
