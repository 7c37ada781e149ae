/*
 * Holds one prescription record as plain String fields and a list of WesternMedicineListBean rows,
 * where each row has its own set of fields. Every member is a bare getter/setter pair with no
 * checks or conversion, so values keep exactly the text they were given and stay null until set.
 * The nested row class adds one boolean, isShowDelete, which starts false and changes only through
 * setShowDelete.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class WestMedicineRecipeModel {

    private String rid;
    private String presId;
    private String doctorId;
    private String doctorName;
    private String createDate;
    private String presCode;
    private String presType;
    /**
     * Flag-like fields such as isVaild, isSignaTrue and isChronicdiseas are held as String, not
     * boolean, so callers compare their text and must handle null.
     */
    private String isVaild;
    private String isSignaTrue;
    private String isChronicdiseas;
    /**
     * Holds whatever list was set, with no copy and no empty default; getWesternMedicineList
     * returns this same reference, so a caller that edits it edits this model, and it is null
     * until setWesternMedicineList runs.
     */
    private List<WesternMedicineListBean> westernMedicineList;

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

    public String getIsChronicdiseas() {
        return isChronicdiseas;
    }

    public void setIsChronicdiseas(String isChronicdiseas) {
        this.isChronicdiseas = isChronicdiseas;
    }

    public List<WesternMedicineListBean> getWesternMedicineList() {
        return westernMedicineList;
    }

    public void setWesternMedicineList(List<WesternMedicineListBean> westernMedicineList) {
        this.westernMedicineList = westernMedicineList;
    }

    /**
     * Static nested type, so rows can be created without an outer WestMedicineRecipeModel
     * instance.
     */
    public static class WesternMedicineListBean extends BaseResponse {

        private String wmId;
        private String orderNo;
        private String advicename;
        private String eachdose;
        private String spec;
        private String totaldose;
        private String doseunit;
        /**
         * Primitive int, so an unset daytime reads as 0 rather than null, unlike the String fields
         * around it.
         */
        private int daytime;
        private String frequency;
        private String treatid;
        private String druguseroad;
        private String polst;
        /**
         * Starts false for every new row; its accessors are named isShowDelete and setShowDelete
         * rather than matching a getter/setter built from the field name.
         */
        private boolean isShowDelete = false;
        private String packunit;

        public String getWmId() {
            return wmId;
        }

        public void setWmId(String wmId) {
            this.wmId = wmId;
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

        public String getEachdose() {
            return eachdose;
        }

        public void setEachdose(String eachdose) {
            this.eachdose = eachdose;
        }

        public String getTotaldose() {
            return totaldose;
        }

        public void setTotaldose(String totaldose) {
            this.totaldose = totaldose;
        }

        public String getDoseunit() {
            return doseunit;
        }

        public void setDoseunit(String doseunit) {
            this.doseunit = doseunit;
        }

        public int getDaytime() {
            return daytime;
        }

        public void setDaytime(int daytime) {
            this.daytime = daytime;
        }

        public String getFrequency() {
            // Returns an empty string instead of null, so callers can concatenate or compare it
            // directly; an unset frequency yields "".
            return frequency == null ? "" : frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getTreatid() {
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
        }

        public String getDruguseroad() {
            // Same null-to-empty rule as getFrequency; only these two getters in the row apply it,
            // and every other getter returns null when its field is unset.
            return druguseroad == null ? "" : druguseroad;
        }

        public void setDruguseroad(String druguseroad) {
            this.druguseroad = druguseroad;
        }

        public String getPolst() {
            return polst;
        }

        public void setPolst(String polst) {
            this.polst = polst;
        }

        public String getPackunit() {
            return packunit;
        }

        public void setPackunit(String packunit) {
            this.packunit = packunit;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public boolean isShowDelete() {
            return isShowDelete;
        }

        public void setShowDelete(boolean showDelete) {
            isShowDelete = showDelete;
        }
    }
}
