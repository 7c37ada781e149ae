/*
 * Models a platform reply that lists online consultations. BaseModel holds the status fields and
 * resultValue wraps the list. Each ResultBean carries one consultation's number, patient, price,
 * status strings, chat records and an itemType. Fields are stored and returned as given. Every
 * level starts null until set, so callers reading getResultValue().getResult() must check each
 * step.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.common.adapter.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class OnlineConsultationModel extends BaseModel implements Serializable {
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Only holds the result list, one level below resultValue.
     */
    public static class ResultValueBean implements Serializable {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Besides Serializable it implements MultiItemEntity, so its instances can be handed to
         * code typed on that interface. It has a single consultno field, unlike the video list's
         * bean, which has both spellings.
         */
        public static class ResultBean implements Serializable, MultiItemEntity {
            /**
             * The getter returns this list itself, not a copy, so changes made through it affect
             * the bean.
             */
            private List<ChatRecord> chatRecords;
            private String consultno;
            private String faqState;
            private String id;
            private String illnessDesc;
            /**
             * isAgree, faqState and status are Strings, so checks on them are string comparisons
             * that must allow for null.
             */
            private String isAgree;
            /**
             * A primitive int that reads 0 until set; any value is stored without a range check.
             */
            private int itemType;
            private String patientId;
            private String patientName;
            /**
             * Price is text, so arithmetic on it needs a parse that can fail on null or
             * non-numeric input.
             */
            private String price;
            private String status;
            /**
             * A primitive boolean that is false until set, read through isNews.
             */
            private boolean news;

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

            public String getIsAgree() {
                return isAgree;
            }

            public void setIsAgree(String isAgree) {
                this.isAgree = isAgree;
            }

            /**
             * Returns the stored int unchanged; nothing here maps it to a view or a type.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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
