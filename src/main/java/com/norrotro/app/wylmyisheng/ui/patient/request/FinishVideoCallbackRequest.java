/*
 * Reports a finished call: the record id plus the actual start and end times, all strings copied
 * to the form under their field names when non-null. Leaving one time unset drops that key rather
 * than sending an empty value.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of finishVideoCallback: the call record and when the call ran.
 */
public class FinishVideoCallbackRequest extends BaseRequest {

    private String id;
    private String actualStartTime;
    private String actualEndTime;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The time text is passed through unchanged; this class does no parsing or formatting.
     */
    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        if (id != null) map.put("id", id);
        if (actualStartTime != null) map.put("actualStartTime", actualStartTime);
        if (actualEndTime != null) map.put("actualEndTime", actualEndTime);
        return map;
    }
}
