package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class GetFollowUpRecordRequest extends BaseRequest {
    private String docUserId;
    private String endTimeStr;
    private int pageSize;
    private String patiUserId;
    private String startTimeStr;

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPatiUserId() {
        return patiUserId;
    }

    public void setPatiUserId(String patiUserId) {
        this.patiUserId = patiUserId;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("docUserId", docUserId);
        map.put("endTimeStr", endTimeStr);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("patiUserId", patiUserId);
        map.put("startTimeStr", startTimeStr);
        return map;
    }
}
