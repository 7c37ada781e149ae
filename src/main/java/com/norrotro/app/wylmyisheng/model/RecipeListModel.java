/*
 * Holds one result made of four lists: two lists of prescription records and two lists of
 * JianChaProjectResponse items. Both prescription types use ChineseMedicineListBean as their
 * line-item type. Every member is a plain field with a getter and setter; no method computes
 * anything from another field. The getters return the stored reference, so a caller that changes a
 * returned list changes the model. Some String getters turn null into "", and which ones do so
 * differs between the nested types even for fields of the same name, so check the exact getter
 * before relying on a non-null result.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.libbase.base.BaseResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Its four list fields start as null and stay null until their setters run, so callers must check
 * for null as well as for an empty list.
 */
public class RecipeListModel extends BaseResult implements Serializable {

    /**
     * Entries are WestPrescriptionBean; any entry may hold both a chineseMedicineList and a
     * westernMedicineList.
     */
    private List<WestPrescriptionBean> westPrescription;
    /**
     * Entries are ChinesePrescriptionBean, a separate class that shares only BaseResponse with
     * WestPrescriptionBean, so code that handles both lists cannot treat their entries as one
     * type.
     */
    private List<ChinesePrescriptionBean> chinesePrescription;
    /**
     * jianYanProject and jianChaProject share the element type JianChaProjectResponse, so nothing
     * in the type keeps an entry of one list out of the other; only the field a list sits in tells
     * them apart.
     */
    private List<JianChaProjectResponse> jianYanProject;
    private List<JianChaProjectResponse> jianChaProject;

    /**
     * Returns the stored list itself, not a copy, and returns null when it was never set.
     */
    public List<WestPrescriptionBean> getWestPrescription() {
        return westPrescription;
    }

    public void setWestPrescription(List<WestPrescriptionBean> westPrescription) {
        this.westPrescription = westPrescription;
    }

    public List<ChinesePrescriptionBean> getChinesePrescription() {
        return chinesePrescription;
    }

    public void setChinesePrescription(List<ChinesePrescriptionBean> chinesePrescription) {
        this.chinesePrescription = chinesePrescription;
    }

    public List<JianChaProjectResponse> getJianYanProject() {
        return jianYanProject;
    }

    public void setJianYanProject(List<JianChaProjectResponse> jianYanProject) {
        this.jianYanProject = jianYanProject;
    }

    public List<JianChaProjectResponse> getJianChaProject() {
        return jianChaProject;
    }

    public void setJianChaProject(List<JianChaProjectResponse> jianChaProject) {
        this.jianChaProject = jianChaProject;
    }

    /**
     * One prescription record whose two medicine lists both hold ChineseMedicineListBean, so an
     * item in westernMedicineList has exactly the same fields as one in chineseMedicineList.
     */
    public static class WestPrescriptionBean extends BaseResponse {

        private String rid;
        private String createDate;
        private String doctorName;
        private String doctorId;
        private String presId;
        private String presCode;
        private String presType;
        private String isVaild;
        private String isSignaTrue;
        private String isChronicdiseas;
        /**
         * No getter merges the two lists, so a caller that needs all line items of a prescription
         * reads both, and either may be null.
         */
        private List<ChineseMedicineListBean> chineseMedicineList;
        private List<ChineseMedicineListBean> westernMedicineList;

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

        /**
         * The only getter in this class that maps null to "", so calling equals on its result
         * cannot throw NullPointerException. The other String getters here can return null, and
         * ChinesePrescriptionBean.getIsSignaTrue does no such mapping.
         */
        public String getIsSignaTrue() {
            return isSignaTrue == null ? "" : isSignaTrue;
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

        public List<ChineseMedicineListBean> getWesternMedicineList() {
            return westernMedicineList;
        }

        public void setWesternMedicineList(List<ChineseMedicineListBean> westernMedicineList) {
            this.westernMedicineList = westernMedicineList;
        }

        public List<ChineseMedicineListBean> getChineseMedicineList() {
            return chineseMedicineList;
        }

        public void setChineseMedicineList(List<ChineseMedicineListBean> chineseMedicineList) {
            this.chineseMedicineList = chineseMedicineList;
        }

    }

