package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * One page of the pharmacist's claimed or audited prescriptions.
 */
public class GetMyPresResponse extends BaseResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean extends BaseResponse {
        private String id;
        private String prescriptionId;
        private String prescriptionState;
        private String recipeCode;
        private String recipeType;
        private String trCode;
        private String orgName;
        private String patientName;
        private String doctorName;
        private String pushTime;
        private String finalDrugId;

        public String getId() {
            return id;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public String getPrescriptionState() {
            return prescriptionState;
        }

        public String getRecipeCode() {
            return recipeCode;
        }

        public String getRecipeType() {
            return recipeType;
        }

        public String getTrCode() {
            return trCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getFinalDrugId() {
            return finalDrugId;
        }
    }
}
