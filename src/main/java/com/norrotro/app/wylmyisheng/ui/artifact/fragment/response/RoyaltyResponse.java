package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class RoyaltyResponse extends BaseResponse {
    private int pageSize;
    private List<UserRoyaltyResponse> result;
    private int total;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<UserRoyaltyResponse> getResult() {
        return result;
    }

    public void setResult(List<UserRoyaltyResponse> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
