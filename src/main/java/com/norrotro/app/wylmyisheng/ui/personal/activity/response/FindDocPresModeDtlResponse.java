/*
 * Holds the details of one prescription template: its id, name and type, two lists of
 * MedicineVosBean drug lines split into Chinese and Western medicines, and the Chinese-medicine
 * dosage and preparation settings. MedicineVosBean carries the per-drug fields that
 * UpdateDocPresItemRequest also has, plus display names and a list of dose units. Some getters
 * turn a null field into "" so callers can show or compare the text without a null check; the rest
 * return null as stored.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * 查询医生处方模板详情
 */

public class FindDocPresModeDtlResponse extends BaseResponse {

    private String presId;
    private String presName;
    private String presType;

    /**
     * Both lists share MedicineVosBean, so the list an item sits in is the only thing here that
     * marks it as Chinese or Western.
     */
    private List<MedicineVosBean> chineseMedicineVos;
    private List<MedicineVosBean> westernMedicineVos;

    /**
     * partsometimestaking is a String here but an int in UpdateDocPresModelRequest, so moving it
     * across needs a parse, and Integer.parseInt throws on an empty or non-numeric string.
     */
    private String partsometimestaking;
    /**
     * dose and dosepd are ints, so an absent value reads as 0, which
     * UpdateDocPresModelRequest.getParams then leaves out of its map.
     */
    private int dose;
    private int dosepd;
    private String tcmPreparationId;
    private String tcmPreparation;
    private String tcmUsageId;
    private String tcmUsage;

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public String getPresName() {
        return presName;
    }

    public void setPresName(String presName) {
        this.presName = presName;
    }

    public String getPresType() {
        return presType;
    }

    public void setPresType(String presType) {
        this.presType = presType;
    }

    public List<MedicineVosBean> getChineseMedicineVos() {
        return chineseMedicineVos;
    }

    public void setChineseMedicineVos(List<MedicineVosBean> chineseMedicineVos) {
        this.chineseMedicineVos = chineseMedicineVos;
    }

    public List<MedicineVosBean> getWesternMedicineVos() {
        return westernMedicineVos;
    }

    public void setWesternMedicineVos(List<MedicineVosBean> westernMedicineVos) {
        this.westernMedicineVos = westernMedicineVos;
    }

    public String getPartsometimestaking() {
        // Null becomes "": an unset field yields "" and a set "3" yields "3". The other top-level
        // getters return null unchanged.
        return partsometimestaking == null ? "" : partsometimestaking;
    }

    public void setPartsometimestaking(String partsometimestaking) {
        this.partsometimestaking = partsometimestaking;
    }

    public int getDose() {
        return dose;
    }

    public void setDose(int dose) {
        this.dose = dose;
    }

    public int getDosepd() {
        return dosepd;
    }

    public void setDosepd(int dosepd) {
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

    /**
     * Static nested, so it can be created without an enclosing FindDocPresModeDtlResponse
     * instance.
     */
    public static class MedicineVosBean {

        private String cmId;
        private String orderNo;
        private String advicename;
        private String eachdose;
        private String totaldose;
        private String doseunit;
        private int daytime;
        private String frequency;
        private String treatid;
        private String druguseroad;
        private String frequencyName;
        private String druguseroadName;
        private String polst;
        private String packunit;
        private String spec;
        /**
         * doseunitList is the only list field in the bean, and its getter has no null guard, so
         * callers must check for null before iterating.
         */
        private List<String> doseunitList;
        private String wmId;
        public String getWmId() {
            return wmId;
        }

        public void setWmId(String wmId) {
            this.wmId = wmId;
        }

        public String getOrderNo() {
            // orderNo, advicename, eachdose, totaldose, doseunit, frequency, druguseroad and
            // packunit all read null as "". cmId, wmId, treatid, polst, spec, the two name fields
            // and doseunitList do not.
            return orderNo == null ? "" : orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAdvicename() {
            return advicename == null ? "" : advicename;
        }

        public void setAdvicename(String advicename) {
            this.advicename = advicename;
        }

        public String getEachdose() {
            return eachdose == null ? "" : eachdose;
        }

        public void setEachdose(String eachdose) {
            this.eachdose = eachdose;
        }

        public String getTotaldose() {
            return totaldose == null ? "" : totaldose;
        }

        public void setTotaldose(String totaldose) {
            this.totaldose = totaldose;
        }

        public String getDoseunit() {
            return doseunit == null ? "" : doseunit;
        }

        public void setDoseunit(String doseunit) {
            this.doseunit = doseunit;
        }

        public int getDaytime() {
            // daytime is an int, so a missing value reads as 0 rather than null.
            return daytime;
        }

        public void setDaytime(int daytime) {
            this.daytime = daytime;
        }

        public String getFrequency() {
            return frequency == null ? "" : frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getTreatid() {
            // No null guard, unlike frequency and druguseroad, so this may return null.
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
        }

        public String getDruguseroad() {
            return druguseroad == null ? "" : druguseroad;
        }

        public void setDruguseroad(String druguseroad) {
            this.druguseroad = druguseroad;
        }

        public String getFrequencyName() {
            // frequencyName and druguseroadName have no null default, and UpdateDocPresItemRequest
            // has no field for either of them.
            return frequencyName;
        }

        public void setFrequencyName(String frequencyName) {
            this.frequencyName = frequencyName;
        }

        public String getDruguseroadName() {
            return druguseroadName;
        }

        public void setDruguseroadName(String druguseroadName) {
            this.druguseroadName = druguseroadName;
        }

        public String getPolst() {
            return polst;
        }

        public void setPolst(String polst) {
            this.polst = polst;
        }

        public String getPackunit() {
            return packunit == null ? "" : packunit;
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

        public List<String> getDoseunitList() {
            return doseunitList;
        }

        public void setDoseunitList(List<String> doseunitList) {
            this.doseunitList = doseunitList;
        }

        public String getCmId() {
            return cmId;
        }

        public void setCmId(String cmId) {
            this.cmId = cmId;
        }
    }
}
