/*
 * Represents a response holding a result code, a message and a result value made of header strings
 * plus a list of line items. It extends BaseResponse and answers all four of its status checks
 * with constants, so the reported error state never depends on resultCode or resultMsg. Callers
 * that need to detect a failed request must read those fields directly. Every nested value is a
 * mutable bean whose setters store values and whose getters return them unchanged.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class RecipeDetailModel extends BaseResponse {

    /**
     * resultCode and resultMsg are stored as given, and no method in this class reads them.
     */
    private String resultCode;
    private ResultValueBean resultValue;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Always returns false whatever the fields contain, so any check made through this method
     * never reports an authorisation error for this type.
     */
    @Override
    public boolean isAuthError() {
        return false;
    }

    /**
     * Returns false for every instance, even when resultCode carries a failure code, so a business
     * error surfaces only to code that inspects resultCode itself.
     */
    @Override
    public boolean isBizError() {
        return false;
    }

    /**
     * Returns null instead of resultMsg, so a caller that displays getErrorMsg() gets no text; the
     * message sent back can only be reached through getResultMsg().
     */
    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * Reports false even when resultValue is null, so a caller that relies on isNull must still
     * null-check getResultValue() before reading from it.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Every field here is a String, including the isVaild and isSignaTrue flags, so their values
     * are compared as text rather than as booleans.
     */
    public static class ResultValueBean {

        private String rid;
        private String presId;
        private String doctorId;
        private String doctorName;
        private String createDate;
        private String presCode;
        private String presType;
        private String isVaild;
        private String isSignaTrue;
        /**
         * Holds the list reference passed to the setter without copying it. It stays null until
         * set, so callers that iterate it need a null check.
         */
        private List<ChineseMedicineListBean> chineseMedicineList;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getPresId() {
            return presId;
        }

        public void setPresId(String presId) {
            this.presId = presId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getPresCode() {
            return presCode;
        }

        public void setPresCode(String presCode) {
            this.presCode = presCode;
        }

        public String getPresType() {
            return presType;
        }

        public void setPresType(String presType) {
            this.presType = presType;
        }

        public String getIsVaild() {
            return isVaild;
        }

        public void setIsVaild(String isVaild) {
            this.isVaild = isVaild;
        }

        public String getIsSignaTrue() {
            return isSignaTrue;
        }

        public void setIsSignaTrue(String isSignaTrue) {
            this.isSignaTrue = isSignaTrue;
        }

        public List<ChineseMedicineListBean> getChineseMedicineList() {
            return chineseMedicineList;
        }

        public void setChineseMedicineList(List<ChineseMedicineListBean> chineseMedicineList) {
            this.chineseMedicineList = chineseMedicineList;
        }

        /**
         * One line item of the result value. Six fields, totaldose, treatid, polst, dose,
         * partsometimestaking and spec, are typed Object and hold whatever value was set, so
         * readers must check the runtime type, number, string or null, before doing arithmetic or
         * displaying them.
         */
        public  static class ChineseMedicineListBean {

            private String cmId;
            private String orderNo;
            private String advicename;
            private Object totaldose;
            private Object treatid;
            private Object polst;
            private String packunit;
            private Object dose;
            /**
             * Stored as a string, so any calculation needs explicit parsing and handling of null
             * or non-numeric text.
             */
            private String dosepd;
            private String tcmPreparationId;
            private String tcmUsageId;
            private Object partsometimestaking;
            private Object spec;
            private String tcmUsage;
            private String tcmPreparation;

            public String getCmId() {
                return cmId;
            }

            public void setCmId(String cmId) {
                this.cmId = cmId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getAdvicename() {
                return advicename;
            }

            public void setAdvicename(String advicename) {
                this.advicename = advicename;
            }

            public Object getTotaldose() {
                return totaldose;
            }

            public void setTotaldose(Object totaldose) {
                this.totaldose = totaldose;
            }

            public Object getTreatid() {
                return treatid;
            }

            public void setTreatid(Object treatid) {
                this.treatid = treatid;
            }

            public Object getPolst() {
                return polst;
            }

            public void setPolst(Object polst) {
                this.polst = polst;
            }

            public String getPackunit() {
                return packunit;
            }

            public void setPackunit(String packunit) {
                this.packunit = packunit;
            }

            public Object getSpec() {
                return spec;
            }

            public void setSpec(Object spec) {
                this.spec = spec;
            }

            public Object getPartsometimestaking() {
                return partsometimestaking;
            }

            public void setPartsometimestaking(Object partsometimestaking) {
                this.partsometimestaking = partsometimestaking;
            }

            public Object getDose() {
                return dose;
            }

            public void setDose(Object dose) {
                this.dose = dose;
            }

            public String getDosepd() {
                return dosepd;
            }

            public void setDosepd(String dosepd) {
                this.dosepd = dosepd;
            }

            public String getTcmPreparationId() {
                return tcmPreparationId;
            }

            public void setTcmPreparationId(String tcmPreparationId) {
                this.tcmPreparationId = tcmPreparationId;
            }

            /**
             * The field and its setter are String, but this getter's declared return type is
             * Object, so callers must cast the result to String before using string methods on it.
             */
            public Object getTcmPreparation() {
                return tcmPreparation;
            }

            public void setTcmPreparation(String tcmPreparation) {
                this.tcmPreparation = tcmPreparation;
            }

            public String getTcmUsageId() {
                return tcmUsageId;
            }

            public void setTcmUsageId(String tcmUsageId) {
                this.tcmUsageId = tcmUsageId;
            }

            public String getTcmUsage() {
                return tcmUsage;
            }

            public void setTcmUsage(String tcmUsage) {
                this.tcmUsage = tcmUsage;
            }
        }
    }
}
