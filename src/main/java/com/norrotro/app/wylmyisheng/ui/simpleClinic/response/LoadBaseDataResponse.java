/*
 * Holds an order count and an amount total. Neither field has a setter, and both start at 0.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.response;

/**
 * 简易门诊 订单数与金额合计
 */
public class LoadBaseDataResponse {

    private double amount;
    private int totalCount;

    public double getAmount() {
        return amount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
