// Stand-in for HMS Core (com.huawei.hms.common.ApiException): the checked error of HMS calls.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
