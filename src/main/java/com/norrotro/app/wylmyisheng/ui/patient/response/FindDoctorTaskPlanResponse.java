package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class FindDoctorTaskPlanResponse extends BaseResponse {
    private String taskEndTime;
    private String taskPlanTime;
    private String waitForfollowUpNum;

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getTaskPlanTime() {
        return taskPlanTime;
    }

    public void setTaskPlanTime(String taskPlanTime) {
        this.taskPlanTime = taskPlanTime;
    }

    public String getWaitForfollowUpNum() {
        return waitForfollowUpNum;
    }

    public void setWaitForfollowUpNum(String waitForfollowUpNum) {
        this.waitForfollowUpNum = waitForfollowUpNum;
    }
}
