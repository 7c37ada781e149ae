/*
 * Holds the user id and fduId of a patient chosen during a follow-up, with an optional task id and
 * a flag saying whether the entry may be selected.
 */
package com.norrotro.app.wylmyisheng.ui.patient.info;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 执行随访 选择病人 实体
 */
public class SelectPatientInfo extends BaseResponse {

    private String patUserId;//个人信息ID
    private String fduId;
    private String taskId;    //用来存储任务ID字段
    /**
     * Defaults to true, so the two-argument constructor yields a selectable entry; only the
     * three-argument constructor or setCanSelect can turn it off.
     */
    private boolean isCanSelect = true;

    public SelectPatientInfo(String userId, String fduId) {
        this.patUserId = userId;
        this.fduId = fduId;
    }

    public SelectPatientInfo(String userId, String fduId, boolean isCanSelect) {
        this.patUserId = userId;
        this.fduId = fduId;
        this.isCanSelect = isCanSelect;
    }

    /**
     * Reads and writes the patUserId field despite the shorter accessor name.
     */
    public String getUserId() {
        return patUserId;
    }

    public void setUserId(String userId) {
        this.patUserId = userId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFduId() {
        return fduId;
    }

    public void setFduId(String fduId) {
        this.fduId = fduId;
    }

    public boolean isCanSelect() {
        return isCanSelect;
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }
}
