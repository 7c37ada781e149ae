/*
 * Holds a response whose result is a list of records. Each record carries patient and consultation
 * identifiers, a patient name, a code, three date strings and two status strings. Every value is
 * kept as a string, so any parsing of dates or statuses is left to the code that reads them. The
 * class only stores what is set and returns it unchanged.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.util.List;

public class AdministrationOneModel extends BaseModel {

    /**
     * Null until set; the getter returns the stored list itself rather than a copy, so changes
     * made through it reach this model.
     */
    private List<ResultValueBean> resultValue;

    public List<ResultValueBean> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ResultValueBean> resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Static nested record type, so its instances exist without any outer AdministrationOneModel;
     * it has ten string fields, each with a plain getter and setter.
     */
    public static class ResultValueBean {
        private String patientId;
        private String consId;
        private String consdtlId;
        private String patiName;
        private String consCode;
        /**
         * The three date values are plain strings; no format is checked and no ordering between
         * them is enforced.
         */
        private String consShenqingDate;
        private String consStartDate;
        private String consTongZhiDate;
        /**
         * Both status values are free strings; no set of allowed values is checked here.
         */
        private String consdtlStatus;
        private String consStatus;

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getConsId() {
            return consId;
        }

        public void setConsId(String consId) {
            this.consId = consId;
        }

        public String getConsdtlId() {
            return consdtlId;
        }

        public void setConsdtlId(String consdtlId) {
            this.consdtlId = consdtlId;
        }

        public String getPatiName() {
            return patiName;
        }

        public void setPatiName(String patiName) {
            this.patiName = patiName;
        }

        public String getConsCode() {
            return consCode;
        }

        public void setConsCode(String consCode) {
            this.consCode = consCode;
        }

        public String getConsShenqingDate() {
            return consShenqingDate;
        }

        public void setConsShenqingDate(String consShenqingDate) {
            this.consShenqingDate = consShenqingDate;
        }

        public String getConsStartDate() {
            return consStartDate;
        }

        public void setConsStartDate(String consStartDate) {
            this.consStartDate = consStartDate;
        }

        public String getConsTongZhiDate() {
            return consTongZhiDate;
        }

        public void setConsTongZhiDate(String consTongZhiDate) {
            this.consTongZhiDate = consTongZhiDate;
        }

        public String getConsdtlStatus() {
            return consdtlStatus;
        }

        public void setConsdtlStatus(String consdtlStatus) {
            this.consdtlStatus = consdtlStatus;
        }

        public String getConsStatus() {
            return consStatus;
        }

        public void setConsStatus(String consStatus) {
            this.consStatus = consStatus;
        }
    }
}
