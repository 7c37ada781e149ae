package com.norrotro.libbase.base;

import java.io.Serializable;

/**
 * Base of the response beans. Beans that carry their own status override the status accessors.
 */
public class BaseResponse implements Serializable {

    public boolean isNull() {
        return false;
    }

    public boolean isAuthError() {
        return false;
    }

    public boolean isBizError() {
        return false;
    }

    public String getErrorMsg() {
        return null;
    }
}
