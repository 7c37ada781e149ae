/*
 * One royalty-source row: the customer it came from, when it happened and the amount. Every value
 * is kept as the string that was sent, with no parsing.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

/**
 * 提成来源 一行
 */
public class UserRoyaltyResponse {

    private String customerUserName;
    private String customerUserPhone;
    /**
     * A time string shown as sent; it is never parsed into a date here.
     */
    private String modityTime;
    /**
     * A string, not a number, so no rounding or formatting happens in this class.
     */
    private String royaltyAmount;

    public String getCustomerUserName() {
        return customerUserName;
    }

    public String getCustomerUserPhone() {
        return customerUserPhone;
    }

    public String getModityTime() {
        return modityTime;
    }

    public String getRoyaltyAmount() {
        return royaltyAmount;
    }
}
