package com.norrotro.app.wylmyisheng.ui.patient.code;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class MyPatientAccessRecordsInfo {
    private String duration;
    private String interviewMethod;
    private String time;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getInterviewMethod() {
        return interviewMethod;
    }

    public void setInterviewMethod(String interviewMethod) {
        this.interviewMethod = interviewMethod;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
