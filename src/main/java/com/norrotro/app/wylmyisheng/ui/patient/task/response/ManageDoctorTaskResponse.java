/*
 * Holds one follow-up task as read-only text: id, name, cycle, frequency, start and end times,
 * status and head count, plus the task's patients as SelectPatientInfo items. The head count is a
 * string and is not tied to the list size here, so the two can differ.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.response;

import com.norrotro.app.wylmyisheng.ui.patient.info.SelectPatientInfo;
import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * A follow-up task with its patients (manageDoctorTask).
 */
public class ManageDoctorTaskResponse extends BaseResponse {

    private String id;
    private String taskName;
    private String taskCycle;
    private String taskFrequency;
    private String taskStarttime;
    private String taskEndtime;
    private String taskStatus;
    private String taskNumberOfPeople;
    /**
     * Items are SelectPatientInfo objects, not a nested bean of this class.
     */
    private List<SelectPatientInfo> docTaskUserList;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskCycle() {
        return taskCycle;
    }

    public String getTaskFrequency() {
        return taskFrequency;
    }

    public String getTaskStarttime() {
        return taskStarttime;
    }

    public String getTaskEndtime() {
        return taskEndtime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTaskNumberOfPeople() {
        return taskNumberOfPeople;
    }

    public List<SelectPatientInfo> getDocTaskUserList() {
        return docTaskUserList;
    }
}
