/*
 * Holds a detail result made of one header bean and a list of line beans, both nested static
 * classes with plain getters and setters. The header, DocrecipesDetailBean, carries identifiers,
 * patient values and times as strings, plus a set of Object-typed fields whose names match fields
 * of the line bean, DocrecipesDTLListBean. In the line bean most of those same names are typed
 * String and daytime is int, so code moving values between header and lines has to convert types.
 * No getter in this file substitutes a default for null.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * Neither field is initialised, so both getters return null until set; the list getter returns the
 * stored list reference itself, so changes made through it are seen by this object.
 */
public class SelectDoctorMedicalDocumentDetailResponse extends BaseResponse {
    private DocrecipesDetailBean docrecipesDetail;
    /**
     * Holds the line beans in list order; the class does not sort, deduplicate or check them
     * against the header.
     */
    private List<DocrecipesDTLListBean> docrecipesDTLList;

    public DocrecipesDetailBean getDocrecipesDetail() {
        return docrecipesDetail;
    }

    public void setDocrecipesDetail(DocrecipesDetailBean docrecipesDetail) {
        this.docrecipesDetail = docrecipesDetail;
    }

    /**
     * Callers iterating the result should check for null first, since no empty list is supplied in
     * its place.
     */
    public List<DocrecipesDTLListBean> getDocrecipesDTLList() {
        return docrecipesDTLList;
    }

