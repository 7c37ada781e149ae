/*
 * Bundles the three text parameters of one platform call, business, param and time, and stores and
 * returns each exactly as given.
 */
package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * Parameters of one platform call.
 */
public class LocalLogRequest implements Serializable {
    private String business;
    private String param;
    /**
     * Kept as a String, so its format is whatever the caller writes; nothing here parses or checks
     * it.
     */
    private String time;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
