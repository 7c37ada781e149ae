/*
 * Holds the values for one request and turns them into a parameter map in getParams. It converts
 * the int method field to text and adds taskId and plandate only when StringUtils.isNoEmpty
 * accepts them. Every call builds a new map from the current field values.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :
 * 内部使用Map封装
 */
public class OpenPhoneRequest extends BaseRequest {

    private String patiUserId;
    private int method; //电话号码使用要求
    private String pfdShipId; //家庭医生ID
    private String docUserId; //医生ID
    private String taskId; //任务ID（选填）
    private String creatorId;
    private String plandate; //计划时间（选填）

    public String getPatiUserId() {
        return patiUserId;
    }

    public void setPatiUserId(String patiUserId) {
        this.patiUserId = patiUserId;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getPfdShipId() {
        return pfdShipId;
    }

    public void setPfdShipId(String pfdShipId) {
        this.pfdShipId = pfdShipId;
    }

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPlandate() {
        return plandate;
    }

    public void setPlandate(String plandate) {
        this.plandate = plandate;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // patiUserId, pfdShipId, docUserId and creatorId are put even when null, giving a key with
        // a null value.
        map.put("patiUserId", patiUserId);
        // method is an int, so it is always sent. String.valueOf turns 3 into "3", and a method
        // never set is sent as "0", its default.
        map.put("method", String.valueOf(method));
        map.put("pfdShipId", pfdShipId);
        map.put("docUserId", docUserId);
        map.put("creatorId", creatorId);
        // These optional keys are omitted, rather than sent empty, when isNoEmpty rejects them.
        if (StringUtils.isNoEmpty(taskId))
            map.put("taskId", taskId);
        if (StringUtils.isNoEmpty(plandate))
            map.put("plandate", plandate);

        return map;
    }
}
