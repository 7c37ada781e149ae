/*
 * Holds one hospital record returned to the health-file screens: identifiers, hospital and patient
 * details, clinical text, prescription lists and photo lists, each kept in a private field behind
 * a getter and setter. The nested classes supply the list element types. A prescription bean holds
 * a list of MedicineVosBean items, so the data forms a tree: record, then prescription, then
 * medicine line. None of the setters checks its input, and no field depends on another. The only
 * logic is in five text getters, which return an empty string in place of null. Every other getter
 * returns exactly what was last stored, null included.
 */
package com.norrotro.modulehealthfile.healthFile.activity.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * Callers can display chiefComplain, medicalHistory, diagnosis, medicalTreatment and
 * inspectionResults without null checks. Every other String, Object and List getter can return
 * null, and callers must guard those reads themselves.
 */
public class FindUserInfoTreadHealthDescResponse extends BaseResponse {

    private String blId;       //住院流水号
    private String trCode;    //出院编号
    private String blCode;    //住院号码
    private String orgName;  //医院名称
    private String deptName; //科室名称
    private String patientName;      //患者姓名
    private String patientSex;       //患者性别
    private String patientAge;       //患者年龄
    private String chiefComplain;    //主诉
    private String medicalHistory;   //病史
    private String medicalExamination;   //体格检查
    /**
     * Declared as Object, so any value can be stored here, and a caller must check its type with
     * instanceof before casting or reading it as text.
     */
    private Object examination;    //检查
    private String diagnosis; //出院诊断
    private String medicalTreatment;  //入院试验
    /**
     * Each prescription in this list is a XiYaoChuFangBean. Its medicine lines are found one level
     * down, through getWesternMedicineVos.
     */
    private List<XiYaoChuFangBean> xiYaoChuFang;  //西药出院信息
    private List<ZhongYaoChuFangBean> zhongYaoChuFang;  //中药出院信息
    /**
     * The lab-test list and the examination list below use the same XiYaoChuFangBean element type
     * as the western prescription list. Code that walks one of these three lists can therefore be
     * reused for the others.
     */
    private List<XiYaoChuFangBean> jianYanList; //检验
    private List<XiYaoChuFangBean> jianChaList; //检查
    /**
     * No code in this class links this value to the pblid field of HealthPatientImageVosBean; any
     * matching between them is left to the caller.
     */
    private String pblId;
    private String title;      //标题
    private String contentDesc;   //记录描述
    /**
     * This list and medicalrecords_imgdtl further down share the element type
     * HealthPatientImageVosBean but are stored and set separately. Filling one never fills the
     * other.
     */
    private List<HealthPatientImageVosBean> healthPatientImageVos; //入院出院照片
    private String id;
    private String patiid;  //病人ID
    /**
     * infodesc, imagepath, infotime, infotitle, hospital, dept, doctor and myTime are all typed
     * Object, so none of them can be read as text or a date without a type check first.
     */
    private Object infodesc;
    private Object imagepath;
    private String recordtype;  //入院记录1/出院记录2
    private Object infotime;
    private Object infotitle;
    private String createtime;  //创建时间
    private Object hospital;
    private Object dept;
    private Object doctor;
    private Object myTime;
    private String inspectionResults; //辅助检查 出院
    /**
     * This is the second photo list. It is independent of healthPatientImageVos and may be null
     * even when that list has entries.
     */
    private List<HealthPatientImageVosBean> medicalrecords_imgdtl; //照片
    /**
     * The getters and setters for the identifier and patient fields are plain pass-throughs, and
     * an unset field reads back as null.
     */
    public String getBlId() {
        return blId;
    }
    public void setBlId(String blId) {
        this.blId = blId;
    }
    public String getTrCode() {
        return trCode;
    }
    public void setTrCode(String trCode) {
        this.trCode = trCode;
    }
    public String getBlCode() {
        return blCode;
    }