    /**
     * Carries the same header fields as WestPrescriptionBean, plus dose values and tcm preparation
     * and usage pairs.
     */
    public static class ChinesePrescriptionBean extends BaseResponse {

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
         * isChronicdiseas and isInvalid are typed Object, so the stored value comes back with no
         * fixed type and must be checked with instanceof before a cast. In WestPrescriptionBean,
         * isChronicdiseas is a String.
         */
        private Object isChronicdiseas;
        private String partsometimestaking;
        /**
         * dose and dosepd are double here but int in ChineseMedicineListBean, so moving a value
         * into a line item needs a narrowing cast, and (int) 2.5 gives 2. Both read 0.0 when never
         * set.
         */
        private double dose;
        private double dosepd;
        private String tcmPreparationId;
        private String tcmPreparation;
        private String tcmUsageId;
        private String tcmUsage;
        private Object isInvalid;
        private List<ChineseMedicineListBean> westernMedicineList;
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

        /**
         * Returns null when unset, unlike WestPrescriptionBean.getIsSignaTrue, which gives "" in
         * the same case.
         */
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

        /**
         * Maps null to "": after setPartsometimestaking(null) this returns "" with length 0. The
         * same-named getter in ChineseMedicineListBean returns null instead.
         */
        public String getPartsometimestaking() {
            return partsometimestaking == null ? "" : partsometimestaking;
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

        /**
         * Returns null when unset, while the tcmPreparation, tcmUsageId and tcmUsage getters below
         * return "" in the same case, so an unset id and an unset name read differently.
         */
        public String getTcmPreparationId() {
            return tcmPreparationId;
        }

        public void setTcmPreparationId(String tcmPreparationId) {
            this.tcmPreparationId = tcmPreparationId;
        }

        /**
         * Maps null to "", unlike the same-named getter in ChineseMedicineListBean, which returns
         * the raw field.
         */
        public String getTcmPreparation() {
            return tcmPreparation == null ? "" : tcmPreparation;
        }

        public void setTcmPreparation(String tcmPreparation) {
            this.tcmPreparation = tcmPreparation;
        }

        public String getTcmUsageId() {
            return tcmUsageId == null ? "" : tcmUsageId;
        }

        public void setTcmUsageId(String tcmUsageId) {
            this.tcmUsageId = tcmUsageId;
        }

        public String getTcmUsage() {
            return tcmUsage == null ? "" : tcmUsage;
        }

        public void setTcmUsage(String tcmUsage) {
            this.tcmUsage = tcmUsage;
        }

        public Object getIsInvalid() {
            return isInvalid;
        }

        public void setIsInvalid(Object isInvalid) {
            this.isInvalid = isInvalid;
        }

        public List<ChineseMedicineListBean> getWesternMedicineList() {
            return westernMedicineList;
        }

        public void setWesternMedicineList(List<ChineseMedicineListBean> westernMedicineList) {
            this.westernMedicineList = westernMedicineList;
        }

        public List<ChineseMedicineListBean> getChineseMedicineList() {
            return chineseMedicineList;
        }

        public void setChineseMedicineList(List<ChineseMedicineListBean> chineseMedicineList) {
            this.chineseMedicineList = chineseMedicineList;
        }
    }

    /**
     * One medicine line item, used by both prescription classes for their chineseMedicineList and
     * westernMedicineList. It carries both cmId and wmId, and nothing here requires that only one
     * of them is set.
     */
    public static class ChineseMedicineListBean extends BaseResponse {

