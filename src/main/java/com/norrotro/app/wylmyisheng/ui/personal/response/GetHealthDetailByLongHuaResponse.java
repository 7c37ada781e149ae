/*
 * Holds two nested record beans, a diagnameStr string and four lists whose elements all share the
 * type HealthDetailByLongHuaResponse. Because the element type is the same, the list an element
 * sits in is the only thing that tells it apart. DocMzemrOfflineBean and DocTreatrecordOfflineBean
 * are plain field holders with no defaults, conversion or checks, so any field that was never set
 * reads as null. Unlike the outer class, neither nested bean extends BaseResponse. All references,
 * lists included, are stored and returned as they are, without copying.
 */
package com.norrotro.app.wylmyisheng.ui.personal.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class GetHealthDetailByLongHuaResponse extends BaseResponse {

    /**
     * Either nested bean may be null if never set, so a chained read such as
     * getDocMzemrOffline().getDiagnosis() needs a null check on the bean first.
     */
    private DocMzemrOfflineBean docMzemrOffline;
    private DocTreatrecordOfflineBean docTreatrecordOffline;
    /**
     * diagnameStr is a single string kept apart from the nested beans; nothing here ties it to
     * DocMzemrOfflineBean's diagnosis field, so the two may hold different text.
     */
    private String diagnameStr;
    /**
     * The four lists share one element type, so passing the list meant for jianYanVoList to
     * setJianChaVoList compiles without error. The types give no protection here, and callers must
     * match lists to setters by name. Each list is null until set.
     */
    private List<HealthDetailByLongHuaResponse> xiYaoVoList;
    private List<HealthDetailByLongHuaResponse> zhongYaoVoList;
    private List<HealthDetailByLongHuaResponse> jianYanVoList;
    private List<HealthDetailByLongHuaResponse> jianChaVoList;

    public DocTreatrecordOfflineBean getDocTreatrecordOffline() {
        return docTreatrecordOffline;
    }

    public void setDocTreatrecordOffline(DocTreatrecordOfflineBean docTreatrecordOffline) {
        this.docTreatrecordOffline = docTreatrecordOffline;
    }

    public String getDiagnameStr() {
        return diagnameStr;
    }

    public void setDiagnameStr(String diagnameStr) {
        this.diagnameStr = diagnameStr;
    }

    public DocMzemrOfflineBean getDocMzemrOffline() {
        return docMzemrOffline;
    }

    public void setDocMzemrOffline(DocMzemrOfflineBean docMzemrOffline) {
        this.docMzemrOffline = docMzemrOffline;
    }


    public List<HealthDetailByLongHuaResponse> getXiYaoVoList() {
        return xiYaoVoList;
    }

    public void setXiYaoVoList(List<HealthDetailByLongHuaResponse> xiYaoVoList) {
        this.xiYaoVoList = xiYaoVoList;
    }

    public List<HealthDetailByLongHuaResponse> getZhongYaoVoList() {
        return zhongYaoVoList;
    }

    public void setZhongYaoVoList(List<HealthDetailByLongHuaResponse> zhongYaoVoList) {
        this.zhongYaoVoList = zhongYaoVoList;
    }

    public List<HealthDetailByLongHuaResponse> getJianYanVoList() {
        return jianYanVoList;
    }

    public void setJianYanVoList(List<HealthDetailByLongHuaResponse> jianYanVoList) {
        this.jianYanVoList = jianYanVoList;
    }

    public List<HealthDetailByLongHuaResponse> getJianChaVoList() {
        return jianChaVoList;
    }

    public void setJianChaVoList(List<HealthDetailByLongHuaResponse> jianChaVoList) {
        this.jianChaVoList = jianChaVoList;
    }

    /**
     * Plain holder with eleven String fields and three Object fields, each getter returning its
     * field unchanged. As a static nested class it can be created on its own, without an outer
     * instance.
     */
    public static class DocMzemrOfflineBean {

        private String id;
        /**
         * rid also appears in DocTreatrecordOfflineBean. Nothing here checks that the two rid
         * values match, so a caller that relates the two beans must compare them itself.
         */
        private String rid;
        private String chiefComplain;
        private String medicalHistory;
        private String medicalExamination;
        private String examination;
        private String diagnosis;
        private String medicalTreatment;
        /**
         * createtime is kept as a string, so sorting or comparing records by it compares text
         * unless the caller parses it, and values written in different formats would not order as
         * times.
         */
        private String createtime;
        private String medicalPresent;
        private String pastPresent;
        /**
         * issignatrue, signatureTime and clinicCode are typed Object and accept any value; readers
         * must test the runtime type with instanceof before casting, because a wrong cast throws
         * ClassCastException.
         */
        private Object issignatrue;
        private Object signatureTime;
        private Object clinicCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getChiefComplain() {
            return chiefComplain;
        }

        public void setChiefComplain(String chiefComplain) {
            this.chiefComplain = chiefComplain;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public String getMedicalExamination() {
            return medicalExamination;
        }

        public void setMedicalExamination(String medicalExamination) {
            this.medicalExamination = medicalExamination;
        }

        public String getExamination() {
            return examination;
        }

        public void setExamination(String examination) {
            this.examination = examination;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getMedicalTreatment() {
            return medicalTreatment;
        }

        public void setMedicalTreatment(String medicalTreatment) {
            this.medicalTreatment = medicalTreatment;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getMedicalPresent() {
            return medicalPresent;
        }

        public void setMedicalPresent(String medicalPresent) {
            this.medicalPresent = medicalPresent;
        }

        public String getPastPresent() {
            return pastPresent;
        }

        public void setPastPresent(String pastPresent) {
            this.pastPresent = pastPresent;
        }

        public Object getIssignatrue() {
            return issignatrue;
        }

        public void setIssignatrue(Object issignatrue) {
            this.issignatrue = issignatrue;
        }

        public Object getSignatureTime() {
            return signatureTime;
        }

        public void setSignatureTime(Object signatureTime) {
            this.signatureTime = signatureTime;
        }

        public Object getClinicCode() {
            return clinicCode;
        }

        public void setClinicCode(Object clinicCode) {
            this.clinicCode = clinicCode;
        }
    }

    /**
     * Holder for a long, flat set of fields. Some of them (treattime, starttime, endtime,
     * patLastEnterTime, docLastEnterTime) are declared further down among the accessors. Java
     * behavior does not depend on declaration order, so those fields act exactly like the ones at
     * the top. Every getter returns its field as stored.
     */
    public static class DocTreatrecordOfflineBean {
        private String rid;
        private String breakAppointmentAfter;
        private String offlineTreatdepartment;
        private String patisex;
        private Object offlineInState;
        private String offlineEmplId;
        private String offlineDoctCode;
        /**
         * Flag-like fields such as isSopDuty, ispatiupload, ispay, iscoupon and isforbidden are
         * Strings, not booleans, so callers compare text. An unset flag reads as null, which no
         * equals test against a literal will match.
         */
        private String isSopDuty;
        private String treatype;
        private String thirdCode;
        private String status;
        private Object offlineNurseCellName;
        /**
         * offlineNurseCellCode and offlineNurseCellName are Object, while offlineDeptCode and
         * offlineDoctCode are String, so code that formats these codes together must check and
         * convert the Object ones first.
         */
        private Object offlineNurseCellCode;
        private String cbbCode;
        private String ispatiupload;
        private String offlineDeptCode;
        private String offlineTreatorganization;
        private String childStatus;
        private Object consultNo;
        private String patiname;
        private String usid;
        private Object sdid;
        /**
         * The accessors for eDate and sDate are named getEDate/setEDate and getSDate/setSDate.
         * Under JavaBeans naming, getSDate describes a property called SDate, because a name
         * starting with two capitals is not lowercased, while the field is called sDate. A tool
         * that maps by property names and one that maps by field names would therefore use
         * different keys.
         */
        private String eDate;
        private String createtime;
        /**
         * orderno and trcode here are lower-case, while other beans in these responses use orderNo
         * and trCode. Names that differ only in case are different fields, so code that shares
         * logic across these beans must read each through its own accessor.
         */
        private String orderno;
        private String treatid;
        private String ispay;
        /**
         * offlineInTimes is Object, so a count stored here cannot be used as a number until its
         * runtime type has been checked and converted.
         */
        private Object offlineInTimes;
        private String authtohealdoc;
        private String registertime;
        private String iscoupon;
        private Object consultType;
        private Object treatdocotorid;
        private String sDate;
        private Object consultId;
        /**
         * patibirthday is a String, so any age derived from it needs parsing, and a null or
         * malformed value makes that parse fail; nothing here guards against that.
         */
        private String patibirthday;
        /**
         * recipeidList is Object, not a List, so code that wants to iterate it has to check
         * instanceof List first. treatfee is likewise Object, so any sum or formatting needs a
         * type check and conversion.
         */
        private Object recipeidList;
        private Object treatfee;
        private String patiid;
        private Object treatdepartmentid;
        private Object patiorgid;
        private String trcode;
        private String doctorname;
        private Object teamid;
        private String regiType;
        private Object patientRemark;
        private String isforbidden;
        private String treatorganizationid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getTreatorganizationid() {
            return treatorganizationid;
        }

        public void setTreatorganizationid(String treatorganizationid) {
            this.treatorganizationid = treatorganizationid;
        }

        public Object getTreatdepartmentid() {
            return treatdepartmentid;
        }

        public void setTreatdepartmentid(Object treatdepartmentid) {
            this.treatdepartmentid = treatdepartmentid;
        }

        public Object getTreatdocotorid() {
            return treatdocotorid;
        }

        public void setTreatdocotorid(Object treatdocotorid) {
            this.treatdocotorid = treatdocotorid;
        }

        public Object getPatiorgid() {
            return patiorgid;
        }

        public void setPatiorgid(Object patiorgid) {
            this.patiorgid = patiorgid;
        }

        public String getUsid() {
            return usid;
        }

        public void setUsid(String usid) {
            this.usid = usid;
        }

        public String getPatiid() {
            return patiid;
        }

        public void setPatiid(String patiid) {
            this.patiid = patiid;
        }

        public String getPatiname() {
            return patiname;
        }

        public void setPatiname(String patiname) {
            this.patiname = patiname;
        }

        public String getTreattime() {
            return treattime;
        }

        public void setTreattime(String treattime) {
            this.treattime = treattime;
        }

        private String treattime;


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * starttime and endtime are Strings, so working out a duration between them requires
         * parsing both, and this class does no such work.
         */
        private String starttime;
        private String endtime;

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public Object getSdid() {
            return sdid;
        }

        public void setSdid(Object sdid) {
            this.sdid = sdid;
        }

        public String getSDate() {
            return sDate;
        }

        public void setSDate(String sDate) {
            this.sDate = sDate;
        }

        public String getEDate() {
            return eDate;
        }

        public void setEDate(String eDate) {
            this.eDate = eDate;
        }

        public String getAuthtohealdoc() {
            return authtohealdoc;
        }

        public void setAuthtohealdoc(String authtohealdoc) {
            this.authtohealdoc = authtohealdoc;
        }

        public String getTrcode() {
            return trcode;
        }

        public void setTrcode(String trcode) {
            this.trcode = trcode;
        }

        public String getPatibirthday() {
            return patibirthday;
        }

        public void setPatibirthday(String patibirthday) {
            this.patibirthday = patibirthday;
        }

        public String getPatisex() {
            return patisex;
        }

        public void setPatisex(String patisex) {
            this.patisex = patisex;
        }

        public String getRegistertime() {
            return registertime;
        }

        public void setRegistertime(String registertime) {
            this.registertime = registertime;
        }

        public String getTreatype() {
            return treatype;
        }

        public void setTreatype(String treatype) {
            this.treatype = treatype;
        }

        public String getTreatid() {
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
        }

        public Object getTreatfee() {
            return treatfee;
        }

        public void setTreatfee(Object treatfee) {
            this.treatfee = treatfee;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getIsforbidden() {
            return isforbidden;
        }

        public void setIsforbidden(String isforbidden) {
            this.isforbidden = isforbidden;
        }

        public String getIspatiupload() {
            return ispatiupload;
        }

        public void setIspatiupload(String ispatiupload) {
            this.ispatiupload = ispatiupload;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public String getIscoupon() {
            return iscoupon;
        }

        public void setIscoupon(String iscoupon) {
            this.iscoupon = iscoupon;
        }

        public Object getTeamid() {
            return teamid;
        }

        public void setTeamid(Object teamid) {
            this.teamid = teamid;
        }

        public String getRegiType() {
            return regiType;
        }

        public void setRegiType(String regiType) {
            this.regiType = regiType;
        }

        public Object getRecipeidList() {
            return recipeidList;
        }

        public void setRecipeidList(Object recipeidList) {
            this.recipeidList = recipeidList;
        }

        public Object getPatientRemark() {
            return patientRemark;
        }

        public void setPatientRemark(Object patientRemark) {
            this.patientRemark = patientRemark;
        }

        public String getIsSopDuty() {
            return isSopDuty;
        }

        public void setIsSopDuty(String isSopDuty) {
            this.isSopDuty = isSopDuty;
        }

        public String getThirdCode() {
            return thirdCode;
        }

        public void setThirdCode(String thirdCode) {
            this.thirdCode = thirdCode;
        }

        public String getChildStatus() {
            return childStatus;
        }

        public void setChildStatus(String childStatus) {
            this.childStatus = childStatus;
        }

        public Object getPatLastEnterTime() {
            return patLastEnterTime;
        }

        public void setPatLastEnterTime(Object patLastEnterTime) {
            this.patLastEnterTime = patLastEnterTime;
        }

        public Object getDocLastEnterTime() {
            return docLastEnterTime;
        }

        public void setDocLastEnterTime(Object docLastEnterTime) {
            this.docLastEnterTime = docLastEnterTime;
        }

        /**
         * These two are Object, unlike the String time fields above, so they cannot be compared as
         * text with those fields without first checking and converting their type.
         */
        private Object patLastEnterTime;
        private Object docLastEnterTime;

        public String getBreakAppointmentAfter() {
            return breakAppointmentAfter;
        }

        public void setBreakAppointmentAfter(String breakAppointmentAfter) {
            this.breakAppointmentAfter = breakAppointmentAfter;
        }

        public String getCbbCode() {
            return cbbCode;
        }

        public void setCbbCode(String cbbCode) {
            this.cbbCode = cbbCode;
        }

        public Object getConsultId() {
            return consultId;
        }

        public void setConsultId(Object consultId) {
            this.consultId = consultId;
        }

        public Object getConsultType() {
            return consultType;
        }

        public void setConsultType(Object consultType) {
            this.consultType = consultType;
        }

        public Object getConsultNo() {
            return consultNo;
        }

        public void setConsultNo(Object consultNo) {
            this.consultNo = consultNo;
        }

        public String getOfflineTreatorganization() {
            return offlineTreatorganization;
        }

        public void setOfflineTreatorganization(String offlineTreatorganization) {
            this.offlineTreatorganization = offlineTreatorganization;
        }

        public String getOfflineTreatdepartment() {
            return offlineTreatdepartment;
        }

        public void setOfflineTreatdepartment(String offlineTreatdepartment) {
            this.offlineTreatdepartment = offlineTreatdepartment;
        }

        public String getOfflineEmplId() {
            return offlineEmplId;
        }

        public void setOfflineEmplId(String offlineEmplId) {
            this.offlineEmplId = offlineEmplId;
        }

        public Object getOfflineInTimes() {
            return offlineInTimes;
        }

        public void setOfflineInTimes(Object offlineInTimes) {
            this.offlineInTimes = offlineInTimes;
        }

        public String getOfflineDeptCode() {
            return offlineDeptCode;
        }

        public void setOfflineDeptCode(String offlineDeptCode) {
            this.offlineDeptCode = offlineDeptCode;
        }

        public String getOfflineDoctCode() {
            return offlineDoctCode;
        }

        public void setOfflineDoctCode(String offlineDoctCode) {
            this.offlineDoctCode = offlineDoctCode;
        }

        public Object getOfflineNurseCellCode() {
            return offlineNurseCellCode;
        }

        public void setOfflineNurseCellCode(Object offlineNurseCellCode) {
            this.offlineNurseCellCode = offlineNurseCellCode;
        }

        public Object getOfflineNurseCellName() {
            return offlineNurseCellName;
        }

        public void setOfflineNurseCellName(Object offlineNurseCellName) {
            this.offlineNurseCellName = offlineNurseCellName;
        }

        public Object getOfflineInState() {
            return offlineInState;
        }

        public void setOfflineInState(Object offlineInState) {
            this.offlineInState = offlineInState;
        }
    }
}
