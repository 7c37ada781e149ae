/*
 * Holds time, interview method and duration as strings with getters only and no value-taking
 * constructor, so the fields are filled by reflection, for example by Gson.
 */
package com.norrotro.app.wylmyisheng.ui.patient.code;

import com.norrotro.libbase.base.BaseResponse;

/**
 * One follow-up visit in a patient's record list.
 */
public class MyPatientAccessRecordsInfo extends BaseResponse {

    private String time;
    private String interviewMethod;
    private String duration;

    public String getTime() {
        return time;
    }

    public String getInterviewMethod() {
        return interviewMethod;
    }

    public String getDuration() {
        return duration;
    }
}