        private String cmId;
        private String orderNo;
        /**
         * daytime, dosepd and dose are int and read 0 when never set, so a stored 0 and a missing
         * value look the same to callers.
         */
        private int daytime;
        private String druguseroad;
        private String packunit;
        private String spec;
        private String eachdose;
        private String doseunit;
        private String dosefactor;
        private String totaldose;
        private String frequency;
        private String druguseroadName;
        private String frequencyName;
        private String advicename;
        private String otpapack;
        private String drugTotal;
        private String drugDoseUnit;
        private String drugPackUnit;
        private int dosepd;
        private int dose;
        private String tcmPreparationId;
        private String tcmPreparation;
        private String tcmUsageId;
        private String tcmUsage;
        private String wmId;
        private String partsometimestaking;
        /**
         * Kept apart from the single doseunit string; no method keeps the two in step, so doseunit
         * need not appear in this list.
         */
        private List<String> doseunitList;
        private String polst;
        private String treatid;
        private String treatnewid;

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

        /**
         * Maps null to "", as do the getters for totaldose, packunit, spec, doseunit, frequency
         * and eachdose. Every other String getter in this class returns the raw field, which may
         * be null.
         */
        public String getAdvicename() {
            return advicename == null ? "" : advicename;
        }

        public void setAdvicename(String advicename) {
            this.advicename = advicename;
        }

        /**
         * totaldose is a String, so arithmetic on it needs parsing first. An unset value comes
         * back as "", and Integer.parseInt("") throws NumberFormatException.
         */
        public String getTotaldose() {
            return totaldose == null ? "" : totaldose;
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

        public String getTreatnewid() {
            return treatnewid;
        }

        public void setTreatnewid(String treatnewid) {
            this.treatnewid = treatnewid;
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
            return spec == null ? "" : spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        /**
         * Returns null when unset, unlike ChinesePrescriptionBean.getPartsometimestaking, which
         * gives "".
         */
        public String getPartsometimestaking() {
            return partsometimestaking;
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

        /**
         * Returns the raw field, while the same-named getter in ChinesePrescriptionBean turns null
         * into "".
         */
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

        public String getWmId() {
            return wmId;
        }

        public void setWmId(String wmId) {
            this.wmId = wmId;
        }

        public String getDoseunit() {
            return doseunit == null ? "" : doseunit;
        }

        public void setDoseunit(String doseunit) {
            this.doseunit = doseunit;
        }

        /**
         * Returns the stored list reference, or null when setDoseunitList was never called.
         */
        public List<String> getDoseunitList() {
            return doseunitList;
        }

        public void setDoseunitList(List<String> doseunitList) {
            this.doseunitList = doseunitList;
        }

        public int getDaytime() {
            return daytime;
        }

        public void setDaytime(int daytime) {
            this.daytime = daytime;
        }

        /**
         * frequency maps null to "" but frequencyName below does not, so one line item can read
         * frequency as "" and frequencyName as null at the same time.
         */
        public String getFrequency() {
            return frequency == null ? "" : frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getFrequencyName() {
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

        public String getDruguseroad() {
            return druguseroad;
        }

        public void setDruguseroad(String druguseroad) {
            this.druguseroad = druguseroad;
        }

        /**
         * eachdose, dosefactor and totaldose are Strings while dose and dosepd are ints; nothing
         * here converts between them or checks that they agree.
         */
        public String getEachdose() {
            return eachdose == null ? "" : eachdose;
        }

        public void setEachdose(String eachdose) {
            this.eachdose = eachdose;
        }

        public String getDosefactor() {
            return dosefactor;
        }

        public void setDosefactor(String dosefactor) {
            this.dosefactor = dosefactor;
        }

        public String getOtpapack() {
            return otpapack;
        }

        public void setOtpapack(String otpapack) {
            this.otpapack = otpapack;
        }

        public String getDrugDoseUnit() {
            return drugDoseUnit;
        }

        public void setDrugDoseUnit(String drugDoseUnit) {
            this.drugDoseUnit = drugDoseUnit;
        }

        public String getDrugPackUnit() {
            return drugPackUnit;
        }

        public void setDrugPackUnit(String drugPackUnit) {
            this.drugPackUnit = drugPackUnit;
        }

        public String getDrugTotal() {
            return drugTotal;
        }

        public void setDrugTotal(String drugTotal) {
            this.drugTotal = drugTotal;
        }
    }
}
