/*
 * Builds the form that asks for a doctor's task plan on one day. The setters store the doctor id
 * and a date string, and getParams copies whichever of them are set into a new map. The date goes
 * as given, since this class checks no format.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of findDoctorTaskPlanByDay.
 */
public class FindDoctorTaskPlanByDayRequest extends BaseRequest {

    private String docUserId;
    private String dateTime;

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (docUserId != null) map.put("docUserId", docUserId);
        if (dateTime != null) map.put("dateTime", dateTime);
        return map;
    }
}