    public void setDocrecipesDTLList(List<DocrecipesDTLListBean> docrecipesDTLList) {
        this.docrecipesDTLList = docrecipesDTLList;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class DocrecipesDetailBean {
        private String trcode;
        private String treatid;
        private String recipecode;
        private String recpid;
        private String docid;
        private String patiid;
        /**
         * patientAge, patientGender and patientBirthday are separate strings; nothing here derives
         * the age from the birthday or keeps them consistent.
         */
        private String patiname;
        private String patientAge;
        private String patientGender;
        private String patientBirthday;
        private String deptname;
        /**
         * treattime, treatcreatetime and createtime are kept as strings, so ordering or formatting
         * them needs parsing by the caller.
         */
        private String treattime;
        private String treatcreatetime;
        private String createtime;
        private String doctorname;
        /**
         * From here on each field is typed Object, so its getter may return null or any type and
         * callers must test with instanceof before casting; the names match String or int fields
         * of DocrecipesDTLListBean.
         */
        private Object advicename;
        private Object spec;
        private Object eachdose;
        private Object doseunit;
        private Object frequency;
        /**
         * Typed Object here but int in DocrecipesDTLListBean, so copying it into a line needs a
         * conversion, and a null here has no int equivalent.
         */
        private Object daytime;
        private Object totaldose;
        private Object packunit;
        private Object druguseroad;
        private Object polst;
        /**
         * isskintest is the only Object-typed header field whose counterpart in
         * DocrecipesDTLListBean is also Object.
         */
        private Object isskintest;

        /**
         * Getters in this bean return fields as stored, so any field not set reads as null.
         */
        public String getTrcode() {
            return trcode;
        }

        public void setTrcode(String trcode) {
            this.trcode = trcode;
        }

        public String getTreatid() {
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
        }

        public String getRecipecode() {
            return recipecode;
        }

        public void setRecipecode(String recipecode) {
            this.recipecode = recipecode;
        }

        public String getRecpid() {
            return recpid;
        }

        public void setRecpid(String recpid) {
            this.recpid = recpid;
        }

        public String getDocid() {
            return docid;
        }

        public void setDocid(String docid) {
            this.docid = docid;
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

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientBirthday() {
            return patientBirthday;
        }

        public void setPatientBirthday(String patientBirthday) {
            this.patientBirthday = patientBirthday;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getTreattime() {
            return treattime;
        }

        public void setTreattime(String treattime) {
            this.treattime = treattime;
        }

        public String getTreatcreatetime() {
            return treatcreatetime;
        }

        public void setTreatcreatetime(String treatcreatetime) {
            this.treatcreatetime = treatcreatetime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        /**
         * Returns the stored Object unchanged; a caller wanting text should test for null before
         * calling toString.
         */
        public Object getAdvicename() {
            return advicename;
        }

        public void setAdvicename(Object advicename) {
            this.advicename = advicename;
        }

        public Object getSpec() {
            return spec;
        }

        public void setSpec(Object spec) {
            this.spec = spec;
        }

        public Object getEachdose() {
            return eachdose;
        }

        public void setEachdose(Object eachdose) {
            this.eachdose = eachdose;
        }

        public Object getDoseunit() {
            return doseunit;
        }

        public void setDoseunit(Object doseunit) {
            this.doseunit = doseunit;
        }

        public Object getFrequency() {
            return frequency;
        }

        public void setFrequency(Object frequency) {
            this.frequency = frequency;
        }

        public Object getDaytime() {
            return daytime;
        }

        public void setDaytime(Object daytime) {
            this.daytime = daytime;
        }

        public Object getTotaldose() {
            return totaldose;
        }

        public void setTotaldose(Object totaldose) {
            this.totaldose = totaldose;
        }

        public Object getPackunit() {
            return packunit;
        }

        public void setPackunit(Object packunit) {
            this.packunit = packunit;
        }

        public Object getDruguseroad() {
            return druguseroad;
        }

        public void setDruguseroad(Object druguseroad) {
            this.druguseroad = druguseroad;
        }

        public Object getPolst() {
            return polst;
        }

        public void setPolst(Object polst) {
            this.polst = polst;
        }

        public Object getIsskintest() {
            return isskintest;
        }

        public void setIsskintest(Object isskintest) {
            this.isskintest = isskintest;
        }
    }

    /**
     * One line of the list; it mixes String, int and Object fields, and its two int fields can
     * never be null.
     */
    public static class DocrecipesDTLListBean {
        private String orderno;
        private String advicename;
        /**
         * Typed Object, so a group number may arrive as any type or as null; this class does not
         * group lines by it.
         */
        private Object groupno;
        private String spec;
        private String polst;
        private String packunit;
        private String eachdose;
        private String frequency;
        /**
         * As an int this defaults to 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int daytime;
        private String totaldose;
        private String doseunit;
        /**
         * dose and totalnumber are Object while eachdose and totaldose are String; the class does
         * not relate or total any of them.
         */
        private Object dose;
        private Object totalnumber;
        private Object oneself;
        private String druguseroad;
        private Object sample;
        private Object isskintest;
        private Object drippingspeed;
        private Object chargeid;
        /**
         * treatid is a String both here and in DocrecipesDetailBean, so header and line ids can be
         * compared with equals; nothing here checks that they match.
         */
        private String treatid;
        /**
         * Like daytime, this defaults to 0 when unset; the class gives no meaning to its values.
         */
        private int execstate;
        private String creattime;
        private Object updatetime;
        private String creatuser;
        private Object updateuser;
        /**
         * rid and rdid get getters and setters like the other fields; no link to the outer header
         * is enforced.
         */
        private String rid;

        private String rdid;

        /**
         * Plain accessor with no null default, as with every getter in this class.
         */
        public String getRdid() {
            return rdid;
        }

        public void setRdid(String rdid) {
            this.rdid = rdid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getAdvicename() {
            return advicename;
        }

        public void setAdvicename(String advicename) {
            this.advicename = advicename;
        }

        public Object getGroupno() {
            return groupno;
        }

        public void setGroupno(Object groupno) {
            this.groupno = groupno;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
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

        public String getEachdose() {
            return eachdose;
        }

        public void setEachdose(String eachdose) {
            this.eachdose = eachdose;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        /**
         * Returns the primitive directly, so no null check is needed, but an unset value reads as
         * 0.
         */
        public int getDaytime() {
            return daytime;
        }

        public void setDaytime(int daytime) {
            this.daytime = daytime;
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

        public Object getDose() {
            return dose;
        }

        public void setDose(Object dose) {
            this.dose = dose;
        }

        public Object getTotalnumber() {
            return totalnumber;
        }

        public void setTotalnumber(Object totalnumber) {
            this.totalnumber = totalnumber;
        }

        public Object getOneself() {
            return oneself;
        }

        public void setOneself(Object oneself) {
            this.oneself = oneself;
        }

        public String getDruguseroad() {
            return druguseroad;
        }

        public void setDruguseroad(String druguseroad) {
            this.druguseroad = druguseroad;
        }

        public Object getSample() {
            return sample;
        }

        public void setSample(Object sample) {
            this.sample = sample;
        }

        public Object getIsskintest() {
            return isskintest;
        }

        public void setIsskintest(Object isskintest) {
            this.isskintest = isskintest;
        }

        public Object getDrippingspeed() {
            return drippingspeed;
        }

        public void setDrippingspeed(Object drippingspeed) {
            this.drippingspeed = drippingspeed;
        }

        public Object getChargeid() {
            return chargeid;
        }

        public void setChargeid(Object chargeid) {
            this.chargeid = chargeid;
        }

        public String getTreatid() {
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
        }

        /**
         * Returns 0 for a line where this was never set, which matters to callers comparing
         * execution states.
         */
        public int getExecstate() {
            return execstate;
        }

        public void setExecstate(int execstate) {
            this.execstate = execstate;
        }

        public String getCreattime() {
            return creattime;
        }

        public void setCreattime(String creattime) {
            this.creattime = creattime;
        }

        /**
         * updatetime and updateuser are Object while creattime and creatuser are String, so the
         * update pair needs a type check before being shown as text.
         */
        public Object getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(Object updatetime) {
            this.updatetime = updatetime;
        }

        public String getCreatuser() {
            return creatuser;
        }

        public void setCreatuser(String creatuser) {
            this.creatuser = creatuser;
        }

        public Object getUpdateuser() {
            return updateuser;
        }

        public void setUpdateuser(Object updateuser) {
            this.updateuser = updateuser;
        }
    }
}
