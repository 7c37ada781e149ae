package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the local operation log of a user.
 */
public class UploadLogsRequest extends BaseRequest {

    private String userId;
    private String data;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("data", data);
        return map;
    }
}
