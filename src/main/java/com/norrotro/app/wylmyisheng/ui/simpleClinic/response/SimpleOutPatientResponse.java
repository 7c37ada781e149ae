/*
 * Wraps one page of order-history rows. getResult returns the held list as is, possibly null.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.response;

import java.util.List;

/**
 * 简易门诊 历史订单 一页
 */
public class SimpleOutPatientResponse {

    private List<SingleSimpleOutPatientResponse> result;

    public List<SingleSimpleOutPatientResponse> getResult() {
        return result;
    }
}
