/*
 * Collects the five fields of one request to apply for or leave a platform business. getParams
 * turns them into the string map that BaseRequest sends. The setters fill the fields; nothing here
 * checks them.
 */
package com.norrotro.app.wylmyisheng.ui.business.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Applying for (applyType 1) or leaving (applyType 2) one platform business; the rule check takes the same fields.
 */
public class UserApplyPlatBusiRequest extends BaseRequest {

    private String userId;
    private String userType;
    private String cbbCode;
    private String businessId;
    /**
     * Held as a string rather than a number, so any value set here is sent exactly as given.
     */
    private String applyType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCbbCode(String cbbCode) {
        this.cbbCode = cbbCode;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so values set after one call appear in the next. An
        // unset field goes in with a null value, which HashMap accepts.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        map.put("cbbCode", cbbCode);
        map.put("businessId", businessId);
        map.put("applyType", applyType);
        return map;
    }
}
