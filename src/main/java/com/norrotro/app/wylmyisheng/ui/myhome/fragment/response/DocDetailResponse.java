/*
 * Holds a doctor's detail record: free-text fields, a fee and a time for each of three consult
 * modes, and three lists named ShangWu, XiaWu and WanShang of schedule entries. Every String
 * getter turns a null field into an empty string, so callers can show the value without a null
 * check. The list getters return the field as stored, so they can return null. The nested
 * WanShangBean holds one list entry and can also act as a title row with a name, chosen through
 * its constructor.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class DocDetailResponse extends BaseResponse {

    /**
     * field : 介绍领域
     * doctorDesc : 擅长医案
     * onlineConsultFee : 图文咨询费
     * onlineConsultTime : 图文咨询时间
     * videoConsultFee : 视频咨询费
     * videoConsultTime : 视频咨询时间
     * phoneConsultFee : 电话咨询费
     * phoneConsultTime : 电话咨询时间
     */

    private String field;
    private String doctorDesc;
    private String onlineConsultFee;
    private String onlineConsultTime;
    private String videoConsultFee;
    private String videoConsultTime;
    private String phoneConsultFee;
    private String phoneConsultTime;
    /**
     * Unlike the String getters, the getters for these three lists do no null mapping, so a list
     * absent from the data comes back as null rather than as an empty list.
     */
    private List<WanShangBean> ShangWu;
    private List<WanShangBean> XiaWu;
    private List<WanShangBean> WanShang;

    /**
     * Returns "" rather than null when the field is unset; the other String getters of this class
     * follow the same rule.
     */
    public String getField() {
        return field == null ? "" : field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDoctorDesc() {
        return doctorDesc == null ? "" : doctorDesc;
    }

    public void setDoctorDesc(String doctorDesc) {
        this.doctorDesc = doctorDesc;
    }

    public String getOnlineConsultFee() {
        return onlineConsultFee == null ? "" : onlineConsultFee;
    }

    public void setOnlineConsultFee(String onlineConsultFee) {
        this.onlineConsultFee = onlineConsultFee;
    }

    public String getOnlineConsultTime() {
        return onlineConsultTime == null ? "" : onlineConsultTime;
    }

    public void setOnlineConsultTime(String onlineConsultTime) {
        this.onlineConsultTime = onlineConsultTime;
    }

    public String getVideoConsultFee() {
        return videoConsultFee == null ? "" : videoConsultFee;
    }

    public void setVideoConsultFee(String videoConsultFee) {
        this.videoConsultFee = videoConsultFee;
    }

    public String getVideoConsultTime() {
        return videoConsultTime == null ? "" : videoConsultTime;
    }

    public void setVideoConsultTime(String videoConsultTime) {
        this.videoConsultTime = videoConsultTime;
    }

    public String getPhoneConsultFee() {
        return phoneConsultFee == null ? "" : phoneConsultFee;
    }

    public void setPhoneConsultFee(String phoneConsultFee) {
        this.phoneConsultFee = phoneConsultFee;
    }

    public String getPhoneConsultTime() {
        return phoneConsultTime == null ? "" : phoneConsultTime;
    }

    public void setPhoneConsultTime(String phoneConsultTime) {
        this.phoneConsultTime = phoneConsultTime;
    }

    public List<WanShangBean> getShangWu() {
        return ShangWu;
    }

    public void setShangWu(List<WanShangBean> shangWu) {
        ShangWu = shangWu;
    }

    public List<WanShangBean> getXiaWu() {
        return XiaWu;
    }

    public void setXiaWu(List<WanShangBean> xiaWu) {
        XiaWu = xiaWu;
    }

    public List<WanShangBean> getWanShang() {
        return WanShang;
    }

    public void setWanShang(List<WanShangBean> wanShang) {
        WanShang = wanShang;
    }

    /**
     * One entry of a schedule list, either a title row that carries only a name or a row with a
     * date, start and end times and two counts.
     */
    public static class WanShangBean extends BaseResponse {

        private String dateOfplan;
        /**
         * Int counts default to 0 when unset, so a missing value and a real zero look the same to
         * callers.
         */
        private int sourceNumber;
        private int guahaoNumber;
        private String startTime;
        private String endTime;
        /**
         * Separates title rows from ordinary entries; the getter is isTitle() and the setter is
         * setTitle(), following bean naming for booleans.
         */
        private boolean isTitle;
        private String name;

        /**
         * Explicitly marks a fresh entry as an ordinary row; the name stays null until setName is
         * called.
         */
        public WanShangBean() {
            this.isTitle = false;
        }

        /**
         * Builds a row whose title flag and name are given directly, leaving the date, time and
         * count fields unset.
         */
        public WanShangBean(boolean isTitle,String name) {
            this.isTitle = isTitle;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setTitle(boolean title) {
            isTitle = title;
        }

        public String getDateOfplan() {
            return dateOfplan;
        }

        public void setDateOfplan(String dateOfplan) {
            this.dateOfplan = dateOfplan;
        }

        public int getSourceNumber() {
            return sourceNumber;
        }

        public void setSourceNumber(int sourceNumber) {
            this.sourceNumber = sourceNumber;
        }

        public int getGuahaoNumber() {
            return guahaoNumber;
        }

        public void setGuahaoNumber(int guahaoNumber) {
            this.guahaoNumber = guahaoNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
