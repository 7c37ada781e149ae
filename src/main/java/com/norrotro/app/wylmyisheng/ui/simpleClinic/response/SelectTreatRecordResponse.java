/*
 * Wraps one page of grab-order rows. getResult returns the held list itself, which may be null.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.response;

import java.util.List;

/**
 * 可抢订单 一页
 */
public class SelectTreatRecordResponse {

    private List<SimpleClinicResponse> result;

    public List<SimpleClinicResponse> getResult() {
        return result;
    }
}
