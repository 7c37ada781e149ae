/*
 * Holds one record's top-level string fields together with two item lists, one of
 * WesternMedicineListBean and one of ChineseMedicineListBean, and each item bean is itself a
 * BaseResponse. No method here computes, validates or converts anything. Every getter returns its
 * field exactly as last set, so any reference field that was never set reads as null. Lists are
 * stored and handed back by reference, so a caller that edits a returned list edits the list this
 * object holds.
 */
package com.norrotro.app.wylmyisheng.ui.personal.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class GetChuFangInfoResponse extends BaseResponse {

    private String rid;
    private String presId;
    private String doctorId;
    private String doctorName;
    private String createDate;
    private String presCode;
    private String presType;
    /**
     * isVaild and isSignaTrue are kept as strings rather than booleans, so callers must compare
     * their text, and both a null value and any unexpected text fall outside whatever literal a
     * caller tests for.
     */
    private String isVaild;
    private String isSignaTrue;
    /**
     * Declared as Object, so any value can be stored here; code that reads it has to check the
     * runtime type with instanceof before casting, since a cast to the wrong type throws
     * ClassCastException.
     */
    private Object isChronicdiseas;
    /**
     * Either list is null until its setter is called, so callers should test for null before
     * iterating; a null list and an empty list are distinct states here.
     */
    private List<WesternMedicineListBean> westernMedicineList;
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

    public Object getIsChronicdiseas() {
        return isChronicdiseas;
    }

    public void setIsChronicdiseas(Object isChronicdiseas) {
        this.isChronicdiseas = isChronicdiseas;
    }

    public List<WesternMedicineListBean> getWesternMedicineList() {
        return westernMedicineList;
    }

    public void setWesternMedicineList(List<WesternMedicineListBean> westernMedicineList) {
        this.westernMedicineList = westernMedicineList;
    }

    public List<ChineseMedicineListBean> getChineseMedicineList() {
        return chineseMedicineList;
    }

    public void setChineseMedicineList(List<ChineseMedicineListBean> chineseMedicineList) {
        this.chineseMedicineList = chineseMedicineList;
    }

    /**
     * One item of the first list. eachdose and totaldose are strings, so any arithmetic on them
     * needs a parse first, and a non-numeric value would make that parse fail. Its identifier is
     * wmId, while the sibling bean uses cmId. As a static nested class it can be created without
     * an outer instance.
     */
    public static class WesternMedicineListBean extends BaseResponse {

        private String orderNo;
        private String advicename;
        private String eachdose;
        private String totaldose;
        private String doseunit;
        /**
         * daytime is the only int field in this class, so when left unset it reads as 0, and a
         * real 0 cannot be told apart from a missing value.
         */
        private int daytime;
        private String frequency;
        private String treatid;
        private String druguseroad;
        private String polst;
        private String packunit;
        private String spec;
        private String  wmId;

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
            return frequency;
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
            return druguseroad;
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
    }

    /**
     * One item of the second list. It shares orderNo, advicename, totaldose, treatid and packunit
     * with WesternMedicineListBean but has none of eachdose, doseunit, daytime, frequency or
     * druguseroad, and it is keyed by cmId. Neither bean extends the other, so code that handles
     * both lists cannot treat their items as one type.
     */
    public static class ChineseMedicineListBean extends BaseResponse {

        private String orderNo;
        private String advicename;
        private String totaldose;
        private String treatid;
        /**
         * In WesternMedicineListBean polst and spec are String, but here they are Object, so code
         * that reads both kinds of item must handle the two types separately rather than share one
         * String-based path.
         */
        private Object polst;
        private String packunit;
        private Object spec;
        private String cmId;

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
    }
}
