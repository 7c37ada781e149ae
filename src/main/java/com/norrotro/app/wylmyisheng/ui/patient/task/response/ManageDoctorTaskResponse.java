package com.norrotro.app.wylmyisheng.ui.patient.task.response;

import com.norrotro.app.wylmyisheng.ui.patient.info.SelectPatientInfo;
import com.norrotro.libbase.base.BaseResponse;
import java.util.ArrayList;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class ManageDoctorTaskResponse extends BaseResponse {
    private ArrayList<SelectPatientInfo> docTaskUserList;
    private String id;
    private String taskCycle;
    private String taskEndtime;
    private String taskFrequency;
    private String taskName;
    private String taskNumberOfPeople;
    private String taskStarttime;
    private String taskStatus;

    public ArrayList<SelectPatientInfo> getDocTaskUserList() {
        return docTaskUserList;
    }

    public void setDocTaskUserList(ArrayList<SelectPatientInfo> docTaskUserList) {
        this.docTaskUserList = docTaskUserList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTaskNumberOfPeople() {
        return taskNumberOfPeople;
    }

    public void setTaskNumberOfPeople(String taskNumberOfPeople) {
        this.taskNumberOfPeople = taskNumberOfPeople;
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

    public static class IPickerViewData {
    }
}
