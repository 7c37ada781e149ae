package com.norrotro.app.wylmyisheng.ui.patient.task.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class FindDocTaskStatisticeResponse extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String dsfNum;
        private String patientName;
        private String ygqNum;
        private String ysfNum;

        public String getDsfNum() {
            return dsfNum;
        }

        public void setDsfNum(String dsfNum) {
            this.dsfNum = dsfNum;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getYgqNum() {
            return ygqNum;
        }

        public void setYgqNum(String ygqNum) {
            this.ygqNum = ygqNum;
        }

        public String getYsfNum() {
            return ysfNum;
        }

        public void setYsfNum(String ysfNum) {
            this.ysfNum = ysfNum;
        }
    }
}
