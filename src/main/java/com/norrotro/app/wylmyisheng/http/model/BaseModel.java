/*
 * Mutable response envelope read through IModel by the xdroidmvp network layer. It never reports
 * null or auth errors. Any resultCode other than the ok constant, including a missing one, counts
 * as a business error, and resultMsg and resultCode become the error message and code.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.io.Serializable;

import cn.droidlover.xdroidmvp.net.IModel;
import com.norrotro.libbase.code.NetworkRequestCode;

/**
 * Envelope of a platform response without a typed value: resultCode ("200" on success) and
 * resultMsg. Subclasses add their own resultValue.
 */
public class BaseModel implements IModel, Serializable {
    private String resultCode;
    private String resultMsg;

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
        // e.g. a resultCode of "500" or null makes this true, and getErrorCode returns that same
        // value.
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
