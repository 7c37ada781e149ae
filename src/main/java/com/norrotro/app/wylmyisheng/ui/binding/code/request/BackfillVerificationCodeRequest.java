package com.norrotro.app.wylmyisheng.ui.binding.code.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends back the SMS code of an account binding.
 */
public class BackfillVerificationCodeRequest extends BaseRequest {

    private String userId;
    private String verificationCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("verificationCode", verificationCode);
        return map;
    }
}
