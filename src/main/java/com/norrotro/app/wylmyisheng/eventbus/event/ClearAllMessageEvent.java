/*
 * A field-free event type that inherits BaseResponse; its class alone is the message.
 */
package com.norrotro.app.wylmyisheng.eventbus.event;

import com.norrotro.libbase.base.BaseResponse;

/**
 * DESC : 清楚所有的消息
 */

public class ClearAllMessageEvent extends BaseResponse {
    public ClearAllMessageEvent() {
    }
}
