package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class UserRoyaltyResponse extends BaseResponse {
    private String customerUserName;
    private String customerUserPhone;
    private String modityTime;
    private String royaltyAmount;

    public String getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(String customerUserName) {
        this.customerUserName = customerUserName;
    }

    public String getCustomerUserPhone() {
        return customerUserPhone;
    }

    public void setCustomerUserPhone(String customerUserPhone) {
        this.customerUserPhone = customerUserPhone;
    }

    public String getModityTime() {
        return modityTime;
    }

    public void setModityTime(String modityTime) {
        this.modityTime = modityTime;
    }

    public String getRoyaltyAmount() {
        return royaltyAmount;
    }

    public void setRoyaltyAmount(String royaltyAmount) {
        this.royaltyAmount = royaltyAmount;
    }
}
