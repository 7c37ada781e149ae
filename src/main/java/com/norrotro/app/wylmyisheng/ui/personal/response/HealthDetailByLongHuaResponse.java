package com.norrotro.app.wylmyisheng.ui.personal.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * One offline prescription or test form of a visit: its record id and its lines.
 */
public class HealthDetailByLongHuaResponse extends BaseResponse {
    private String rid;
    private List<HealthDetailByLongHuaItemResponse> recipedtlOfflines;

    public String getRid() {
        return rid;
    }

    public List<HealthDetailByLongHuaItemResponse> getRecipedtlOfflines() {
        return recipedtlOfflines;
    }
}
