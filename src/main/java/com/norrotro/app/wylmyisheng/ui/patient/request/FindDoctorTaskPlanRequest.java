/*
 * Carries the doctor id and the two bounds of the date range, and getParams passes each non-null
 * one under the same key. The bounds are plain strings, so their format is whatever the caller
 * writes.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of findDoctorTaskPlan: the task plan between two dates.
 */
public class FindDoctorTaskPlanRequest extends BaseRequest {

    private String docUserId;
    private String startTime;
    private String endTime;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    /**
     * Neither bound is checked against the other here, so the values are sent exactly as set.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (startTime != null) map.put("startTime", startTime);
        if (endTime != null) map.put("endTime", endTime);
        return map;
    }
}
