/*
 * One order-history row: order number, patient name and phone, start and end times, and their
 * difference, all kept as strings. There are getters only, and any field left unset reads null.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.response;

/**
 * 简易门诊 历史订单 一行
 */
public class SingleSimpleOutPatientResponse {

    private String orderNo;
    private String patientName;
    private String phoneNumber;
    private String startTime;
    private String endTime;
    private String timeDiff;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimeDiff() {
        return timeDiff;
    }
}
