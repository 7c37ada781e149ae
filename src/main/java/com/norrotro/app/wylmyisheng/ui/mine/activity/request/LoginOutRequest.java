package com.norrotro.app.wylmyisheng.ui.mine.activity.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Ends the user's session on the server.
 */
public class LoginOutRequest extends BaseRequest {

    private String userId;
    private String sessionId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("sessionId", sessionId);
        return map;
    }
}
