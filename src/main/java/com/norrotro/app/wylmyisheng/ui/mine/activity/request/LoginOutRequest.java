/*
 * Builds the parameter map of a request carrying a session id and a user id. getParams puts both
 * values under their field names.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class LoginOutRequest extends BaseRequest {
    private String sessionId;
    private String userId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Unlike the requests that skip null fields, both keys are always put, so an unset field
        // goes into the map as a null value.
        map.put("sessionId", sessionId);
        map.put("userId", userId);
        return map;
    }
}
