/*
 * Wraps a three-level result. The result value holds a list of ResultBean entries, each describing
 * one consultation with patient details, state strings, price, reply time and its own list of
 * ChatRecord entries. Scalar values are strings except itemType and news, so numbers and times are
 * not parsed here. A reader walks resultValue, then result, then an entry, checking for null at
 * each step.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class DiagnoseInfoModel extends BaseModel implements Serializable {
    /**
     * Null until set. getResultValue().getResult() throws a NullPointerException if this is null,
     * so check it first.
     */
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    public static class ResultValueBean implements Serializable {
        /**
         * The list of entries. Null and empty are distinct, and a reader should handle both before
         * taking an element.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Static nested, so an entry can be built or held without its enclosing objects.
         */
        public static class ResultBean implements Serializable {
            /**
             * Holds ChatRecord objects from the model package. The list is stored as given and may
             * be null.
             */
            private List<ChatRecord> chatRecords;
            /**
             * consultNo and consultno are two separate fields that differ only in letter case,
             * each with its own getter and setter. Setting one leaves the other unchanged, so read
             * the one that was actually filled.
             */
            private String consultNo;
            private String consultno;
            private String diagnoseStr;
            private String duration;
            /**
             * faqState and status are both plain strings. Nothing here ties them together or
             * limits their values.
             */
            private String faqState;
            private String id;
            private String illnessDesc;
            private String illnessDescStr;
            /**
             * isAgree, isGoHos and isSureDiag are strings rather than booleans, so a check must
             * compare text, and any of them may be null.
             */
            private String isAgree;
            private String isGoHos;
            private String isSureDiag;
            /**
             * A primitive int that defaults to 0 when never set. It is never null, so 0 cannot be
             * told apart from a value that was never filled.
             */
            private int itemType;
            private String ourcode;
            private String ourname;
            /**
             * patientAge is text, not a number, so arithmetic on it needs parsing, which fails on
             * a null or non-numeric value.
             */
            private String patientAge;
            private String patientId;
            private String patientName;
            private String patientSex;
            /**
             * price is kept as a string, so amounts are not rounded or converted here, and parsing
             * is up to the reader.
             */
            private String price;
            private String questionStr;
            /**
             * replyTime, like duration, is a string, and no time format is enforced on either.
             */
            private String replyTime;
            private String status;
            /**
             * A primitive boolean that defaults to false. Its getter is isNews, following the
             * naming used for boolean getters.
             */
            private boolean news;

            public List<ChatRecord> getChatRecords() {
                return chatRecords;
            }

            public void setChatRecords(List<ChatRecord> chatRecords) {
                this.chatRecords = chatRecords;
            }

            public String getConsultNo() {
                return consultNo;
            }

            public void setConsultNo(String consultNo) {
                this.consultNo = consultNo;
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

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getFaqState() {
                return faqState;
            }

            public void setFaqState(String faqState) {
                this.faqState = faqState;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIllnessDesc() {
                return illnessDesc;
            }

            public void setIllnessDesc(String illnessDesc) {
                this.illnessDesc = illnessDesc;
            }

            public String getIllnessDescStr() {
                return illnessDescStr;
            }

            public void setIllnessDescStr(String illnessDescStr) {
                this.illnessDescStr = illnessDescStr;
            }

            public String getIsAgree() {
                return isAgree;
            }

            public void setIsAgree(String isAgree) {
                this.isAgree = isAgree;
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

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getOurcode() {
                return ourcode;
            }

            public void setOurcode(String ourcode) {
                this.ourcode = ourcode;
            }

            public String getOurname() {
                return ourname;
            }

            public void setOurname(String ourname) {
                this.ourname = ourname;
            }

            public String getPatientAge() {
                return patientAge;
            }

            public void setPatientAge(String patientAge) {
                this.patientAge = patientAge;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQuestionStr() {
                return questionStr;
            }

            public void setQuestionStr(String questionStr) {
                this.questionStr = questionStr;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isNews() {
                return news;
            }

            public void setNews(boolean news) {
                this.news = news;
            }
        }
    }
}
