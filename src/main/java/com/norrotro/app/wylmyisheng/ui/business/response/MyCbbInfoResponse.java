package com.norrotro.app.wylmyisheng.ui.business.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * MyCbbInfoResponse.
 */
public class MyCbbInfoResponse extends BaseResponse {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
