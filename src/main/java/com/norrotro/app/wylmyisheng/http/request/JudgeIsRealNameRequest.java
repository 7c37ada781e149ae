/*
 * Pairs a user id with a user type and returns both from getParams under the keys userId and
 * userType.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class JudgeIsRealNameRequest extends BaseRequest {
    private String userId;
    private String userType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Both keys are always present. A field never set goes in as a null value rather than being
     * left out.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        return map;
    }
}
