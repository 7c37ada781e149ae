/*
 * Models a prescription record received as a BaseResponse. It holds header fields for the
 * prescription and doctor, two numeric dose values, preparation and usage pairs, and a list of
 * ChineseMedicineListBean rows. Each row is also a BaseResponse, with string fields, an untyped
 * spec and a boolean isShowDelete flag kept only on the row object. Getters return the stored
 * values directly, so the list handed out is the same object the model keeps.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class ChMedicineRecipeModel extends BaseResponse {

    private String rid;
    private String presId;
    private String doctorId;
    private String doctorName;
    private String createDate;
    private String presCode;
    private String presType;
    /**
     * isVaild, isSignaTrue and isChronicdiseas are strings rather than booleans, so callers
     * compare text; their spellings also carry into the accessor names.
     */
    private String isVaild;
    private String isSignaTrue;
    private String isChronicdiseas;
    private String partsometimestaking;
    /**
     * dose and dosepd are primitive doubles, so an unset value reads as 0.0 rather than null, and
     * a zero cannot be told apart from a missing value.
     */
    private double dose;
    private double dosepd;
    /**
     * Preparation and usage each come as an id string plus a text string. They are stored
     * separately, and nothing keeps the two in agreement.
     */
    private String tcmPreparationId;
    private String tcmPreparation;
    private String tcmUsageId;
    private String tcmUsage;
    /**
     * Null until set. The getter returns this same list, so adding or removing rows through it
     * changes this model.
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

    public String getIsChronicdiseas() {
        return isChronicdiseas;
    }

    public void setIsChronicdiseas(String isChronicdiseas) {
        this.isChronicdiseas = isChronicdiseas;
    }

    public String getPartsometimestaking() {
        return partsometimestaking;
    }

    public void setPartsometimestaking(String partsometimestaking) {
        this.partsometimestaking = partsometimestaking;
    }

    public double getDose() {
        return dose;
    }

    public void setDose(double dose) {
        this.dose = dose;
    }

    public double getDosepd() {
        return dosepd;
    }

    public void setDosepd(double dosepd) {
        this.dosepd = dosepd;
    }

    public String getTcmPreparationId() {
        return tcmPreparationId;
    }

    public void setTcmPreparationId(String tcmPreparationId) {
        this.tcmPreparationId = tcmPreparationId;
    }

    public String getTcmPreparation() {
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

    public List<ChineseMedicineListBean> getChineseMedicineList() {
        return chineseMedicineList;
    }

    public void setChineseMedicineList(List<ChineseMedicineListBean> chineseMedicineList) {
        this.chineseMedicineList = chineseMedicineList;
    }

    /**
     * As a static nested class, a row holds no reference to an outer model and can be created on
     * its own.
     */
    public static class ChineseMedicineListBean extends BaseResponse {

        private String cmId;
        private String orderNo;
        private String advicename;
        private String totaldose;
        /**
         * totaldose is held as text, unlike the parent's double dose values, so arithmetic on it
         * needs parsing first.
         */
        private String treatid;
        private String polst;
        private String packunit;
        /**
         * spec is typed Object, so it may hold any value, including null; callers must check its
         * type before casting.
         */
        private Object spec;

        /**
         * isShowDelete defaults to false and changes only through setShowDelete; its getter is
         * named isShowDelete, matching the field.
         */
        private boolean isShowDelete;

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

        public String getTotaldose() {
            return totaldose;
        }

        public void setTotaldose(String totaldose) {
            this.totaldose = totaldose;
        }

        public String getTreatid() {
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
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

        public Object getSpec() {
            return spec;
        }

        public void setSpec(Object spec) {
            this.spec = spec;
        }

        public boolean isShowDelete() {
            return isShowDelete;
        }

        /**
         * The setter name drops the is prefix while the field keeps it, so the parameter name does
         * not shadow the field and the assignment needs no this.
         */
        public void setShowDelete(boolean showDelete) {
            isShowDelete = showDelete;
        }
    }
}