    public void setBlCode(String blCode) {
        this.blCode = blCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getChiefComplain() {
        // The field itself stays null; only the returned value is replaced. For example, after
        // setChiefComplain(null), this returns "" while the stored field is still null.
        if(chiefComplain == null) return "";
        return chiefComplain;
    }

    public void setChiefComplain(String chiefComplain) {
        this.chiefComplain = chiefComplain;
    }

    public String getMedicalHistory() {
        // Like getChiefComplain, this returns "" for a null field, so string calls such as
        // length() or isEmpty() on the result cannot throw.
        if(medicalHistory == null) return "";
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    /**
     * Unlike the surrounding clinical-text getters, this one has no empty-string default. It
     * returns null when the field was never set.
     */
    public String getMedicalExamination() {
        return medicalExamination;
    }

    public void setMedicalExamination(String medicalExamination) {
        this.medicalExamination = medicalExamination;
    }

    /**
     * This returns the stored Object unchanged, whatever its runtime type.
     */
    public Object getExamination() {
        return examination;
    }

    public void setExamination(Object examination) {
        this.examination = examination;
    }

    public String getDiagnosis() {
        // The empty-string default means an unset diagnosis and an explicitly empty one look the
        // same to callers.
        if(diagnosis == null) return "";
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getMedicalTreatment() {
        // This returns "" when the field is null, matching the other defaulted text getters.
        if(medicalTreatment == null) return "";
        return medicalTreatment;
    }

    public void setMedicalTreatment(String medicalTreatment) {
        this.medicalTreatment = medicalTreatment;
    }

    /**
     * This returns the stored list reference itself, so changes made through the returned list are
     * seen by later calls. The result is null if nothing was set.
     */
    public List<XiYaoChuFangBean> getXiYaoChuFang() {
        return xiYaoChuFang;
    }

    /**
     * The setter keeps the caller's list reference rather than copying it, so the caller and this
     * object share one list afterwards.
     */
    public void setXiYaoChuFang(List<XiYaoChuFangBean> xiYaoChuFang) {
        this.xiYaoChuFang = xiYaoChuFang;
    }

    public List<ZhongYaoChuFangBean> getZhongYaoChuFang() {
        return zhongYaoChuFang;
    }

    public void setZhongYaoChuFang(List<ZhongYaoChuFangBean> zhongYaoChuFang) {
        this.zhongYaoChuFang = zhongYaoChuFang;
    }

    public List<XiYaoChuFangBean> getJianYanList() {
        return jianYanList;
    }

    public void setJianYanList(List<XiYaoChuFangBean> jianYanList) {
        this.jianYanList = jianYanList;
    }

    public List<XiYaoChuFangBean> getJianChaList() {
        return jianChaList;
    }

    public void setJianChaList(List<XiYaoChuFangBean> jianChaList) {
        this.jianChaList = jianChaList;
    }

    public String getPblId() {
        return pblId;
    }

    public void setPblId(String pblId) {
        this.pblId = pblId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public List<HealthPatientImageVosBean> getHealthPatientImageVos() {
        return healthPatientImageVos;
    }

    public void setHealthPatientImageVos(List<HealthPatientImageVosBean> healthPatientImageVos) {
        this.healthPatientImageVos = healthPatientImageVos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatiid() {
        return patiid;
    }

    public void setPatiid(String patiid) {
        this.patiid = patiid;
    }

    public Object getInfodesc() {
        return infodesc;
    }

    public void setInfodesc(Object infodesc) {
        this.infodesc = infodesc;
    }

    public Object getImagepath() {
        return imagepath;
    }

    public void setImagepath(Object imagepath) {
        this.imagepath = imagepath;
    }

    public String getRecordtype() {
        return recordtype;
    }

    public void setRecordtype(String recordtype) {
        this.recordtype = recordtype;
    }

    public Object getInfotime() {
        return infotime;
    }

    public void setInfotime(Object infotime) {
        this.infotime = infotime;
    }

    public Object getInfotitle() {
        return infotitle;
    }

    public void setInfotitle(Object infotitle) {
        this.infotitle = infotitle;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public Object getHospital() {
        return hospital;
    }

    public void setHospital(Object hospital) {
        this.hospital = hospital;
    }

    public Object getDept() {
        return dept;
    }

    public void setDept(Object dept) {
        this.dept = dept;
    }

    public Object getDoctor() {
        return doctor;
    }

    public void setDoctor(Object doctor) {
        this.doctor = doctor;
    }

    public Object getMyTime() {
        return myTime;
    }

    public void setMyTime(Object myTime) {
        this.myTime = myTime;
    }

    public String getInspectionResults() {
        // This is the fifth and last getter here with a null-to-"" default. The field's value is
        // otherwise returned unchanged.
        if(inspectionResults == null) return "";
        return inspectionResults;
    }

    public void setInspectionResults(String inspectionResults) {
        this.inspectionResults = inspectionResults;
    }

    public List<HealthPatientImageVosBean> getMedicalrecords_imgdtl() {
        return medicalrecords_imgdtl;
    }

    public void setMedicalrecords_imgdtl(List<HealthPatientImageVosBean> medicalrecords_imgdtl) {
        this.medicalrecords_imgdtl = medicalrecords_imgdtl;
    }

    /**
     * This is the photo entry type shared by both image lists. Unlike the other nested types, it
     * does not extend BaseResponse.
     */
    public static class HealthPatientImageVosBean {

        private String id;
        private String pblid;
        /**
         * imgpath and the imagePath field below are two separate fields with separate accessors.
         * Setting one leaves the other unchanged, so callers must read the one that was actually
         * filled.
         */
        private String imgpath;
        private String picturetype;
        private String imagePath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPblid() {
            return pblid;
        }

        public void setPblid(String pblid) {
            this.pblid = pblid;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getPicturetype() {
            return picturetype;
        }

        public void setPicturetype(String picturetype) {
            this.picturetype = picturetype;
        }
    }

    /**
     * This is the element type of zhongYaoChuFang. It repeats the patient and organisation fields
     * of XiYaoChuFangBean and adds the dose and tcm fields, with its medicine lines in
     * chineseMedicineVos.
     */
    public static class ZhongYaoChuFangBean extends BaseResponse {

        private String chufangId;
        private String deptName;
        private String orgName;
        private String patientAge;
        private String patientName;
        private String patientSex;
        private String chufangCode;
        private String diagnosis;
        private String medibusiCode;
        /**
         * dose and dosepd are primitive doubles, so a bean whose setters were never called reads
         * 0.0. That value cannot be told apart from a dose that was set to zero.
         */
        private double dose;
        private double dosepd;
        private String tcmPreparationId;
        private String tcmPreparation;
        private String tcmUsageId;
        private String tcmUsage;
        private String partsometimestaking;
        /**
         * This uses the same MedicineVosBean element type as westernMedicineVos, and it is null
         * until it is set.
         */
        private List<MedicineVosBean> chineseMedicineVos;

        public String getChufangId() {
            return chufangId;
        }

        public void setChufangId(String chufangId) {
            this.chufangId = chufangId;
        }

        public String getChufangCode() {
            return chufangCode;
        }

        public void setChufangCode(String chufangCode) {
            this.chufangCode = chufangCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getMedibusiCode() {
            return medibusiCode;
        }

        public void setMedibusiCode(String medibusiCode) {
            this.medibusiCode = medibusiCode;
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

        public List<MedicineVosBean> getChineseMedicineVos() {
            return chineseMedicineVos;
        }

        public void setChineseMedicineVos(List<MedicineVosBean> chineseMedicineVos) {
            this.chineseMedicineVos = chineseMedicineVos;
        }

    }

    /**
     * This type serves as the element of xiYaoChuFang, jianYanList and jianChaList. It holds one
     * prescription-level header plus its list of medicine lines.
     */
    public static class XiYaoChuFangBean extends BaseResponse {

        private String chufangId;
        private String deptName;
        private String orgName;
        private String patientAge;
        private String patientName;
        private String patientSex;
        private String chufangCode;
        private String diagnosis;
        private String medibusiCode;
        /**
         * The medicine lines belonging to this prescription. It is null when none were set, so
         * loops over it need a null check.
         */
        private List<MedicineVosBean> westernMedicineVos;

        public String getChufangId() {
            return chufangId;
        }

        public void setChufangId(String chufangId) {
            this.chufangId = chufangId;
        }

        public String getChufangCode() {
            return chufangCode;
        }

        public void setChufangCode(String chufangCode) {
            this.chufangCode = chufangCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getMedibusiCode() {
            return medibusiCode;
        }

        public void setMedibusiCode(String medibusiCode) {
            this.medibusiCode = medibusiCode;
        }

        public List<MedicineVosBean> getWesternMedicineVos() {
            return westernMedicineVos;
        }

        public void setWesternMedicineVos(List<MedicineVosBean> westernMedicineVos) {
            this.westernMedicineVos = westernMedicineVos;
        }

    }

    /**
     * This one medicine-line type is used by both prescription beans. It carries both wmId and
     * cmId, and it is up to the caller which of the two gets filled.
     */
    public static class MedicineVosBean extends BaseResponse{

        private String treatid;
        private String wmId;
        private String orderNo;
        private String advicename;
        private String spec;
        /**
         * eachdose and totaldose are Strings, not numbers. Any arithmetic on them needs parsing by
         * the caller first.
         */
        private String eachdose;
        private String totaldose;
        private String doseunit;
        private String polst;
        private String druguseroad;
        /**
         * This is the only int field in this class, so it reads 0 when it was never set, rather
         * than null.
         */
        private int daytime;
        private String frequency;
        private String packunit;
        private String cmId;

        public String getCmId() {
            return cmId;
        }

        public void setCmId(String cmId) {
            this.cmId = cmId;
        }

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

        /**
         * Returns the primitive value, and 0 when it is unset.
         */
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
}
