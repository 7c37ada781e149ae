/*
 * Models the platform reply for one patient consultation. BaseModel holds the status fields, and
 * resultValue holds the single consultation itself, not a list. The consultation groups the
 * patient's details, the question and illness text, diagnosis strings, payment time and price, the
 * chat records and the attached images. Each field is stored and returned as given, and everything
 * starts null until set.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class PatientConsulInfo extends BaseModel implements Serializable {
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Unlike the list replies, resultValue here is the record itself, so callers can read its
     * fields after one null check.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * The getter returns this list itself, not a copy, so a caller that changes it changes the
         * model.
         */
        private List<ChatRecord> chatRecords;
        private String consultno;
        private String diagnoseStr;
        private String illnessDesc;
        private String illnessTime;
        /**
         * isGoHos and isSureDiag are Strings, not booleans, so tests on them compare text and must
         * allow for null.
         */
        private String isGoHos;
        private String isSureDiag;
        /**
         * Each image entry holds only an imgpath string. The list is null until set and may be
         * empty, so check both before showing images.
         */
        private List<ImageModel> noticeImgDtls;
        /**
         * Age, sex and phone are text, and nothing here checks their format.
         */
        private String patientAge;
        private String patientName;
        private String patientPhone;
        private String patientSex;
        /**
         * payTime and illnessTime are Strings, so their format is whatever the reply sends, and
         * comparing them as times needs parsing first.
         */
        private String payTime;
        /**
         * Price is text as well, so arithmetic on it needs a parse that can fail on null or
         * non-numeric input.
         */
        private String price;
        private String question;

        public List<ChatRecord> getChatRecords() {
            return chatRecords;
        }

        public void setChatRecords(List<ChatRecord> chatRecords) {
            this.chatRecords = chatRecords;
        }

        public String getConsultno() {
            return consultno;
        }

        public void setConsultno(String consultno) {
            this.consultno = consultno;
        }

        public String getDiagnoseStr() {
            return diagnoseStr;
        }

        public void setDiagnoseStr(String diagnoseStr) {
            this.diagnoseStr = diagnoseStr;
        }

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public void setIllnessDesc(String illnessDesc) {
            this.illnessDesc = illnessDesc;
        }

        public String getIllnessTime() {
            return illnessTime;
        }

        public void setIllnessTime(String illnessTime) {
            this.illnessTime = illnessTime;
        }

        public String getIsGoHos() {
            return isGoHos;
        }

        public void setIsGoHos(String isGoHos) {
            this.isGoHos = isGoHos;
        }

        public String getIsSureDiag() {
            return isSureDiag;
        }

        public void setIsSureDiag(String isSureDiag) {
            this.isSureDiag = isSureDiag;
        }

        public List<ImageModel> getNoticeImgDtls() {
            return noticeImgDtls;
        }

        public void setNoticeImgDtls(List<ImageModel> noticeImgDtls) {
            this.noticeImgDtls = noticeImgDtls;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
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

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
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

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
