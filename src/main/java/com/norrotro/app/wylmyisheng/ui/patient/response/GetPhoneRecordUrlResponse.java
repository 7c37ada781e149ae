package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A follow-up recording: data is the phone recording's address, result the video rooms as JSON.
 */
public class GetPhoneRecordUrlResponse extends BaseResponse {

    private String data;
    private String result;

    public String getData() {
        return data;
    }

    public String getResult() {
        return result;
    }
}
