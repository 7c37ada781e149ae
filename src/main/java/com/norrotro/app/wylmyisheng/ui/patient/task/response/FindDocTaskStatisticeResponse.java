/*
 * Holds a page of per-patient statistics as a list of ResultBean rows. Each row is a patient name
 * and three int counts, read through getYsfNum, getDsfNum and getYgqNum.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * One page of task statistics per patient (findDocTaskStatistics).
 */
public class FindDocTaskStatisticeResponse extends BaseResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Follow-ups of one patient: done, waiting and expired.
     */
    public static class ResultBean extends BaseResponse {

        private String patientName;
        /**
         * The counts are ints, unlike most fields in these types, so callers can add them
         * directly. For example, counts of 3, 2 and 1 make 6 follow-ups in all.
         */
        private int ysfNum;
        private int dsfNum;
        private int ygqNum;

        public String getPatientName() {
            return patientName;
        }

        public int getYsfNum() {
            return ysfNum;
        }

        public int getDsfNum() {
            return dsfNum;
        }

        public int getYgqNum() {
            return ygqNum;
        }
    }
}
