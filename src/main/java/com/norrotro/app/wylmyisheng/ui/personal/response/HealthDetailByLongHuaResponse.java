/*
 * Holds a list of detail rows together with one rid. The getters and setters read and replace the
 * two values as they stand.
 */
package com.norrotro.app.wylmyisheng.ui.personal.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class HealthDetailByLongHuaResponse extends BaseResponse {
    /**
     * No initializer, so the list stays null until it is filled. Callers reading it should allow
     * for null as well as for an empty list.
     */
    private List<HealthDetailByLongHuaItemResponse> recipedtlOfflines;
    private String rid;

    public List<HealthDetailByLongHuaItemResponse> getRecipedtlOfflines() {
        return recipedtlOfflines;
    }

    public void setRecipedtlOfflines(List<HealthDetailByLongHuaItemResponse> recipedtlOfflines) {
        this.recipedtlOfflines = recipedtlOfflines;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
