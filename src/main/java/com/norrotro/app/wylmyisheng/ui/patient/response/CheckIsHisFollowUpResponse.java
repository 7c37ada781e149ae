/*
 * Holds four string values, followId, tipsType, hisId and taskId, each with a plain getter and
 * setter. None is checked or converted, and each is null until set.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Extends BaseResponse and adds no logic beyond these accessors.
 */
public class CheckIsHisFollowUpResponse extends BaseResponse {

    private String followId;
    private String tipsType;
    private String hisId;
    private String taskId;

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getTipsType() {
        return tipsType;
    }

    public void setTipsType(String tipsType) {
        this.tipsType = tipsType;
    }

    public String getHisId() {
        return hisId;
    }

    public void setHisId(String hisId) {
        this.hisId = hisId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
