/*
 * Builds the form for one page of a doctor's task statistics. It carries the doctor id, a date
 * range and a find type as optional strings, plus page and rows as numbers. Date order is not
 * checked here, so an end date before the start date goes through as is.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of findDocTaskStatistics: one page of task statistics.
 */
public class TaskStatisticsRequest extends BaseRequest {

    private String docUserId;
    private String startDate;
    private String endDate;
    private String findType;
    private int page;
    private int rows;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFindType(String findType) {
        this.findType = findType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (startDate != null) map.put("startDate", startDate);
        if (endDate != null) map.put("endDate", endDate);
        if (findType != null) map.put("findType", findType);
        // page and rows are always sent. An unset int is 0, so a caller that skips setPage sends
        // page "0"; setPage(2) and setRows(20) send "2" and "20".
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        return map;
    }
}
