/*
 * Holds one district's code and name as read-only strings. The getters keep a lower-case letter
 * after get, as in getaCode.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * A district (getArea).
 */
public class GetAreaResponse extends BaseResponse {

    private String aCode;
    private String aName;

    public String getaCode() {
        return aCode;
    }

    public String getaName() {
        return aName;
    }
}
