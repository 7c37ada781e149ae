/*
 * A read-only page of application records: a total and this page's entries, with getters and no
 * setters.
 */
package com.norrotro.app.wylmyisheng.ui.business.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * One page of business application records.
 */
public class UserPlatBusiRecordResponse extends BaseResponse {
    private int total;
    private List<UserPlatBusiApplyInfoResponse> result;

    public int getTotal() {
        return total;
    }

    public List<UserPlatBusiApplyInfoResponse> getResult() {
        return result;
    }
}
