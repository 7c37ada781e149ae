/*
 * Holds one city's code and name as read-only strings, read through getcCode and getcName.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A city (getCity).
 */
public class GetCityResponse extends BaseResponse {

    private String cCode;
    private String cName;

    public String getcCode() {
        return cCode;
    }

    public String getcName() {
        return cName;
    }
}
