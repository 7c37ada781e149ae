/*
 * Holds one province's code and name as read-only strings. Unlike the city and district types, its
 * getters use an upper-case letter, as in getPCode.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A province (getProvince).
 */
public class GetProvinceResponse extends BaseResponse {

    private String pCode;
    private String pName;

    public String getPCode() {
        return pCode;
    }

    public String getPName() {
        return pName;
    }
}
