/*
 * Pairs a data string with a user id and returns both from getParams as a two-entry map.
 */
package com.norrotro.app.wylmyisheng.http.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class UploadLogsRequest extends BaseRequest {
    /**
     * data is sent as the single string given. No size limit, splitting or encoding is applied
     * here.
     */
    private String data;
    private String userId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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
        map.put("data", data);
        map.put("userId", userId);
        return map;
    }
}
