package com.norrotro.app.wylmyisheng.ui.tuikit.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * State of a consultation chat; status "4" means the chat has ended.
 */
public class GetConsultTypeResponse extends BaseResponse {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
