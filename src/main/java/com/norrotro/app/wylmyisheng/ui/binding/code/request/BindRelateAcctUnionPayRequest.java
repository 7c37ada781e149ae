/*
 * Sends nothing but the user id. The id can only be set, never read back, except through the map
 * that getParams builds.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Binding the settlement account through UnionPay.
 */
public class BindRelateAcctUnionPayRequest extends BaseRequest {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // If setUserId was never called, the one entry still exists and holds null.
        map.put("userId", userId);
        return map;
    }
}
