package com.norrotro.app.wylmyisheng.ui.tuikit.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the state of the consultation behind a chat: the doctor and the chat (order) id.
 */
public class GetConsultTypeRequest extends BaseRequest {

    private String userId;
    private String orderId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", userId);
        }
        if (orderId != null) {
            map.put("orderId", orderId);
        }
        return map;
    }
}
