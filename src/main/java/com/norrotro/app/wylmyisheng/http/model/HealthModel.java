/*
 * Holds one record as string properties plus a list of nested entries, with each field exposed
 * through a getter and setter that only stores or returns it. The outer class and its nested entry
 * class both implement Serializable, so entries kept in the list do not on their own block Java
 * serialization of the record. No method depends on another or on call order. Each field stays
 * null until its setter runs, and no setter checks its input.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.io.Serializable;
import java.util.List;

public class HealthModel implements Serializable {

    private String infotime;
    private String infoTitle;
    private String infoDesc;
    /**
     * This is a separate field from infoDesc above; the two names differ only in letter case. Each
     * has its own getter and setter, so writing one never changes the other.
     */
    private String infodesc;
    private String regiType;
    private String hosName;
    private String docName;
    private String ispharmacist;
    private String createTime;
    private String rid;
    private String sourceFlag;

    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    /**
     * Although it is declared between accessors, it behaves like every other field here: it is
     * null until setTrcode is called.
     */
    private String trcode;

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Where a field sits in the class body has no effect on behaviour. dtoId starts as null like
     * the rest.
     */
    private String dtoId;

    public String getIspharmacist() {
        return ispharmacist;
    }

    public void setIspharmacist(String ispharmacist) {
        this.ispharmacist = ispharmacist;
    }

    public String getDtoId() {
        return dtoId;
    }

    public void setDtoId(String dtoId) {
        this.dtoId = dtoId;
    }

    /**
     * Held by reference: the setter keeps the list it is given, and the getter hands back that
     * same list. Anything a caller adds or removes later shows up in this record. The field is
     * null until set.
     */
    private List<MedicalrecordsImgdtlBean> medicalrecords_imgdtl;

    public String getInfotime() {
        return infotime;
    }

    public void setInfotime(String infotime) {
        this.infotime = infotime;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    /**
     * Reads the lower-case infodesc field, not infoDesc.
     */
    public String getInfodesc() {
        return infodesc;
    }

    public void setInfodesc(String infodesc) {
        this.infodesc = infodesc;
    }

    /**
     * Reads infoDesc, which is independent of infodesc.
     */
    public String getInfoDesc() {
        return infoDesc;
    }

    public void setInfoDesc(String infoDesc) {
        this.infoDesc = infoDesc;
    }

    public String getRegiType() {
        return regiType;
    }

    public void setRegiType(String regiType) {
        this.regiType = regiType;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }


    public List<MedicalrecordsImgdtlBean> getMedicalrecords_imgdtl() {
        return medicalrecords_imgdtl;
    }

    public void setMedicalrecords_imgdtl(List<MedicalrecordsImgdtlBean> medicalrecords_imgdtl) {
        this.medicalrecords_imgdtl = medicalrecords_imgdtl;
    }

    /**
     * Static nested, so it can be created without an enclosing HealthModel. It implements
     * Serializable so that entries held in the outer list can be serialized along with the record.
     */
    public static class MedicalrecordsImgdtlBean implements Serializable {

        private String checkList;
        private String picturetype;
        private String medical;
        /**
         * id and mainid are independent strings. Nothing in this class links an entry to the
         * record that holds it.
         */
        private String id;
        private String inspection;
        private String createtime;
        private String imgpath;
        private String report;
        private String mainid;
        private String patientDescribed;
        private String motionData;
        private String sleepData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMainid() {
            return mainid;
        }

        public void setMainid(String mainid) {
            this.mainid = mainid;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPicturetype() {
            return picturetype;
        }

        public void setPicturetype(String picturetype) {
            this.picturetype = picturetype;
        }

        public String getMedical() {
            return medical;
        }

        public void setMedical(String medical) {
            this.medical = medical;
        }

        public String getPrescription() {
            return prescription;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }

        /**
         * Declared after its own accessors, which Java allows because a field is visible
         * throughout the class body.
         */
        private String prescription;

        public String getCheckList() {
            return checkList;
        }

        public void setCheckList(String checkList) {
            this.checkList = checkList;
        }

        public String getInspection() {
            return inspection;
        }

        public void setInspection(String inspection) {
            this.inspection = inspection;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getMotionData() {
            return motionData;
        }

        public void setMotionData(String motionData) {
            this.motionData = motionData;
        }

        public String getSleepData() {
            return sleepData;
        }

        public void setSleepData(String sleepData) {
            this.sleepData = sleepData;
        }

        /**
         * Like every accessor in this type, it returns the stored value as is, with no trimming,
         * default or null check.
         */
        public String getPatientDescribed() {
            return patientDescribed;
        }

        public void setPatientDescribed(String patientDescribed) {
            this.patientDescribed = patientDescribed;
        }
    }
}
