/*
 * Holds two ids set by the caller and returns them from getParams in a new map under the keys
 * docUserId and phoneBindId.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 内部使用Map封装
 */
public class CancelBindRequest extends BaseRequest {

    private String phoneBindId;
    private String docUserId;

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getPhoneBindId() {
        return phoneBindId;
    }

    public void setPhoneBindId(String phoneBindId) {
        this.phoneBindId = phoneBindId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Both keys are always present; an unset id is put as a null value rather than left out.
        map.put("docUserId", docUserId);
        map.put("phoneBindId", phoneBindId);
        return map;
    }
}
