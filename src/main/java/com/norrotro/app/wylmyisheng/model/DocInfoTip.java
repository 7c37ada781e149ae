package com.norrotro.app.wylmyisheng.model;

import com.norrotro.libbase.base.BaseResponse;

/**
 * The account found by phone (or id) and user type, before a password reset or change.
 */
public class DocInfoTip extends BaseResponse {
    private String userId;
    private String userPhone;
    private String userType;

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserType() {
        return userType;
    }
}
