/*
 * Generic response envelope whose fields are filled through the setters and read through the
 * IModel checks. Only isBizError looks at the data, comparing resultCode with
 * NetworkRequestCode.NETWORK_REQUEST_OK_CODE, while getErrorCode and getErrorMsg return resultCode
 * and resultMsg as they are.
 */
package com.norrotro.libbase.http.model;

import java.io.Serializable;

import cn.droidlover.xdroidmvp.net.IModel;
import com.norrotro.libbase.code.NetworkRequestCode;

/**
 * The platform's response envelope: resultCode ("200" on success), resultMsg and resultValue.
 */
public class BaseResult<T> implements IModel, Serializable {
    private String resultCode;
    private String resultMsg;
    private T resultValue;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getResultValue() {
        return resultValue;
    }

    public void setResultValue(T resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Always false, so an envelope with a null resultValue still counts as present.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        // equals is called on the constant, so a null resultCode is a business error too, as is
        // any code other than the OK code.
        return !NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(resultCode);
    }

    @Override
    public String getErrorMsg() {
        return resultMsg;
    }

    @Override
    public String getErrorCode() {
        return resultCode;
    }
}
