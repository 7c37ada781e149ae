package com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request;

import com.norrotro.libbase.base.BaseRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class FindDoctorTaskPlanByDayRequest extends BaseRequest {
    private String dateTime;
    private String docUserId;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("dateTime", dateTime);
        map.put("docUserId", docUserId);
        return map;
    }
}
