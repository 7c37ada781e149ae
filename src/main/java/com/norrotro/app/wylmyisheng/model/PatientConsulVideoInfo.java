/*
 * Holds one video consultation's number, patient name and phone, illness and payment times, price,
 * and a list of time windows marked as disabled. Fields are stored and returned as given, with no
 * checks.
 */
package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class PatientConsulVideoInfo implements Serializable {
    /**
     * Spelled consultNo here, with a capital N, so its accessor names differ from the consultno
     * used by other consultation models.
     */
    private String consultNo;
    /**
     * The getter returns the list itself, not a copy. It is null until set, so check it before
     * walking the windows.
     */
    private List<DisableVideoTimesBean> disableVideoTimes;
    private String illnessTime;
    private String patientName;
    private String patientPhone;
    private String payTime;
    /**
     * Price is text, and no numeric check happens here.
     */
    private String price;

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public List<DisableVideoTimesBean> getDisableVideoTimes() {
        return disableVideoTimes;
    }

    public void setDisableVideoTimes(List<DisableVideoTimesBean> disableVideoTimes) {
        this.disableVideoTimes = disableVideoTimes;
    }

    public String getIllnessTime() {
        return illnessTime;
    }

    public void setIllnessTime(String illnessTime) {
        this.illnessTime = illnessTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Each window is a startTime and endTime pair kept as text. Nothing here checks that the start
     * comes before the end, and neither value is parsed.
     */
    public static class DisableVideoTimesBean implements Serializable {
        private String endTime;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
