/*
 * Carries the record id, the user id and the verification code the user typed, for one code
 * back-fill call. getParams builds a new map of exactly these three keys on every call.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class BackFillCodeRequest extends BaseRequest {
    private String id;
    private String userId;
    private String verificationCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Keys are put even when their value is null, so the map always has three entries.
        map.put("id", id);
        map.put("userId", userId);
        map.put("verificationCode", verificationCode);
        return map;
    }
}
