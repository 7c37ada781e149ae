/*
 * Holds a page of follow-up records as a list of ResultBean rows. Each row is read-only: ids,
 * patient name, sex and image, start time, method, duration and the isdj flag. All values stay
 * strings, so checks on method or isdj compare text, such as "2" rather than 2.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * One page of follow-up records (getFollowUpRecord).
 */
public class GetFollowUpRecordResponse extends BaseResponse {

    /**
     * Not set by this class, so it is null unless the response fills it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A follow-up record: method 1 voice, 2 phone, 3 video; isdj "1" when registered.
     */
    public static class ResultBean extends BaseResponse {

        private String id;
        private String code;
        private String patName;
        private String patSex;
        private String patImgUrl;
        private String startTime;
        private String method;
        /**
         * The duration stays as the text sent, with no unit or parsing here.
         */
        private String duration;
        private String isdj;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getPatName() {
            return patName;
        }

        public String getPatSex() {
            return patSex;
        }

        public String getPatImgUrl() {
            return patImgUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getMethod() {
            return method;
        }

        public String getDuration() {
            return duration;
        }

        public String getIsdj() {
            return isdj;
        }
    }
}
