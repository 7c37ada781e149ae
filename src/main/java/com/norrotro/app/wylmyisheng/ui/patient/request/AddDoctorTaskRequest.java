package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.ui.patient.info.SelectPatientInfo;
import com.norrotro.libbase.base.BaseRequest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one platform call; getParams sends each field under its own name.
 */
public class AddDoctorTaskRequest extends BaseRequest {
    private String docUserId;
    private String taskCycle;
    private String taskEndtime;
    private String taskFrequency;
    private String taskName;
    private String taskStarttime;
    private String taskStatus;
    private ArrayList<SelectPatientInfo> taskUserId;
    private String id;

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getTaskCycle() {
        return taskCycle;
    }

    public void setTaskCycle(String taskCycle) {
        this.taskCycle = taskCycle;
    }

    public String getTaskEndtime() {
        return taskEndtime;
    }

    public void setTaskEndtime(String taskEndtime) {
        this.taskEndtime = taskEndtime;
    }

    public String getTaskFrequency() {
        return taskFrequency;
    }

    public void setTaskFrequency(String taskFrequency) {
        this.taskFrequency = taskFrequency;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskStarttime() {
        return taskStarttime;
    }

    public void setTaskStarttime(String taskStarttime) {
        this.taskStarttime = taskStarttime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public ArrayList<SelectPatientInfo> getTaskUserId() {
        return taskUserId;
    }

    public void setTaskUserId(ArrayList<SelectPatientInfo> taskUserId) {
        this.taskUserId = taskUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("docUserId", docUserId);
        map.put("taskCycle", taskCycle);
        map.put("taskEndtime", taskEndtime);
        map.put("taskFrequency", taskFrequency);
        map.put("taskName", taskName);
        map.put("taskStarttime", taskStarttime);
        map.put("taskStatus", taskStatus);
        map.put("taskUserId", taskUserId == null ? null : new Gson().toJson(taskUserId));
        map.put("id", id);
        return map;
    }
}
