/*
 * Carries a userName, a psw string and an isPharmacist string as a BaseResponse subtype. The three
 * constructors fill a growing prefix of these fields and leave the rest null, and setters can
 * change any of them afterward.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.libbase.base.BaseResponse;

public class LoginUserInfo extends BaseResponse {

    private String userName;
    private String psw;
    private String isPharmacist;

    /**
     * Leaves psw and isPharmacist null, so getPsw and getIsPharmacist return null for objects
     * built this way.
     */
    public LoginUserInfo(String userName) {
        this.userName = userName;
    }

    public LoginUserInfo(String userName, String psw) {
        this.userName = userName;
        this.psw = psw;
    }

    public LoginUserInfo(String userName, String psw, String isPharmacist) {
        this.userName = userName;
        this.psw = psw;
        this.isPharmacist = isPharmacist;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getIsPharmacist() {
        return isPharmacist;
    }

    public void setIsPharmacist(String isPharmacist) {
        this.isPharmacist = isPharmacist;
    }
}
