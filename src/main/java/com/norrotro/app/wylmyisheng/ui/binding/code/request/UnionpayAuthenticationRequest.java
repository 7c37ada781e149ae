/*
 * Carries a record id and a user id for one UnionPay authentication call. getParams always returns
 * both keys in a new map.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class UnionpayAuthenticationRequest extends BaseRequest {
    private String id;
    private String userId;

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

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Both keys are always sent; an unset id or userId goes out as a null value rather than
        // being left out.
        map.put("id", id);
        map.put("userId", userId);
        return map;
    }
}
