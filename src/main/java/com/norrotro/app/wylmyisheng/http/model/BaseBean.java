/*
 * Mutable response envelope read through IModel by the xdroidmvp network layer. It never reports
 * null or auth errors. Any code other than the ok constant, including a missing one, counts as a
 * business error, and its msg and code become the error message and code.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.io.Serializable;

import cn.droidlover.xdroidmvp.net.IModel;
import com.norrotro.libbase.code.NetworkRequestCode;

/**
 * Envelope of the newer platform services: code ("200" on success), msg and data.
 */
public class BaseBean<T> implements IModel, Serializable {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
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
        // e.g. code "4000" makes this true, and getErrorCode then returns "4000".
        return !NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(code);
    }

    @Override
    public String getErrorMsg() {
        return msg;
    }

    @Override
    public String getErrorCode() {
        return code;
    }
}
