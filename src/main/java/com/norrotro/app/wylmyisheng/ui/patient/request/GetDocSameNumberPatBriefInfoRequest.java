/*
 * Scopes the query by doctor, patient user id and institution; getParams copies docUserId,
 * patUserId and orgId when each is non-null, so unset values send no key.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of getDocSameNumberPatBriefInfoList: patients sharing a phone number.
 */
public class GetDocSameNumberPatBriefInfoRequest extends BaseRequest {

    private String docUserId;
    private String patUserId;
    private String orgId;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setPatUserId(String patUserId) {
        this.patUserId = patUserId;
    }

    /**
     * An unset orgId means no orgId key, so the form then carries only the two user ids.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (patUserId != null) map.put("patUserId", patUserId);
        if (orgId != null) map.put("orgId", orgId);
        return map;
    }
}
