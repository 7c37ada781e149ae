/*
 * Holds a total count and a list of ResultBean rows, each a set of String fields whose getters and
 * setters return and store values unchanged. Unlike the other models here, it has no base class
 * and does not implement Serializable.
 */
package com.norrotro.app.wylmyisheng.model;

import java.util.List;

public class VerifyListModel {

    /**
     * Stored apart from result; nothing keeps it equal to result.size(), and it reads 0 when
     * unset.
     */
    private int total;
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference, which stays null until setResult is called.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every field is a String and every getter returns it as stored, so any of them may be null.
     * presId and chufangId are separate fields, and no method links one to the other.
     */
    public static class ResultBean {

        private String chufangId;
        private String trCode;
        private String chufangCode;
        private String patiName;
        private String doctorName;
        private String chufangStatus;
        private String chufangType;
        private String pushTime;
        private String orgName;
        private String presId;

        public String getPresId() {
            return presId;
        }

        public void setPresId(String presId) {
            this.presId = presId;
        }

        public String getChufangId() {
            return chufangId;
        }

        public void setChufangId(String chufangId) {
            this.chufangId = chufangId;
        }

        public String getTrCode() {
            return trCode;
        }

        public void setTrCode(String trCode) {
            this.trCode = trCode;
        }

        public String getChufangCode() {
            return chufangCode;
        }

        public void setChufangCode(String chufangCode) {
            this.chufangCode = chufangCode;
        }

        public String getPatiName() {
            return patiName;
        }

        public void setPatiName(String patiName) {
            this.patiName = patiName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getChufangStatus() {
            return chufangStatus;
        }

        public void setChufangStatus(String chufangStatus) {
            this.chufangStatus = chufangStatus;
        }

        public String getChufangType() {
            return chufangType;
        }

        public void setChufangType(String chufangType) {
            this.chufangType = chufangType;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
