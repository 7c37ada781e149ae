/*
 * Collects a doctor task's fields through setters, and getParams turns them into a string map.
 * Every field is a String except the patient list, which is sent as one JSON text value. Callers
 * set only what the call needs and leave the rest null, which keeps those keys out of the map.
 */
package com.norrotro.app.wylmyisheng.ui.patient.request;

import com.norrotro.libbase.base.BaseRequest;
import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.ui.patient.info.SelectPatientInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Form of addDoctorTask and changeDoctorTask (id set when changing a task).
 */
public class AddDoctorTaskRequest extends BaseRequest {

    /**
     * Stays null unless set, and a null id sends no id key at all.
     */
    private String id;
    private String docUserId;
    private String taskName;
    private String taskCycle;
    private String taskFrequency;
    private String taskStarttime;
    private String taskEndtime;
    private String taskStatus;
    /**
     * Selected patients for the task; the list goes out as a single JSON text value, not as one
     * key per patient.
     */
    private List<SelectPatientInfo> taskUserId;

    public void setId(String id) {
        this.id = id;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskCycle(String taskCycle) {
        this.taskCycle = taskCycle;
    }

    public void setTaskFrequency(String taskFrequency) {
        this.taskFrequency = taskFrequency;
    }

    public void setTaskStarttime(String taskStarttime) {
        this.taskStarttime = taskStarttime;
    }

    public void setTaskEndtime(String taskEndtime) {
        this.taskEndtime = taskEndtime;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Stores the caller's list reference, not a copy, so changes made to that list before
     * getParams appear in the form.
     */
    public void setTaskUserId(List<SelectPatientInfo> taskUserId) {
        this.taskUserId = taskUserId;
    }

    /**
     * Unset values are left out of the form.
     */
    @Override
    public Map<String, String> getParams() {
        // A HashMap, so the key order of the form is not fixed.
        Map<String, String> map = new HashMap<>();
        if (id != null) map.put("id", id);
        if (docUserId != null) map.put("docUserId", docUserId);
        if (taskName != null) map.put("taskName", taskName);
        if (taskCycle != null) map.put("taskCycle", taskCycle);
        if (taskFrequency != null) map.put("taskFrequency", taskFrequency);
        if (taskStarttime != null) map.put("taskStarttime", taskStarttime);
        if (taskEndtime != null) map.put("taskEndtime", taskEndtime);
        if (taskStatus != null) map.put("taskStatus", taskStatus);
        // Gson turns the list into a JSON array string; an empty list still goes out as "[]",
        // while a null list leaves the key out.
        if (taskUserId != null) map.put("taskUserId", new Gson().toJson(taskUserId));
        return map;
    }
}
