/*
 * One page of points-detail rows together with the paging numbers of the list they come from.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

import java.util.List;

/**
 * 积分明细 一页
 */
public class DetailResponse {

    /**
     * May be null when the page has no rows; callers have to check for that.
     */
    private List<DetailResultResponse> result;
    private int total;
    private int pageSize;
    /**
     * Has no setters; the fields are filled only from the platform response.
     */
    private int pageNum;

    public List<DetailResultResponse> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }
}
