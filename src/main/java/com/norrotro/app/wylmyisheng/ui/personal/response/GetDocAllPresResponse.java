/*
 * Holds a count and a list of ResultBean items. total is a separate field and is not derived from
 * result, so total need not equal result.size(); a caller counting the items it actually holds
 * should use the list. In ResultBean, six getters turn a stored null into an empty string, while
 * the other six return their field unchanged, so whether a read can yield null depends on which
 * field it is.
 */
package com.norrotro.app.wylmyisheng.ui.personal.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class GetDocAllPresResponse extends BaseResponse {

    private int total;
    /**
     * result is null until set and is returned by reference, so changes made to the returned list
     * change this object's list.
     */
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean extends BaseResponse {

        private String id;
        private String prescriptionId;
        private String receiveTime;
        private String auditTime;
        private String recipeCode;
        private String recipeType;
        private String trCode;
        private String presIdentNumber;
        private String prescriptionState;
        private String pharmSignature;
        private String finalPharmSignature;
        private String pushTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }


        public String getTrCode() {
            return trCode;
        }

        public void setTrCode(String trCode) {
            this.trCode = trCode;
        }

        public String getPresIdentNumber() {
            return presIdentNumber;
        }

        public void setPresIdentNumber(String presIdentNumber) {
            this.presIdentNumber = presIdentNumber;
        }

        public String getRecipeCode() {
            return recipeCode;
        }

        public void setRecipeCode(String recipeCode) {
            this.recipeCode = recipeCode;
        }

        public String getRecipeType() {
            // The null is replaced by "" only on read, and the field itself still holds null.
            // Storing "" and leaving the field null therefore look the same through this getter.
            // For example, with recipeType never set, getRecipeType() returns "" and isEmpty() on
            // it is true, whereas getRecipeCode() in the same state returns null and calling
            // isEmpty() on that throws NullPointerException.
            return null == recipeType ? "" : recipeType;
        }

        public void setRecipeType(String recipeType) {
            this.recipeType = recipeType;
        }

        /**
         * This getter has no null guard, so prescriptionState.equals(...) throws when the field
         * was never set; either put the constant on the left of equals or check for null first.
         */
        public String getPrescriptionState() {
            return prescriptionState;
        }

        public void setPrescriptionState(String prescriptionState) {
            this.prescriptionState = prescriptionState;
        }

        public String getPushTime() {
            return null == pushTime ? "" : pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getReceiveTime() {
            return null == receiveTime ? "" : receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getAuditTime() {
            return null == auditTime ? "" : auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getPharmSignature() {
            return null == pharmSignature ? "" : pharmSignature;
        }

        public void setPharmSignature(String pharmSignature) {
            this.pharmSignature = pharmSignature;
        }

        public String getFinalPharmSignature() {
            return null == finalPharmSignature ? "" : finalPharmSignature;
        }

        public void setFinalPharmSignature(String finalPharmSignature) {
            this.finalPharmSignature = finalPharmSignature;
        }
    }
}
