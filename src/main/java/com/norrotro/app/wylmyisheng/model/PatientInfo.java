/*
 * Models the platform reply that carries one patient's profile. BaseModel holds the status fields
 * and resultValue holds the profile directly. The profile keeps age, city, id, image, name, sex,
 * trcode and treadDate as plain strings, each stored and returned unchanged, and all are null
 * until set.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import java.io.Serializable;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class PatientInfo extends BaseModel implements Serializable {
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * A single record rather than a list, so one null check on resultValue is enough before
     * reading its fields.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * Age is text, so numeric use needs a parse that fails on null or non-numeric input.
         */
        private String patientAge;
        private String patientCity;
        private String patientId;
        /**
         * patientImage is kept as a String, and nothing here checks or loads it.
         */
        private String patientImage;
        private String patientName;
        private String patientSex;
        private String trcode;
        /**
         * treadDate is text too. Its format is whatever the reply sends, so date logic must parse
         * it first.
         */
        private String treadDate;

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientCity() {
            return patientCity;
        }

        public void setPatientCity(String patientCity) {
            this.patientCity = patientCity;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientImage() {
            return patientImage;
        }

        public void setPatientImage(String patientImage) {
            this.patientImage = patientImage;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getTrcode() {
            return trcode;
        }

        public void setTrcode(String trcode) {
            this.trcode = trcode;
        }

        public String getTreadDate() {
            return treadDate;
        }

        public void setTreadDate(String treadDate) {
            this.treadDate = treadDate;
        }
    }
}
