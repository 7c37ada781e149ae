/*
 * Holds one plan entry as three read-only strings: a plan time, an end time and a count of
 * patients waiting. The count stays text, so callers must parse it if they need a number.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * One day of the doctor's task plan (findDoctorTaskPlan).
 */
public class FindDoctorTaskPlanResponse extends BaseResponse {

    private String taskPlanTime;
    private String taskEndTime;
    private String waitForfollowUpNum;

    public String getTaskPlanTime() {
        return taskPlanTime;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public String getWaitForfollowUpNum() {
        return waitForfollowUpNum;
    }
}
