/*
 * Holds a user id and paging values for one page of application records, and flattens them into
 * string parameters in getParams.
 */
package com.norrotro.app.wylmyisheng.ui.business.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the user's business application records.
 */
public class UserPlatBusiRecordRequest extends BaseRequest {

    private String userId;
    private int page;
    private int rows;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // page and rows are ints, so an unset one is sent as "0", and 2 becomes "2".
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        return map;
    }
}
