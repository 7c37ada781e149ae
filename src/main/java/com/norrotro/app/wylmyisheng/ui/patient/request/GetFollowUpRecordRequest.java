/*
 * Builds a paged query of follow-up records for one doctor and patient, optionally limited by
 * start and end time strings. String fields are dropped when null, but the two page ints are
 * always sent. The time strings are passed through unchanged, in whatever format the caller uses.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of getFollowUpRecord: one page of follow-up records.
 */
public class GetFollowUpRecordRequest extends BaseRequest {

    private String docUserId;
    private String patiUserId;
    private String startTimeStr;
    private String endTimeStr;
    /**
     * Ints default to 0, so a caller that never sets them sends pageNum 0 and pageSize 0.
     */
    private int pageNum;
    private int pageSize;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setPatiUserId(String patiUserId) {
        this.patiUserId = patiUserId;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (patiUserId != null) map.put("patiUserId", patiUserId);
        if (startTimeStr != null) map.put("startTimeStr", startTimeStr);
        if (endTimeStr != null) map.put("endTimeStr", endTimeStr);
        // String.valueOf turns the ints into text; for example, page 2 with 20 per page gives
        // pageNum "2" and pageSize "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }
}
