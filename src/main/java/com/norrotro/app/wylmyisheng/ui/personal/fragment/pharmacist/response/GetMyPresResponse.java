/*
 * Holds one page of prescription rows. The list can be read and replaced through getResult and
 * setResult. Each ResultBean is a plain bean of text fields, with a getter and a setter for every
 * field, and it does no parsing or checking of its own.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class GetMyPresResponse extends BaseResponse {
    /**
     * The list has no initializer, so it is null until it is filled by setResult or from the
     * payload.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Unlike the wrapper, this row type does not extend BaseResponse, so it carries only the
     * eleven fields below.
     */
    public static class ResultBean {
        private String doctorName;
        private String finalDrugId;
        /**
         * id, prescriptionId, finalDrugId and recipeCode are kept as separate values, and nothing
         * here links or checks them against each other.
         */
        private String id;
        private String orgName;
        private String patientName;
        private String prescriptionId;
        /**
         * prescriptionState and recipeCode have the same names as the filters that
         * GetMyPresRequest sends.
         */
        private String prescriptionState;
        /**
         * pushTime is stored as text exactly as received. No date parsing or formatting happens
         * here.
         */
        private String pushTime;
        private String recipeCode;
        private String recipeType;
        private String trCode;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getFinalDrugId() {
            return finalDrugId;
        }

        public void setFinalDrugId(String finalDrugId) {
            this.finalDrugId = finalDrugId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        public String getPrescriptionState() {
            return prescriptionState;
        }

        public void setPrescriptionState(String prescriptionState) {
            this.prescriptionState = prescriptionState;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getRecipeCode() {
            return recipeCode;
        }

        public void setRecipeCode(String recipeCode) {
            this.recipeCode = recipeCode;
        }

        public String getRecipeType() {
            return recipeType;
        }

        public void setRecipeType(String recipeType) {
            this.recipeType = recipeType;
        }

        public String getTrCode() {
            return trCode;
        }

        public void setTrCode(String trCode) {
            this.trCode = trCode;
        }
    }
}
