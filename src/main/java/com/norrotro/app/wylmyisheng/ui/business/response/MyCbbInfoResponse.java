package com.norrotro.app.wylmyisheng.ui.business.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * One of the user's platforms (cbb): its name and the code its businesses are listed under.
 */
public class MyCbbInfoResponse extends BaseResponse {
    private String name;
    private String cbbCode;

    public String getName() {
        return name;
    }

    public String getCbbCode() {
        return cbbCode;
    }
}
