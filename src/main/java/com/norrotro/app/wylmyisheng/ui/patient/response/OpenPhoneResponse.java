package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A placed follow-up call (openPhone): the bridge number for phone, the room address for video.
 */
public class OpenPhoneResponse extends BaseResponse {

    private String recordId;
    private String subscriptionId;
    private String number;
    private String docUrl;

    public String getRecordId() {
        return recordId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getNumber() {
        return number;
    }

    public String getDocUrl() {
        return docUrl;
    }
}
