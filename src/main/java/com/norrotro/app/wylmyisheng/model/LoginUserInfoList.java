package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;
import java.util.List;

/**
 * The accounts saved on this device (data.txt), most recent last.
 */
public class LoginUserInfoList implements Serializable {
    private List<LoginUserInfo> userInfoList;

    public List<LoginUserInfo> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<LoginUserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
