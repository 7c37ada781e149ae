/*
 * Two-field form: the doctor's user id and a follow-up id are set by the caller, and getParams
 * maps them to the keys docUserId and followId. Either one left null is dropped, so an unset
 * request yields an empty map.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of checkIsHisFollowUp.
 */
public class CheckIsHisFollowUpRequest extends BaseRequest {

    private String docUserId;
    private String followId;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (followId != null) map.put("followId", followId);
        return map;
    }
}
