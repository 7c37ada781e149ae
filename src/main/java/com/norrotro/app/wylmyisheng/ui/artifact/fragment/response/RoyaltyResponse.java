/*
 * One page of royalty-source rows with the overall total and the page size. Unlike the detail
 * page, there is no page number.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

import java.util.List;

/**
 * 提成来源 一页
 */
public class RoyaltyResponse {

    /**
     * May be null when the page is empty.
     */
    private List<UserRoyaltyResponse> result;
    private int total;
    private int pageSize;

    public List<UserRoyaltyResponse> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }
}
