package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class DetailResponse extends BaseResponse {
    private int pageNum;
    private int pageSize;
    private List<DetailResultResponse> result;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<DetailResultResponse> getResult() {
        return result;
    }

    public void setResult(List<DetailResultResponse> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
