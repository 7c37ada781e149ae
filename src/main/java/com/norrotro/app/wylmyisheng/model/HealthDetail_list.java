/*
 * Holds one health-detail response as a tree of data holders: the outer class extends BaseResponse
 * and keeps a treatment record, a medical record, a patient profile, a department, four lists of
 * recipe-shaped entries and a few top-level strings. No method computes anything; each getter
 * returns what its setter last stored, or the field default (null, 0, 0.0 or false) if none ran.
 * The four entry types and their child row types repeat one field layout but differ in the Java
 * type of a few fields, so values do not move between them unconverted. The four BaseResponse
 * overrides return fixed values without reading resultCode or msg.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * 健康详情List
 */
public class HealthDetail_list extends BaseResponse {


    /**
     * A single nested record, not a list. It stays null until setTreatrecord runs, so any caller
     * that reaches into it for treatment fields has to check for null first.
     */
    private TreatrecordBean treatrecord;
    /**
     * Read and written through getMedicalList and setMedicalList; there is no getMedical pair.
     * Despite that accessor name it holds one MedicalBean, not a collection.
     */
    private MedicalBean medical;
    /**
     * Held as one object and null until set. Its patient identifiers are separate from the patiid
     * fields on the treatment record and on each entry, and nothing in this class copies values
     * between them.
     */
    private BasepatientinfoBean basepatientinfo;
    /**
     * The four entry lists start as null, not empty. A caller that loops over one without a null
     * check throws NullPointerException when the response never set it. Each list uses its own
     * element class, although all four classes share the same field names.
     */
    private List<DocrecipeslistCBean> docrecipeslist_c;
    /**
     * Its element class keeps dose and dosepd as String, while the element class of
     * docrecipeslist_c keeps them as double. Moving a value from one to the other needs parsing or
     * formatting.
     */
    private List<DocrecipeslistWBean> docrecipeslist_w;
    /**
     * Element type CheckoutListBean. Its rows differ from the other entry types only in the
     * execstate type of one child row class, which is int.
     */
    private List<CheckoutListBean> checkoutList;
    /**
     * Element type InspectionListBean. Every scalar field in it and in its two child row classes
     * is a String.
     */
    private List<InspectionListBean> inspectionList;
    /**
     * One department record, null until setDept runs. It carries its own paging fields, which are
     * independent of those in the treatment record.
     */
    private DeptBean dept;

    /**
     * Separate from the field of the same name inside MedicalBean. Setting one leaves the other
     * unchanged, so code that reads this flag must pick which copy it means.
     */
    private String medIsSigntrue;
    /**
     * Reached only through getStatus and setStatus; the class has no getResultCode accessor. The
     * value is kept as text and is never parsed into a number here.
     */
    private String resultCode;
    /**
     * Reached only through getMsg. getErrorMsg below does not return it, so callers that rely on
     * the BaseResponse error-message method never see this text.
     */
    private String msg;
    /**
     * Independent of MedicalBean.diagnosis and of the diagnosis field on each entry. None of these
     * three values is copied into the others by this class.
     */
    private String diagnoseText;
    /**
     * Declared with a wildcard element type, so readers only get Object elements and must cast
     * them. The setter accepts a list of any element type.
     */
    private List<?> patientList;

    /**
     * Returns the response-level copy of the flag only, or null when it was never set. The flag
     * inside MedicalBean is read with getMedical() returned object's own getter.
     */
    public String getMedIsSigntrue() {
        return medIsSigntrue;
    }

    public void setMedIsSigntrue(String medIsSigntrue) {
        this.medIsSigntrue = medIsSigntrue;
    }

    /**
     * Returns the same MedicalBean reference stored in medical, or null. Changes made through the
     * returned object are seen by every other reader of this response, because nothing is copied.
     */
    public MedicalBean getMedicalList() {
        return medical;
    }

    /**
     * Stores the caller's object by reference. Replacing it drops the old block entirely; the
     * separate response-level medIsSigntrue is not touched.
     */
    public void setMedicalList(MedicalBean medical) {
        this.medical = medical;
    }

    /**
     * Returns the stored profile reference, or null. The profile's patientId is not checked
     * against the patiid carried by the treatment record.
     */
    public BasepatientinfoBean getBasepatientinfo() {
        return basepatientinfo;
    }

    public void setBasepatientinfo(BasepatientinfoBean basepatientinfo) {
        this.basepatientinfo = basepatientinfo;
    }



    /**
     * Returns resultCode unchanged, so the status is whatever text the field holds, including null
     * when it was never set. No parsing into a number or enum happens here.
     */
    public String getStatus() {
        return resultCode;
    }

    /**
     * Writes resultCode. Because the accessor is named setStatus, code searching for a resultCode
     * setter will not find one.
     */
    public void setStatus(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Returns the response-level diagnosis text only; the diagnosis held in MedicalBean is a
     * different field and may differ from this one.
     */
    public String getDiagnoseText() {
        return diagnoseText;
    }

    public void setDiagnoseText(String diagnoseText) {
        this.diagnoseText = diagnoseText;
    }

    /**
     * Returns the stored record, or null when setTreatrecord never ran.
     */
    public TreatrecordBean getTreatrecord() {
        return treatrecord;
    }

    public void setTreatrecord(TreatrecordBean treatrecord) {
        this.treatrecord = treatrecord;
    }

    /**
     * Returns the stored department object or null; its professor list is reached through that
     * object.
     */
    public DeptBean getDept() {
        return dept;
    }

    public void setDept(DeptBean dept) {
        this.dept = dept;
    }

    /**
     * The only way to read msg. getErrorMsg does not fall back to it.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy. Adding, removing or sorting elements through the
     * result changes this response.
     */
    public List<DocrecipeslistWBean> getDocrecipeslist_w() {
        return docrecipeslist_w;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list are
     * visible through getDocrecipeslist_w. Passing null puts the field back to its initial state.
     */
    public void setDocrecipeslist_w(List<DocrecipeslistWBean> docrecipeslist_w) {
        this.docrecipeslist_w = docrecipeslist_w;
    }

    /**
     * Returns the live list of DocrecipeslistCBean entries, or null. Each entry's dose is a
     * double, unlike the W list.
     */
    public List<DocrecipeslistCBean> getDocrecipeslist_c() {
        return docrecipeslist_c;
    }

    public void setDocrecipeslist_c(List<DocrecipeslistCBean> docrecipeslist_c) {
        this.docrecipeslist_c = docrecipeslist_c;
    }

    /**
     * Returns the live list or null; nothing here filters or sorts it.
     */
    public List<CheckoutListBean> getCheckoutList() {
        return checkoutList;
    }

    public void setCheckoutList(List<CheckoutListBean> checkoutList) {
        this.checkoutList = checkoutList;
    }

    /**
     * Returns the live list or null, in the order it was stored.
     */
    public List<InspectionListBean> getInspectionList() {
        return inspectionList;
    }

    public void setInspectionList(List<InspectionListBean> inspectionList) {
        this.inspectionList = inspectionList;
    }

    /**
     * Elements come back typed as Object because of the wildcard. For example, reading element 0
     * needs a cast to whatever type the producer used, and a wrong cast throws ClassCastException
     * at that point.
     */
    public List<?> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<?> patientList) {
        this.patientList = patientList;
    }

    /**
     * Always returns null, whatever msg or resultCode hold. Text sent with the response is read
     * through getMsg instead.
     */
    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * Returns the constant false, so no value of resultCode makes this response count as an
     * authentication failure through the BaseResponse check.
     */
    @Override
    public boolean isAuthError() {
        return false;
    }

    /**
     * Returns the constant false regardless of resultCode; a failing status stored through
     * setStatus is visible only by reading getStatus directly.
     */
    @Override
    public boolean isBizError() {
        return false;
    }

    /**
     * Always false, even when every field is still null, so a check through this method cannot
     * tell an empty response from a filled one. Callers must inspect the fields themselves.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Flat holder for one patient's profile. Every field is a String, including values that look
     * numeric or date-like such as patiAge and patientBirthday, so any arithmetic or date
     * comparison has to parse the text first and handle null or malformed input at the call site.
     */
    public static class BasepatientinfoBean {

        /**
         * Several identifier fields sit side by side here, among them archiveId, userId, patientId
         * and mainIndexId. The class never links or checks them against each other, so a caller
         * must read the one it actually needs.
         */
        private String archiveId;
        private String userId;
        private String patientId;
        private String patientName;
        /**
         * Stored independently of patiAge. Nothing here recomputes one from the other, so the two
         * strings can hold values that do not match.
         */
        private String patientBirthday;
        /**
         * Plain text with no format check; an empty string and null are both stored as given.
         */
        private String phoneNumber;
        private String contactAddress;
        /**
         * cardType and identycode are two separate strings; setting one does not clear or check
         * the other.
         */
        private String cardType;
        private String identycode;
        private String ybCard;
        /**
         * Although the name starts with is, the field is a String, so a truth test must compare
         * against the producer's values rather than use it as a boolean.
         */
        private String isRealName;
        private String nativePlace;
        private String createTime;
        private String lifeCycle;
        private String socialSecType;
        private String updatePerson;
        private String updateTime;
        /**
         * Free text with no enforced set of values. TreatrecordBean also keeps sex and pati_sex
         * fields, which this class never reads.
         */
        private String gender;
        private String patientNation;
        private String patiMarry;
        private String patientOccupation;
        private String bloodType;
        /**
         * A String, so an age of 30 is held as the text "30"; Integer.parseInt gives 30, but null
         * or text with units throws NumberFormatException.
         */
        private String patiAge;
        /**
         * currProvince, currCity and currDistrict are three independent strings; setting one does
         * not clear or validate the others.
         */
        private String currProvince;
        private String currCity;
        private String currDistrict;
        private String mainIndexId;
        /**
         * Held as text only; nothing in this class loads or checks what it points to.
         */
        private String photoUrl;
        private String ehrFlag;
        /**
         * ehrPassword and ehrSalt are two separate Strings. The class does no hashing or combining
         * of them, so any such work belongs to the caller.
         */
        private String ehrPassword;
        private String ehrSalt;
        /**
         * type is a plain String with no fixed set of values defined in this class.
         */
        private String type;
        private String mpid;

        /**
         * Accessors below are not in field order. Each pair still reads and writes only the field
         * of its own name.
         */
        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPatientBirthday() {
            return patientBirthday;
        }

        public void setPatientBirthday(String patientBirthday) {
            this.patientBirthday = patientBirthday;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCurrCity() {
            return currCity;
        }

        public void setCurrCity(String currCity) {
            this.currCity = currCity;
        }

        public String getCurrDistrict() {
            return currDistrict;
        }

        public void setCurrDistrict(String currDistrict) {
            this.currDistrict = currDistrict;
        }

        public String getCurrProvince() {
            return currProvince;
        }

        public void setCurrProvince(String currProvince) {
            this.currProvince = currProvince;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Returns the text as stored; for example a stored "1" comes back as "1", never as a
         * boolean.
         */
        public String getIsRealName() {
            return isRealName;
        }

        public void setIsRealName(String isRealName) {
            this.isRealName = isRealName;
        }

        public String getLifeCycle() {
            return lifeCycle;
        }

        public void setLifeCycle(String lifeCycle) {
            this.lifeCycle = lifeCycle;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientNation() {
            return patientNation;
        }

        public void setPatientNation(String patientNation) {
            this.patientNation = patientNation;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getSocialSecType() {
            return socialSecType;
        }

        public void setSocialSecType(String socialSecType) {
            this.socialSecType = socialSecType;
        }

        public String getUpdatePerson() {
            return updatePerson;
        }

        public void setUpdatePerson(String updatePerson) {
            this.updatePerson = updatePerson;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getBloodType() {
            return bloodType;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getIdentycode() {
            return identycode;
        }

        public void setIdentycode(String identycode) {
            this.identycode = identycode;
        }

        public String getYbCard() {
            return ybCard;
        }

        public void setYbCard(String ybCard) {
            this.ybCard = ybCard;
        }

        public String getPatientOccupation() {
            return patientOccupation;
        }

        public void setPatientOccupation(String patientOccupation) {
            this.patientOccupation = patientOccupation;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public String getPatiMarry() {
            return patiMarry;
        }

        public void setPatiMarry(String patiMarry) {
            this.patiMarry = patiMarry;
        }

        public String getMainIndexId() {
            return mainIndexId;
        }

        public void setMainIndexId(String mainIndexId) {
            this.mainIndexId = mainIndexId;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        /**
         * Returns the age text unchanged, with no recalculation from patientBirthday.
         */
        public String getPatiAge() {
            return patiAge;
        }

        public void setPatiAge(String patiAge) {
            this.patiAge = patiAge;
        }

        /**
         * Returns the stored text unchanged; no transformation is applied on the way out.
         */
        public String getEhrPassword() {
            return ehrPassword;
        }

        public void setEhrPassword(String ehrPassword) {
            this.ehrPassword = ehrPassword;
        }

        public String getEhrFlag() {
            return ehrFlag;
        }

        public void setEhrFlag(String ehrFlag) {
            this.ehrFlag = ehrFlag;
        }

        public String getEhrSalt() {
            return ehrSalt;
        }

        public void setEhrSalt(String ehrSalt) {
            this.ehrSalt = ehrSalt;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMpid() {
            return mpid;
        }

        public void setMpid(String mpid) {
            this.mpid = mpid;
        }
    }

    /**
     * One entry of docrecipeslist_c. Its field names match DocrecipeslistWBean, CheckoutListBean
     * and InspectionListBean, except that dose and dosepd here are double and default to 0.0 when
     * never set, so an unset dose cannot be told apart from a real zero.
     */
    public static class DocrecipeslistCBean {

        /**
         * Child rows in docrecipesdetaillist and set also carry a field named rid. Nothing in this
         * class copies this value into them or checks that they match.
         */
        private String rid;
        private String organizationid;
        private String departmentid;
        /**
         * docotorid and treatreocrdid keep this spelling in their accessor names too
         * (getDocotorid, getTreatreocrdid), so a search for a different spelling will not find
         * them.
         */
        private String docotorid;
        private String treatreocrdid;
        private String patiid;
        private String recipecode;
        private String createtime;
        /**
         * prescriptionstatus is text; no set of allowed values is checked here.
         */
        private String prescriptionstatus;
        private String recipetext;
        private String patiname;
        /**
         * amount and mediamount are kept as text, so summing them across entries requires parsing
         * each one; null or non-numeric text must be handled by the caller.
         */
        private String amount;
        private String mediamount;
        private String beforedecoctmwo;
        private String afterdecoctmwo;
        private String decoctmedimwo_unit;
        private String partsometimestaking;
        /**
         * Primitive double: never null, defaults to 0.0. In the other three entry classes the same
         * field is a String, so code shared across them cannot treat dose uniformly.
         */
        private double dose;
        /**
         * Also a primitive double with a 0.0 default. Converting it for one of the String-typed
         * entry classes gives, for example, String.valueOf(0.0) equal to "0.0" for an unset value.
         */
        private double dosepd;
        private String summary;
        private String examination;
        private String diagnosis;
        private String purpose;
        private String other;
        private String medibusicode;
        /**
         * A single String, separate from the typed docrecipesdetaillist below. The class does not
         * parse one into the other, so either, both or neither may be set.
         */
        private String docrecipesdetails;
        private String tcm_preparation_id;
        private String tcm_usage_id;
        private String recipetype;
        /**
         * Starts as null. Each element is a DocrecipesdetaillistBeanX, which has exactly the same
         * fields as SetBeanX in set, yet they are distinct classes, so a row cannot be put into
         * the other list without copying field by field.
         */
        private List<DocrecipesdetaillistBeanX> docrecipesdetaillist;
        /**
         * The field is named set but its type is a List of SetBeanX, so duplicates and order are
         * kept as stored.
         */
        private List<SetBeanX> set;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getOrganizationid() {
            return organizationid;
        }

        public void setOrganizationid(String organizationid) {
            this.organizationid = organizationid;
        }

        public String getDepartmentid() {
            return departmentid;
        }

        public void setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
        }

        public String getDocotorid() {
            return docotorid;
        }

        public void setDocotorid(String docotorid) {
            this.docotorid = docotorid;
        }

        public String getTreatreocrdid() {
            return treatreocrdid;
        }

        public void setTreatreocrdid(String treatreocrdid) {
            this.treatreocrdid = treatreocrdid;
        }

        public String getPatiid() {
            return patiid;
        }

        public void setPatiid(String patiid) {
            this.patiid = patiid;
        }

        public String getTcm_preparation_id() {
            return tcm_preparation_id;
        }

        public void setTcm_preparation_id(String tcm_preparation_id) {
            this.tcm_preparation_id = tcm_preparation_id;
        }

        public String getTcm_usage_id() {
            return tcm_usage_id;
        }

        public void setTcm_usage_id(String tcm_usage_id) {
            this.tcm_usage_id = tcm_usage_id;
        }

        public String getRecipetype() {
            return recipetype;
        }

        public void setRecipetype(String recipetype) {
            this.recipetype = recipetype;
        }

        public String getRecipecode() {
            return recipecode;
        }

        public void setRecipecode(String recipecode) {
            this.recipecode = recipecode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPrescriptionstatus() {
            return prescriptionstatus;
        }

        public void setPrescriptionstatus(String prescriptionstatus) {
            this.prescriptionstatus = prescriptionstatus;
        }

        public String getRecipetext() {
            return recipetext;
        }

        public void setRecipetext(String recipetext) {
            this.recipetext = recipetext;
        }

        public String getPatiname() {
            return patiname;
        }

        public void setPatiname(String patiname) {
            this.patiname = patiname;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMediamount() {
            return mediamount;
        }

        public void setMediamount(String mediamount) {
            this.mediamount = mediamount;
        }

        public String getBeforedecoctmwo() {
            return beforedecoctmwo;
        }

        public void setBeforedecoctmwo(String beforedecoctmwo) {
            this.beforedecoctmwo = beforedecoctmwo;
        }

        public String getAfterdecoctmwo() {
            return afterdecoctmwo;
        }

        public void setAfterdecoctmwo(String afterdecoctmwo) {
            this.afterdecoctmwo = afterdecoctmwo;
        }

        public String getDecoctmedimwo_unit() {
            return decoctmedimwo_unit;
        }

        public void setDecoctmedimwo_unit(String decoctmedimwo_unit) {
            this.decoctmedimwo_unit = decoctmedimwo_unit;
        }

        public String getPartsometimestaking() {
            return partsometimestaking;
        }

        public void setPartsometimestaking(String partsometimestaking) {
            this.partsometimestaking = partsometimestaking;
        }

        /**
         * Returns 0.0 rather than null when no dose was stored, unlike getDose on
         * DocrecipeslistWBean.
         */
        public double getDose() {
            return dose;
        }

        /**
         * Takes a primitive, so null cannot be passed; to clear the value a caller can only store
         * 0.0, which reads the same as unset.
         */
        public void setDose(double dose) {
            this.dose = dose;
        }

        public double getDosepd() {
            return dosepd;
        }

        public void setDosepd(double dosepd) {
            this.dosepd = dosepd;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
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

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getMedibusicode() {
            return medibusicode;
        }

        public void setMedibusicode(String medibusicode) {
            this.medibusicode = medibusicode;
        }

        public String getDocrecipesdetails() {
            return docrecipesdetails;
        }

        public void setDocrecipesdetails(String docrecipesdetails) {
            this.docrecipesdetails = docrecipesdetails;
        }

        /**
         * Returns the live list reference. Callers that sort or filter it in place change the
         * entry's own data.
         */
        public List<DocrecipesdetaillistBeanX> getDocrecipesdetaillist() {
            return docrecipesdetaillist;
        }

        /**
         * Stores the given list by reference; passing null makes getDocrecipesdetaillist return
         * null again.
         */
        public void setDocrecipesdetaillist(List<DocrecipesdetaillistBeanX> docrecipesdetaillist) {
            this.docrecipesdetaillist = docrecipesdetaillist;
        }

        /**
         * Named after the field set, so it reads getSet and setSet. It is an ordinary accessor for
         * a List and does not return a java.util.Set.
         */
        public List<SetBeanX> getSet() {
            return set;
        }

        public void setSet(List<SetBeanX> set) {
            this.set = set;
        }

        /**
         * One child row of a DocrecipeslistCBean. All 29 fields are Strings here, including
         * daytime and execstate, which are int in some sibling row classes of the other entry
         * types.
         */
        public static class DocrecipesdetaillistBeanX {

            private String rdid;
            /**
             * Carries its own rid; setting the parent entry's rid does not update this one.
             */
            private String rid;
            private String orderno;
            private String advicename;
            /**
             * eachdose, totaldose and totalnumber are separate strings. No code here multiplies or
             * checks them against each other, so they agree only if the producer sends matching
             * values.
             */
            private String eachdose;
            private String totaldose;
            private String doseunit;
            /**
             * A String here, while the row classes under DocrecipeslistWBean declare daytime as
             * int.
             */
            private String daytime;
            private String frequency;
            private String totalnumber;
            private String chargeid;
            private String treatid;
            /**
             * Row-level text, independent of the parent DocrecipeslistCBean's dose, which is a
             * double.
             */
            private String dose;
            private String sample;
            private String groupno;
            private String druguseroad;
            private String polst;
            private String packunit;
            private String drippingspeed;
            private String isskintest;
            private String updatetime;
            private String updateuser;
            private String creatuser;
            private String creattime;
            /**
             * A String in this class; the detail row class under CheckoutListBean keeps execstate
             * as int.
             */
            private String execstate;
            private String oneself;
            private String spec;
            /**
             * price and totalprice are both text. totalprice is not derived from price and a
             * quantity here, so a caller computing a total must parse both and handle null.
             */
            private String price;
            private String totalprice;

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

            public String getDaytime() {
                return daytime;
            }

            public void setDaytime(String daytime) {
                this.daytime = daytime;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getTotalnumber() {
                return totalnumber;
            }

            public void setTotalnumber(String totalnumber) {
                this.totalnumber = totalnumber;
            }

            public String getChargeid() {
                return chargeid;
            }

            public void setChargeid(String chargeid) {
                this.chargeid = chargeid;
            }

            public String getTreatid() {
                return treatid;
            }

            public void setTreatid(String treatid) {
                this.treatid = treatid;
            }

            /**
             * Returns the row's own text, not the parent's double dose.
             */
            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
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

            public String getDrippingspeed() {
                return drippingspeed;
            }

            public void setDrippingspeed(String drippingspeed) {
                this.drippingspeed = drippingspeed;
            }

            public String getIsskintest() {
                return isskintest;
            }

            public void setIsskintest(String isskintest) {
                this.isskintest = isskintest;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public String getCreatuser() {
                return creatuser;
            }

            public void setCreatuser(String creatuser) {
                this.creatuser = creatuser;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            /**
             * Returns execstate as text, or null when it was never set.
             */
            public String getExecstate() {
                return execstate;
            }

            public void setExecstate(String execstate) {
                this.execstate = execstate;
            }

            public String getOneself() {
                return oneself;
            }

            public void setOneself(String oneself) {
                this.oneself = oneself;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Returns the stored text; no check ties it to price or totalnumber.
             */
            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }

        /**
         * Same 29 String fields as DocrecipesdetaillistBeanX, declared as a separate class and
         * used as the element type of DocrecipeslistCBean.set. There is no shared supertype, so
         * code that handles both must be written twice or copy fields across.
         */
        public static class SetBeanX {

            private String rdid;
            /**
             * Its own rid, not linked to the parent entry's rid by this class.
             */
            private String rid;
            private String orderno;
            private String advicename;
            private String eachdose;
            private String totaldose;
            private String doseunit;
            /**
             * A String, unlike the int daytime in SetBean under DocrecipeslistWBean.
             */
            private String daytime;
            private String frequency;
            private String totalnumber;
            private String chargeid;
            private String treatid;
            private String dose;
            private String sample;
            private String groupno;
            private String druguseroad;
            private String polst;
            private String packunit;
            private String drippingspeed;
            private String isskintest;
            private String updatetime;
            private String updateuser;
            private String creatuser;
            private String creattime;
            /**
             * A String, like every other field of this class.
             */
            private String execstate;
            private String oneself;
            private String spec;
            /**
             * price and totalprice are stored independently; nothing recomputes one from the
             * other.
             */
            private String price;
            private String totalprice;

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
             * Returns the text as stored; a caller wanting a number must parse it and handle null.
             */
            public String getDaytime() {
                return daytime;
            }

            public void setDaytime(String daytime) {
                this.daytime = daytime;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getTotalnumber() {
                return totalnumber;
            }

            public void setTotalnumber(String totalnumber) {
                this.totalnumber = totalnumber;
            }

            public String getChargeid() {
                return chargeid;
            }

            public void setChargeid(String chargeid) {
                this.chargeid = chargeid;
            }

            public String getTreatid() {
                return treatid;
            }

            public void setTreatid(String treatid) {
                this.treatid = treatid;
            }

            /**
             * Row-level dose text, separate from the parent entry's double dose.
             */
            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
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

            public String getDrippingspeed() {
                return drippingspeed;
            }

            public void setDrippingspeed(String drippingspeed) {
                this.drippingspeed = drippingspeed;
            }

            public String getIsskintest() {
                return isskintest;
            }

            public void setIsskintest(String isskintest) {
                this.isskintest = isskintest;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public String getCreatuser() {
                return creatuser;
            }

            public void setCreatuser(String creatuser) {
                this.creatuser = creatuser;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            /**
             * Returns text, so comparing with the int execstate of DocrecipesdetaillistBeanXX
             * needs a conversion such as String.valueOf.
             */
            public String getExecstate() {
                return execstate;
            }

            public void setExecstate(String execstate) {
                this.execstate = execstate;
            }

            public String getOneself() {
                return oneself;
            }

            public void setOneself(String oneself) {
                this.oneself = oneself;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Returns the stored text unchanged.
             */
            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }
    }

    /**
     * Entry type for docrecipeslist_w. Same field names as DocrecipeslistCBean, but dose and
     * dosepd are String here, so null means unset and any numeric use needs parsing. Its two child
     * row classes keep daytime as int.
     */
    public static class DocrecipeslistWBean {

        /**
         * As in the other entry classes, child rows carry their own rid field, which is not
         * synchronized with this one.
         */
        private String rid;
        private String organizationid;
        private String departmentid;
        private String docotorid;
        private String  treatreocrdid;
        private String patiid;
        private String recipecode;
        private String createtime;
        private String prescriptionstatus;
        private String recipetext;
        private String patiname;
        private String amount;
        private String mediamount;
        private String beforedecoctmwo;
        private String afterdecoctmwo;
        private String decoctmedimwo_unit;
        private String partsometimestaking;
        /**
         * A String here; the same field in DocrecipeslistCBean is a double, so moving a value
         * across means Double.parseDouble one way and String.valueOf the other, for example 2.5
         * becomes "2.5".
         */
        private String dose;
        /**
         * Also text, so it can be null, unlike the primitive dosepd of DocrecipeslistCBean.
         */
        private String dosepd;
        private String summary;
        private String examination;
        private String diagnosis;
        private String purpose;
        private String other;
        private String medibusicode;
        /**
         * Plain text, separate from the typed docrecipesdetaillist; neither is built from the
         * other.
         */
        private String docrecipesdetails;
        private String tcm_preparation_id;
        private String tcm_usage_id;
        private String recipetype;
        /**
         * Starts as null. Its elements are DocrecipesdetaillistBean rows, whose daytime is an int.
         */
        private List<DocrecipesdetaillistBean> docrecipesdetaillist;
        /**
         * Elements are SetBean rows, whose fields match DocrecipesdetaillistBean, including the
         * int daytime.
         */
        private List<SetBean> set;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getOrganizationid() {
            return organizationid;
        }

        public void setOrganizationid(String organizationid) {
            this.organizationid = organizationid;
        }

        public String getDepartmentid() {
            return departmentid;
        }

        public void setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
        }

        public String getDocotorid() {
            return docotorid;
        }

        public void setDocotorid(String docotorid) {
            this.docotorid = docotorid;
        }

        public String getTreatreocrdid() {
            return treatreocrdid;
        }

        public void setTreatreocrdid(String treatreocrdid) {
            this.treatreocrdid = treatreocrdid;
        }

        public String getPatiid() {
            return patiid;
        }

        public void setPatiid(String patiid) {
            this.patiid = patiid;
        }

        public String getTcm_preparation_id() {
            return tcm_preparation_id;
        }

        public void setTcm_preparation_id(String tcm_preparation_id) {
            this.tcm_preparation_id = tcm_preparation_id;
        }

        public String getTcm_usage_id() {
            return tcm_usage_id;
        }

        public void setTcm_usage_id(String tcm_usage_id) {
            this.tcm_usage_id = tcm_usage_id;
        }

        public String getRecipetype() {
            return recipetype;
        }

        public void setRecipetype(String recipetype) {
            this.recipetype = recipetype;
        }

        public String getRecipecode() {
            return recipecode;
        }

        public void setRecipecode(String recipecode) {
            this.recipecode = recipecode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPrescriptionstatus() {
            return prescriptionstatus;
        }

        public void setPrescriptionstatus(String prescriptionstatus) {
            this.prescriptionstatus = prescriptionstatus;
        }

        public String getRecipetext() {
            return recipetext;
        }

        public void setRecipetext(String recipetext) {
            this.recipetext = recipetext;
        }

        public String getPatiname() {
            return patiname;
        }

        public void setPatiname(String patiname) {
            this.patiname = patiname;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMediamount() {
            return mediamount;
        }

        public void setMediamount(String mediamount) {
            this.mediamount = mediamount;
        }

        public String getBeforedecoctmwo() {
            return beforedecoctmwo;
        }

        public void setBeforedecoctmwo(String beforedecoctmwo) {
            this.beforedecoctmwo = beforedecoctmwo;
        }

        public String getAfterdecoctmwo() {
            return afterdecoctmwo;
        }

        public void setAfterdecoctmwo(String afterdecoctmwo) {
            this.afterdecoctmwo = afterdecoctmwo;
        }

        public String getDecoctmedimwo_unit() {
            return decoctmedimwo_unit;
        }

        public void setDecoctmedimwo_unit(String decoctmedimwo_unit) {
            this.decoctmedimwo_unit = decoctmedimwo_unit;
        }

        public String getPartsometimestaking() {
            return partsometimestaking;
        }

        public void setPartsometimestaking(String partsometimestaking) {
            this.partsometimestaking = partsometimestaking;
        }

        /**
         * May return null, unlike getDose on DocrecipeslistCBean, which returns 0.0 when unset.
         */
        public String getDose() {
            return dose;
        }

        public void setDose(String dose) {
            this.dose = dose;
        }

        /**
         * Returns text or null; Double.parseDouble on null throws NullPointerException, so callers
         * should check first.
         */
        public String getDosepd() {
            return dosepd;
        }

        public void setDosepd(String dosepd) {
            this.dosepd = dosepd;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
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

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getMedibusicode() {
            return medibusicode;
        }

        public void setMedibusicode(String medibusicode) {
            this.medibusicode = medibusicode;
        }

        public String getDocrecipesdetails() {
            return docrecipesdetails;
        }

        public void setDocrecipesdetails(String docrecipesdetails) {
            this.docrecipesdetails = docrecipesdetails;
        }

        /**
         * Returns the live list of child rows, or null when none were stored.
         */
        public List<DocrecipesdetaillistBean> getDocrecipesdetaillist() {
            return docrecipesdetaillist;
        }

        public void setDocrecipesdetaillist(List<DocrecipesdetaillistBean> docrecipesdetaillist) {
            this.docrecipesdetaillist = docrecipesdetaillist;
        }

        /**
         * Returns the live List stored under set; it is not a java.util.Set.
         */
        public List<SetBean> getSet() {
            return set;
        }

        public void setSet(List<SetBean> set) {
            this.set = set;
        }

        /**
         * Child row of DocrecipeslistWBean. daytime is an int here and defaults to 0; every other
         * field is a String.
         */
        public static class DocrecipesdetaillistBean {

            private String rdid;
            /**
             * Separate from the parent entry's rid; nothing here keeps them equal.
             */
            private String rid;
            private String orderno;
            private String advicename;
            private String eachdose;
            private String totaldose;
            private String doseunit;
            /**
             * Primitive int, so an unset daytime reads as 0, the same as a stored 0. The row
             * classes under the other entry types keep daytime as String; converting one with
             * Integer.parseInt("3") gives 3, while "3.5" or null throws NumberFormatException.
             */
            private int daytime;
            private String frequency;
            private String totalnumber;
            private String chargeid;
            private String treatid;
            /**
             * Row-level dose text, independent of the parent's dose string.
             */
            private String dose;
            private String sample;
            private String groupno;
            private String druguseroad;
            private String polst;
            private String packunit;
            private String drippingspeed;
            private String isskintest;
            private String updatetime;
            private String updateuser;
            private String creatuser;
            private String creattime;
            private String execstate;
            private String oneself;
            private String spec;
            /**
             * price and totalprice are separate strings; totalprice is never computed from price
             * here.
             */
            private String price;
            private String totalprice;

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
             * Never returns null; 0 comes back both when nothing was set and when 0 was stored.
             */
            public int getDaytime() {
                return daytime;
            }

            /**
             * Takes a primitive int, so storing a String value from a sibling row class requires
             * parsing it first.
             */
            public void setDaytime(int daytime) {
                this.daytime = daytime;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getTotalnumber() {
                return totalnumber;
            }

            public void setTotalnumber(String totalnumber) {
                this.totalnumber = totalnumber;
            }

            public String getChargeid() {
                return chargeid;
            }

            public void setChargeid(String chargeid) {
                this.chargeid = chargeid;
            }

            public String getTreatid() {
                return treatid;
            }

            public void setTreatid(String treatid) {
                this.treatid = treatid;
            }

            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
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

            public String getDrippingspeed() {
                return drippingspeed;
            }

            public void setDrippingspeed(String drippingspeed) {
                this.drippingspeed = drippingspeed;
            }

            public String getIsskintest() {
                return isskintest;
            }

            public void setIsskintest(String isskintest) {
                this.isskintest = isskintest;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public String getCreatuser() {
                return creatuser;
            }

            public void setCreatuser(String creatuser) {
                this.creatuser = creatuser;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            /**
             * Returns text here, unlike the int getter in DocrecipesdetaillistBeanXX.
             */
            public String getExecstate() {
                return execstate;
            }

            public void setExecstate(String execstate) {
                this.execstate = execstate;
            }

            public String getOneself() {
                return oneself;
            }

            public void setOneself(String oneself) {
                this.oneself = oneself;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }

        /**
         * Same fields as DocrecipesdetaillistBean, including the int daytime, but used as the
         * element type of DocrecipeslistWBean.set. With no shared supertype, a row must be copied
         * field by field to move it between the two lists.
         */
        public static class SetBean {

            private String rdid;
            private String rid;
            private String orderno;
            private String advicename;
            private String eachdose;
            private String totaldose;
            private String doseunit;
            /**
             * Primitive int defaulting to 0, the same as in DocrecipesdetaillistBean.
             */
            private int daytime;
            private String frequency;
            private String totalnumber;
            private String chargeid;
            private String treatid;
            private String dose;
            private String sample;
            private String groupno;
            private String druguseroad;
            private String polst;
            private String packunit;
            private String drippingspeed;
            private String isskintest;
            private String updatetime;
            private String updateuser;
            private String creatuser;
            private String creattime;
            /**
             * A String here; only DocrecipesdetaillistBeanXX stores execstate as int.
             */
            private String execstate;
            private String oneself;
            private String spec;
            private String price;
            private String totalprice;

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
             * Returns 0 when unset; an int getter cannot signal a missing value.
             */
            public int getDaytime() {
                return daytime;
            }

            /**
             * Accepts only an int; a String daytime from another row class must be parsed first.
             */
            public void setDaytime(int daytime) {
                this.daytime = daytime;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getTotalnumber() {
                return totalnumber;
            }

            public void setTotalnumber(String totalnumber) {
                this.totalnumber = totalnumber;
            }

            public String getChargeid() {
                return chargeid;
            }

            public void setChargeid(String chargeid) {
                this.chargeid = chargeid;
            }

            public String getTreatid() {
                return treatid;
            }

            public void setTreatid(String treatid) {
                this.treatid = treatid;
            }

            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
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

            public String getDrippingspeed() {
                return drippingspeed;
            }

            public void setDrippingspeed(String drippingspeed) {
                this.drippingspeed = drippingspeed;
            }

            public String getIsskintest() {
                return isskintest;
            }

            public void setIsskintest(String isskintest) {
                this.isskintest = isskintest;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public String getCreatuser() {
                return creatuser;
            }

            public void setCreatuser(String creatuser) {
                this.creatuser = creatuser;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            /**
             * Returns the text as stored, or null.
             */
            public String getExecstate() {
                return execstate;
            }

            public void setExecstate(String execstate) {
                this.execstate = execstate;
            }

            public String getOneself() {
                return oneself;
            }

            public void setOneself(String oneself) {
                this.oneself = oneself;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }
    }

    /**
     * Entry type for checkoutList. It has the same field names as DocrecipeslistWBean, all
     * Strings, with its own pair of child row classes. Those two child classes differ from each
     * other: the detail row keeps execstate as int and the set row keeps it as String.
     */
    public static class CheckoutListBean {
        /**
         * Like the other entry classes, this rid is not copied into the child rows' rid fields.
         */
        private String  rid;
        private String organizationid;
        private String departmentid;
        private String docotorid;
        private String treatreocrdid;
        private String patiid;
        private String recipecode;
        private String createtime;
        private String prescriptionstatus;
        private String recipetext;
        private String patiname;
        private String amount;
        private String mediamount;
        private String beforedecoctmwo;
        private String afterdecoctmwo;
        private String decoctmedimwo_unit;
        private String partsometimestaking;
        /**
         * dose and dosepd are Strings here, matching DocrecipeslistWBean and differing from the
         * double fields of DocrecipeslistCBean.
         */
        private String dose;
        private String dosepd;
        private String summary;
        private String examination;
        private String diagnosis;
        private String purpose;
        private String other;
        private String medibusicode;
        /**
         * Plain text, separate from the typed docrecipesdetaillist below.
         */
        private String docrecipesdetails;
        private String tcm_preparation_id;
        private String tcm_usage_id;
        private String recipetype;
        /**
         * Starts as null. Its rows keep execstate as a primitive int, so unset rows read as 0.
         */
        private List<DocrecipesdetaillistBeanXX> docrecipesdetaillist;
        /**
         * Starts as null. Its rows keep execstate as a String, so unset rows read as null rather
         * than 0.
         */
        private List<SetBeanXX> set;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getOrganizationid() {
            return organizationid;
        }

        public void setOrganizationid(String organizationid) {
            this.organizationid = organizationid;
        }

        public String getDepartmentid() {
            return departmentid;
        }

        public void setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
        }

        public String getDocotorid() {
            return docotorid;
        }

        public void setDocotorid(String docotorid) {
            this.docotorid = docotorid;
        }

        public String getTreatreocrdid() {
            return treatreocrdid;
        }

        public void setTreatreocrdid(String treatreocrdid) {
            this.treatreocrdid = treatreocrdid;
        }

        public String getPatiid() {
            return patiid;
        }

        public void setPatiid(String patiid) {
            this.patiid = patiid;
        }

        public String getTcm_preparation_id() {
            return tcm_preparation_id;
        }

        public void setTcm_preparation_id(String tcm_preparation_id) {
            this.tcm_preparation_id = tcm_preparation_id;
        }

        public String getTcm_usage_id() {
            return tcm_usage_id;
        }

        public void setTcm_usage_id(String tcm_usage_id) {
            this.tcm_usage_id = tcm_usage_id;
        }

        public String getRecipetype() {
            return recipetype;
        }

        public void setRecipetype(String recipetype) {
            this.recipetype = recipetype;
        }

        public String getRecipecode() {
            return recipecode;
        }

        public void setRecipecode(String recipecode) {
            this.recipecode = recipecode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPrescriptionstatus() {
            return prescriptionstatus;
        }

        public void setPrescriptionstatus(String prescriptionstatus) {
            this.prescriptionstatus = prescriptionstatus;
        }

        public String getRecipetext() {
            return recipetext;
        }

        public void setRecipetext(String recipetext) {
            this.recipetext = recipetext;
        }

        public String getPatiname() {
            return patiname;
        }

        public void setPatiname(String patiname) {
            this.patiname = patiname;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMediamount() {
            return mediamount;
        }

        public void setMediamount(String mediamount) {
            this.mediamount = mediamount;
        }

        public String getBeforedecoctmwo() {
            return beforedecoctmwo;
        }

        public void setBeforedecoctmwo(String beforedecoctmwo) {
            this.beforedecoctmwo = beforedecoctmwo;
        }

        public String getAfterdecoctmwo() {
            return afterdecoctmwo;
        }

        public void setAfterdecoctmwo(String afterdecoctmwo) {
            this.afterdecoctmwo = afterdecoctmwo;
        }

        public String getDecoctmedimwo_unit() {
            return decoctmedimwo_unit;
        }

        public void setDecoctmedimwo_unit(String decoctmedimwo_unit) {
            this.decoctmedimwo_unit = decoctmedimwo_unit;
        }

        public String getPartsometimestaking() {
            return partsometimestaking;
        }

        public void setPartsometimestaking(String partsometimestaking) {
            this.partsometimestaking = partsometimestaking;
        }

        /**
         * Returns the entry-level dose text, or null when unset.
         */
        public String getDose() {
            return dose;
        }

        public void setDose(String dose) {
            this.dose = dose;
        }

        public String getDosepd() {
            return dosepd;
        }

        public void setDosepd(String dosepd) {
            this.dosepd = dosepd;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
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

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getMedibusicode() {
            return medibusicode;
        }

        public void setMedibusicode(String medibusicode) {
            this.medibusicode = medibusicode;
        }

        public String getDocrecipesdetails() {
            return docrecipesdetails;
        }

        public void setDocrecipesdetails(String docrecipesdetails) {
            this.docrecipesdetails = docrecipesdetails;
        }

        /**
         * Returns the live list; changes made through it change this entry.
         */
        public List<DocrecipesdetaillistBeanXX> getDocrecipesdetaillist() {
            return docrecipesdetaillist;
        }

        public void setDocrecipesdetaillist(List<DocrecipesdetaillistBeanXX> docrecipesdetaillist) {
            this.docrecipesdetaillist = docrecipesdetaillist;
        }

        /**
         * Returns the live List of SetBeanXX rows, not a java.util.Set.
         */
        public List<SetBeanXX> getSet() {
            return set;
        }

        public void setSet(List<SetBeanXX> set) {
            this.set = set;
        }

        /**
         * Detail row of a CheckoutListBean. Every field is a String except execstate, which is an
         * int.
         */
        public static class DocrecipesdetaillistBeanXX {

            private String rdid;
            /**
             * Its own rid, not synchronized with the parent entry.
             */
            private String rid;
            private String orderno;
            private String advicename;
            private String eachdose;
            private String totaldose;
            private String doseunit;
            /**
             * A String in this class, unlike the int daytime in the rows under
             * DocrecipeslistWBean.
             */
            private String daytime;
            private String frequency;
            private String totalnumber;
            private String chargeid;
            private String treatid;
            private String dose;
            private String sample;
            private String groupno;
            private String druguseroad;
            private String polst;
            private String packunit;
            private String drippingspeed;
            private String isskintest;
            private String updatetime;
            private String updateuser;
            private String creatuser;
            private String creattime;
            /**
             * Primitive int defaulting to 0, unlike SetBeanXX.execstate, which is a String.
             * Comparing execstate across the two lists of one CheckoutListBean needs a conversion;
             * for example String.valueOf(1) yields "1", and "1".equals that result is true.
             */
            private int execstate;
            private String oneself;
            private String spec;
            /**
             * price and totalprice are independent text values; no total is computed here.
             */
            private String price;
            private String totalprice;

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

            public String getDaytime() {
                return daytime;
            }

            public void setDaytime(String daytime) {
                this.daytime = daytime;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getTotalnumber() {
                return totalnumber;
            }

            public void setTotalnumber(String totalnumber) {
                this.totalnumber = totalnumber;
            }

            public String getChargeid() {
                return chargeid;
            }

            public void setChargeid(String chargeid) {
                this.chargeid = chargeid;
            }

            public String getTreatid() {
                return treatid;
            }

            public void setTreatid(String treatid) {
                this.treatid = treatid;
            }

            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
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

            public String getDrippingspeed() {
                return drippingspeed;
            }

            public void setDrippingspeed(String drippingspeed) {
                this.drippingspeed = drippingspeed;
            }

            public String getIsskintest() {
                return isskintest;
            }

            public void setIsskintest(String isskintest) {
                this.isskintest = isskintest;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public String getCreatuser() {
                return creatuser;
            }

            public void setCreatuser(String creatuser) {
                this.creatuser = creatuser;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            /**
             * Never null; an unset value and a stored 0 both return 0.
             */
            public int getExecstate() {
                return execstate;
            }

            /**
             * Takes a primitive int, so a String value from a sibling row class must go through
             * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
             */
            public void setExecstate(int execstate) {
                this.execstate = execstate;
            }

            public String getOneself() {
                return oneself;
            }

            public void setOneself(String oneself) {
                this.oneself = oneself;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }

        /**
         * Set row of a CheckoutListBean. All 29 fields are String, execstate included, which is
         * where it differs from DocrecipesdetaillistBeanXX.
         */
        public static class SetBeanXX {

            private String rdid;
            private String rid;
            private String orderno;
            private String advicename;
            private String eachdose;
            private String totaldose;
            private String doseunit;
            /**
             * Text, like the daytime of the other String-typed row classes.
             */
            private String daytime;
            private String frequency;
            private String totalnumber;
            private String chargeid;
            private String treatid;
            private String dose;
            private String sample;
            private String groupno;
            private String druguseroad;
            private String polst;
            private String packunit;
            private String drippingspeed;
            private String isskintest;
            private String updatetime;
            private String updateuser;
            private String creatuser;
            private String creattime;
            /**
             * A String here, while the detail row of the same entry keeps execstate as int; a
             * missing value reads as null, not 0.
             */
            private String execstate;
            private String oneself;
            private String spec;
            private String price;
            private String totalprice;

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

            public String getDaytime() {
                return daytime;
            }

            public void setDaytime(String daytime) {
                this.daytime = daytime;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getTotalnumber() {
                return totalnumber;
            }

            public void setTotalnumber(String totalnumber) {
                this.totalnumber = totalnumber;
            }

            public String getChargeid() {
                return chargeid;
            }

            public void setChargeid(String chargeid) {
                this.chargeid = chargeid;
            }

            public String getTreatid() {
                return treatid;
            }

            public void setTreatid(String treatid) {
                this.treatid = treatid;
            }

            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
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

            public String getDrippingspeed() {
                return drippingspeed;
            }

            public void setDrippingspeed(String drippingspeed) {
                this.drippingspeed = drippingspeed;
            }

            public String getIsskintest() {
                return isskintest;
            }

            public void setIsskintest(String isskintest) {
                this.isskintest = isskintest;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public String getCreatuser() {
                return creatuser;
            }

            public void setCreatuser(String creatuser) {
                this.creatuser = creatuser;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            /**
             * Returns text or null, never a default number.
             */
            public String getExecstate() {
                return execstate;
            }

            public void setExecstate(String execstate) {
                this.execstate = execstate;
            }

            public String getOneself() {
                return oneself;
            }

            public void setOneself(String oneself) {
                this.oneself = oneself;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Returns the stored text; no arithmetic on price is done here.
             */
            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }
    }

    /**
     * Entry type for inspectionList. Every field is a String or a List, with the same names as
     * CheckoutListBean, and its two child row classes keep daytime and execstate as Strings.
     */
    public static class InspectionListBean {

        /**
         * This rid is independent of the rid fields on the child rows.
         */
        private String rid;
        private String organizationid;
        private String departmentid;
        private String docotorid;
        private String treatreocrdid;
        private String patiid;
        private String recipecode;
        private String createtime;
        private String prescriptionstatus;
        private String recipetext;
        private String patiname;
        private String amount;
        private String mediamount;
        private String beforedecoctmwo;
        private String afterdecoctmwo;
        private String decoctmedimwo_unit;
        private String partsometimestaking;
        /**
         * dose and dosepd are Strings, so null means unset; no numeric default applies.
         */
        private String dose;
        private String dosepd;
        private String summary;
        private String examination;
        private String diagnosis;
        private String purpose;
        private String other;
        private String medibusicode;
        /**
         * Plain text, separate from docrecipesdetaillist; neither is derived from the other.
         */
        private String docrecipesdetails;
        private String tcm_preparation_id;
        private String tcm_usage_id;
        private String recipetype;
        /**
         * Starts as null; elements are DocrecipesdetaillistBeanXXX rows with only String fields.
         */
        private List<DocrecipesdetaillistBeanXXX> docrecipesdetaillist;
        /**
         * Starts as null; SetBeanXXX has the same fields as the detail rows but is a separate
         * class.
         */
        private List<SetBeanXXX> set;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getOrganizationid() {
            return organizationid;
        }

        public void setOrganizationid(String organizationid) {
            this.organizationid = organizationid;
        }

        public String getDepartmentid() {
            return departmentid;
        }

        public void setDepartmentid(String departmentid) {
            this.departmentid = departmentid;
        }

        public String getDocotorid() {
            return docotorid;
        }

        public void setDocotorid(String docotorid) {
            this.docotorid = docotorid;
        }

        public String getTreatreocrdid() {
            return treatreocrdid;
        }

        public void setTreatreocrdid(String treatreocrdid) {
            this.treatreocrdid = treatreocrdid;
        }

        public String getPatiid() {
            return patiid;
        }

        public void setPatiid(String patiid) {
            this.patiid = patiid;
        }

        public String getTcm_preparation_id() {
            return tcm_preparation_id;
        }

        public void setTcm_preparation_id(String tcm_preparation_id) {
            this.tcm_preparation_id = tcm_preparation_id;
        }

        public String getTcm_usage_id() {
            return tcm_usage_id;
        }

        public void setTcm_usage_id(String tcm_usage_id) {
            this.tcm_usage_id = tcm_usage_id;
        }

        public String getRecipetype() {
            return recipetype;
        }

        public void setRecipetype(String recipetype) {
            this.recipetype = recipetype;
        }

        public String getRecipecode() {
            return recipecode;
        }

        public void setRecipecode(String recipecode) {
            this.recipecode = recipecode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPrescriptionstatus() {
            return prescriptionstatus;
        }

        public void setPrescriptionstatus(String prescriptionstatus) {
            this.prescriptionstatus = prescriptionstatus;
        }

        public String getRecipetext() {
            return recipetext;
        }

        public void setRecipetext(String recipetext) {
            this.recipetext = recipetext;
        }

        public String getPatiname() {
            return patiname;
        }

        public void setPatiname(String patiname) {
            this.patiname = patiname;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMediamount() {
            return mediamount;
        }

        public void setMediamount(String mediamount) {
            this.mediamount = mediamount;
        }

        public String getBeforedecoctmwo() {
            return beforedecoctmwo;
        }

        public void setBeforedecoctmwo(String beforedecoctmwo) {
            this.beforedecoctmwo = beforedecoctmwo;
        }

        public String getAfterdecoctmwo() {
            return afterdecoctmwo;
        }

        public void setAfterdecoctmwo(String afterdecoctmwo) {
            this.afterdecoctmwo = afterdecoctmwo;
        }

        public String getDecoctmedimwo_unit() {
            return decoctmedimwo_unit;
        }

        public void setDecoctmedimwo_unit(String decoctmedimwo_unit) {
            this.decoctmedimwo_unit = decoctmedimwo_unit;
        }

        public String getPartsometimestaking() {
            return partsometimestaking;
        }

        public void setPartsometimestaking(String partsometimestaking) {
            this.partsometimestaking = partsometimestaking;
        }

        /**
         * Returns the entry's dose text or null.
         */
        public String getDose() {
            return dose;
        }

        public void setDose(String dose) {
            this.dose = dose;
        }

        public String getDosepd() {
            return dosepd;
        }

        public void setDosepd(String dosepd) {
            this.dosepd = dosepd;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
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

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getMedibusicode() {
            return medibusicode;
        }

        public void setMedibusicode(String medibusicode) {
            this.medibusicode = medibusicode;
        }

        public String getDocrecipesdetails() {
            return docrecipesdetails;
        }

        public void setDocrecipesdetails(String docrecipesdetails) {
            this.docrecipesdetails = docrecipesdetails;
        }

        /**
         * Returns the live list; sorting or removing through it changes this entry.
         */
        public List<DocrecipesdetaillistBeanXXX> getDocrecipesdetaillist() {
            return docrecipesdetaillist;
        }

        public void setDocrecipesdetaillist(List<DocrecipesdetaillistBeanXXX> docrecipesdetaillist) {
            this.docrecipesdetaillist = docrecipesdetaillist;
        }

        /**
         * Returns the stored List of SetBeanXXX rows; it is not a java.util.Set and keeps
         * duplicates.
         */
        public List<SetBeanXXX> getSet() {
            return set;
        }

        public void setSet(List<SetBeanXXX> set) {
            this.set = set;
        }

        /**
         * Detail row of an InspectionListBean; all 29 fields are Strings.
         */
        public static class DocrecipesdetaillistBeanXXX {

            private String rdid;
            /**
             * Its own rid, not checked against the parent entry's rid.
             */
            private String rid;
            private String orderno;
            private String advicename;
            private String eachdose;
            private String totaldose;
            private String doseunit;
            /**
             * Text, unlike the int daytime used under DocrecipeslistWBean.
             */
            private String daytime;
            private String frequency;
            private String totalnumber;
            private String chargeid;
            private String treatid;
            private String dose;
            private String sample;
            private String groupno;
            private String druguseroad;
            private String polst;
            private String packunit;
            private String drippingspeed;
            private String isskintest;
            private String updatetime;
            private String updateuser;
            private String creatuser;
            private String creattime;
            /**
             * Text, unlike the int execstate of DocrecipesdetaillistBeanXX.
             */
            private String execstate;
            private String oneself;
            private String spec;
            /**
             * price and totalprice are stored separately with no computed relation.
             */
            private String price;
            private String totalprice;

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

            public String getDaytime() {
                return daytime;
            }

            public void setDaytime(String daytime) {
                this.daytime = daytime;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getTotalnumber() {
                return totalnumber;
            }

            public void setTotalnumber(String totalnumber) {
                this.totalnumber = totalnumber;
            }

            public String getChargeid() {
                return chargeid;
            }

            public void setChargeid(String chargeid) {
                this.chargeid = chargeid;
            }

            public String getTreatid() {
                return treatid;
            }

            public void setTreatid(String treatid) {
                this.treatid = treatid;
            }

            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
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

            public String getDrippingspeed() {
                return drippingspeed;
            }

            public void setDrippingspeed(String drippingspeed) {
                this.drippingspeed = drippingspeed;
            }

            public String getIsskintest() {
                return isskintest;
            }

            public void setIsskintest(String isskintest) {
                this.isskintest = isskintest;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public String getCreatuser() {
                return creatuser;
            }

            public void setCreatuser(String creatuser) {
                this.creatuser = creatuser;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            /**
             * Returns execstate as text or null.
             */
            public String getExecstate() {
                return execstate;
            }

            public void setExecstate(String execstate) {
                this.execstate = execstate;
            }

            public String getOneself() {
                return oneself;
            }

            public void setOneself(String oneself) {
                this.oneself = oneself;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }

        /**
         * Set row of an InspectionListBean with the same 29 String fields as
         * DocrecipesdetaillistBeanXXX; it shares no supertype with it, so moving rows between the
         * two lists means copying each field.
         */
        public static class SetBeanXXX {

            private String rdid;
            private String rid;
            private String orderno;
            private String advicename;
            private String eachdose;
            private String totaldose;
            private String doseunit;
            /**
             * Stored as text; callers needing a number must parse it.
             */
            private String daytime;
            private String frequency;
            private String totalnumber;
            private String chargeid;
            private String treatid;
            private String dose;
            private String sample;
            private String groupno;
            private String druguseroad;
            private String polst;
            private String packunit;
            private String drippingspeed;
            private String isskintest;
            private String updatetime;
            private String updateuser;
            private String creatuser;
            private String creattime;
            /**
             * A String here, matching the detail row of the same entry.
             */
            private String execstate;
            private String oneself;
            private String spec;
            private String price;
            private String totalprice;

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
             * Returns text or null; no numeric default.
             */
            public String getDaytime() {
                return daytime;
            }

            public void setDaytime(String daytime) {
                this.daytime = daytime;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getTotalnumber() {
                return totalnumber;
            }

            public void setTotalnumber(String totalnumber) {
                this.totalnumber = totalnumber;
            }

            public String getChargeid() {
                return chargeid;
            }

            public void setChargeid(String chargeid) {
                this.chargeid = chargeid;
            }

            public String getTreatid() {
                return treatid;
            }

            public void setTreatid(String treatid) {
                this.treatid = treatid;
            }

            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getSample() {
                return sample;
            }

            public void setSample(String sample) {
                this.sample = sample;
            }

            public String getGroupno() {
                return groupno;
            }

            public void setGroupno(String groupno) {
                this.groupno = groupno;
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

            public String getDrippingspeed() {
                return drippingspeed;
            }

            public void setDrippingspeed(String drippingspeed) {
                this.drippingspeed = drippingspeed;
            }

            public String getIsskintest() {
                return isskintest;
            }

            public void setIsskintest(String isskintest) {
                this.isskintest = isskintest;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getUpdateuser() {
                return updateuser;
            }

            public void setUpdateuser(String updateuser) {
                this.updateuser = updateuser;
            }

            public String getCreatuser() {
                return creatuser;
            }

            public void setCreatuser(String creatuser) {
                this.creatuser = creatuser;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            public String getExecstate() {
                return execstate;
            }

            public void setExecstate(String execstate) {
                this.execstate = execstate;
            }

            public String getOneself() {
                return oneself;
            }

            public void setOneself(String oneself) {
                this.oneself = oneself;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Returns the stored text unchanged.
             */
            public String getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(String totalprice) {
                this.totalprice = totalprice;
            }
        }
    }

    /**
     * Single treatment record. Besides record data it holds paging and sorting fields (order,
     * sort, page, rows, startRow, endRow) and range pairs with _S and _E suffixes. The class only
     * stores them and never derives startRow or endRow from page and rows.
     */
    public static class TreatrecordBean {

        /**
         * doctorOnline and patientOnline are primitive booleans that default to false, so a record
         * where they were never set reads false from isDoctorOnline and isPatientOnline.
         */
        private boolean doctorOnline;
        private boolean patientOnline;
        /**
         * Despite the is prefix this is a String, and getIsPatiUpload returns it as text, so truth
         * tests must compare against the producer's values.
         */
        private String isPatiUpload;
        /**
         * phone and cellphone are two separate fields; neither getter falls back to the other when
         * one is null.
         */
        private String phone;
        private String cellphone;

        private String rid;
        private String sdid;
        private String authtohealdoc;
        /**
         * Another is-prefixed field held as a String rather than a boolean.
         */
        private String isDoctorTreatStatus;
        private String usid;
        private String patiorgid;
        private String teamId;
        /**
         * order and sort are free text here; no allowed values are checked.
         */
        private String order;
        private String sort;
        /**
         * page, rows, endRow and startRow all default to 0 and are independent: setting page to 2
         * and rows to 10 leaves startRow and endRow at whatever they were, since no setter
         * recomputes them.
         */
        private int page;
        private int rows;
        private int endRow;
        private int startRow;

        /**
         * patiid here is separate from BasepatientinfoBean.patientId and from the patiid on each
         * entry; nothing keeps them equal.
         */
        private String patiid;

        private String treatorganizationid;
        private String treatdepartmentid;
        /**
         * Separate from the patient name in BasepatientinfoBean and from each entry's patiname.
         */
        private String patiname;
        private String registertime;
        private String treattime;
        /**
         * treattime_S and treattime_E are stored next to treattime but not compared with it or
         * with each other; an end before the start is stored without complaint.
         */
        private String treattime_S;
        private String treattime_E;
        private String treatype;
        private String status;
        /**
         * Despite the name it is a single String, not an array or list; any splitting into parts
         * is left to the caller.
         */
        private String statusArray;
        private String treatdocotorid;
        /**
         * Primitive int, so an unset value reads as 0.
         */
        private int islocal;
        private String treatid;
        /**
         * Fee held as text; parsing and null handling are up to the caller.
         */
        private String treatfee;
        private String doctorname;
        private String linenum;
        private String clicktime;
        private String starttime;
        private String endtime;
        private String orderno;
        private String trcode;
        private String sdate;
        private String edate;
        /**
         * birthday and sex repeat patient data also present in BasepatientinfoBean, and sex and
         * pati_sex are two fields in this class; no accessor reconciles them.
         */
        private String birthday;
        private String sex;
        private String iscoupon;
        /**
         * ispay and isforbidden are ints defaulting to 0, while the related ispayName is a String;
         * the class never maps the number to the name.
         */
        private int ispay;
        private int isforbidden;
        private String pati_sex;
        private String temp;
        /**
         * age, lastTreatDate and treatCount are Strings, so treatCount "12" must be parsed before
         * any arithmetic, and null makes Integer.parseInt throw NumberFormatException.
         */
        private String age;
        private String lastTreatDate;
        private String treatCount;
        /**
         * iscouponName and ispayName are stored as given and are not derived from iscoupon or
         * ispay.
         */
        private String iscouponName;
        private String ispayName;
        /**
         * orderStime and orderEtime are a range pair stored without any ordering check.
         */
        private String orderStime;
        private String orderEtime;

        /**
         * Returned as stored. Paging and sorting values are not validated anywhere in this class,
         * so a negative page or rows is held as is.
         */
        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Returns 0 when never set; a stored 0 looks the same.
         */
        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getEndRow() {
            return endRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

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

        public String getTreatdepartmentid() {
            return treatdepartmentid;
        }

        public void setTreatdepartmentid(String treatdepartmentid) {
            this.treatdepartmentid = treatdepartmentid;
        }

        public String getTreatdocotorid() {
            return treatdocotorid;
        }

        public void setTreatdocotorid(String treatdocotorid) {
            this.treatdocotorid = treatdocotorid;
        }

        public String getPatiorgid() {
            return patiorgid;
        }

        public void setPatiorgid(String patiorgid) {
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

        public String getRegistertime() {
            return registertime;
        }

        public void setRegistertime(String registertime) {
            this.registertime = registertime;
        }

        public String getTreattime() {
            return treattime;
        }

        public void setTreattime(String treattime) {
            this.treattime = treattime;
        }

        public String getTreattime_S() {
            return treattime_S;
        }

        public void setTreattime_S(String treattime_S) {
            this.treattime_S = treattime_S;
        }

        public String getTreattime_E() {
            return treattime_E;
        }

        public void setTreattime_E(String treattime_E) {
            this.treattime_E = treattime_E;
        }

        /**
         * The backing field lastTreatTime_S is declared further down, after this pair. Java
         * resolves fields regardless of declaration order, so the placement does not change
         * behavior.
         */
        public String getLastTreatTime_S() {
            return lastTreatTime_S;
        }

        public void setLastTreatTime_S(String lastTreatTime_S) {
            this.lastTreatTime_S = lastTreatTime_S;
        }

        public String getLastTreatTime_E() {
            return lastTreatTime_E;
        }

        public void setLastTreatTime_E(String lastTreatTime_E) {
            this.lastTreatTime_E = lastTreatTime_E;
        }

        /**
         * Declared after the accessors that use them; they default to null like the other String
         * fields and change only through their setters.
         */
        private String lastTreatTime_S;
        private String lastTreatTime_E;

        public String getTreatype() {
            return treatype;
        }

        public void setTreatype(String treatype) {
            this.treatype = treatype;
        }

        /**
         * This status belongs to the record and is separate from the outer response's getStatus,
         * which reads resultCode.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns one String; the caller must split it if it holds several values.
         */
        public String getStatusArray() {
            return statusArray;
        }

        public void setStatusArray(String statusArray) {
            this.statusArray = statusArray;
        }

        public String getTreatid() {
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
        }

        public String getTreatfee() {
            return treatfee;
        }

        public void setTreatfee(String treatfee) {
            this.treatfee = treatfee;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public String getLinenum() {
            return linenum;
        }

        public void setLinenum(String linenum) {
            this.linenum = linenum;
        }

        public String getClicktime() {
            return clicktime;
        }

        public void setClicktime(String clicktime) {
            this.clicktime = clicktime;
        }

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

        public String getSdid() {
            return sdid;
        }

        public void setSdid(String sdid) {
            this.sdid = sdid;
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

        public String getSdate() {
            return sdate;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public String getEdate() {
            return edate;
        }

        public void setEdate(String edate) {
            this.edate = edate;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIscoupon() {
            return iscoupon;
        }

        public void setIscoupon(String iscoupon) {
            this.iscoupon = iscoupon;
        }

        /**
         * Returns the int flag, 0 when unset; ispayName is not consulted.
         */
        public int getIspay() {
            return ispay;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        /**
         * Primitive int with no range check; any int value is kept.
         */
        public int getIsforbidden() {
            return isforbidden;
        }

        public void setIsforbidden(int isforbidden) {
            this.isforbidden = isforbidden;
        }

        public String getPati_sex() {
            return pati_sex;
        }

        public void setPati_sex(String pati_sex) {
            this.pati_sex = pati_sex;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        /**
         * Returns 0 when the value was never set.
         */
        public int getIslocal() {
            return islocal;
        }

        public void setIslocal(int islocal) {
            this.islocal = islocal;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getOrderStime() {
            return orderStime;
        }

        public void setOrderStime(String orderStime) {
            this.orderStime = orderStime;
        }

        public String getOrderEtime() {
            return orderEtime;
        }

        public void setOrderEtime(String orderEtime) {
            this.orderEtime = orderEtime;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getLastTreatDate() {
            return lastTreatDate;
        }

        public void setLastTreatDate(String lastTreatDate) {
            this.lastTreatDate = lastTreatDate;
        }

        public String getTreatCount() {
            return treatCount;
        }

        public void setTreatCount(String treatCount) {
            this.treatCount = treatCount;
        }

        public String getIscouponName() {
            return iscouponName;
        }

        public void setIscouponName(String iscouponName) {
            this.iscouponName = iscouponName;
        }

        public String getIspayName() {
            return ispayName;
        }

        public void setIspayName(String ispayName) {
            this.ispayName = ispayName;
        }

        /**
         * Follows the boolean getter naming, isDoctorOnline rather than getDoctorOnline; returns
         * false by default.
         */
        public boolean isDoctorOnline() {
            return doctorOnline;
        }

        public void setDoctorOnline(boolean doctorOnline) {
            this.doctorOnline = doctorOnline;
        }

        /**
         * Returns false until setPatientOnline(true) runs.
         */
        public boolean isPatientOnline() {
            return patientOnline;
        }

        public void setPatientOnline(boolean patientOnline) {
            this.patientOnline = patientOnline;
        }

        /**
         * Returns the text value, which may be null, not a boolean.
         */
        public String getIsPatiUpload() {
            return isPatiUpload;
        }

        public void setIsPatiUpload(String isPatiUpload) {
            this.isPatiUpload = isPatiUpload;
        }

        public String getIsDoctorTreatStatus() {
            return isDoctorTreatStatus;
        }

        public void setIsDoctorTreatStatus(String isDoctorTreatStatus) {
            this.isDoctorTreatStatus = isDoctorTreatStatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }
    }

    /**
     * Medical record block with seven String fields. medIsSigntrue here is separate from the outer
     * class's field of the same name, and nothing copies one into the other.
     */
    public static class MedicalBean {
        /**
         * 现病史
         */
        private String anamnese;
        /**
         * physical and assistPhysical are two independent texts; neither accessor merges them.
         */
        private String assistPhysical;
        /**
         * An ordinary String field; no method in this class releases or closes anything.
         */
        private String dispose;
        /**
         * 备注
         */
        private String docRemark;
        /**
         * 是否已签名
         */
        private String medIsSigntrue;
        /**
         * Stored separately from assistPhysical, with no formatting applied.
         */
        private String physical;
        /**
         * A third diagnosis-like value in this response, alongside the outer diagnoseText and each
         * entry's diagnosis; all three are independent.
         */
        private String diagnosis;

        /**
         * Returns this block's copy of the flag only, not the response-level one.
         */
        public String getMedIsSigntrue() {
            return medIsSigntrue;
        }

        public void setMedIsSigntrue(String medIsSigntrue) {
            this.medIsSigntrue = medIsSigntrue;
        }

        public String getDocRemark() {
            return docRemark;
        }

        public void setDocRemark(String docRemark) {
            this.docRemark = docRemark;
        }

        public String getAnamnese() {
            return anamnese;
        }

        public void setAnamnese(String anamnese) {
            this.anamnese = anamnese;
        }

        public String getPhysical() {
            return physical;
        }

        public void setPhysical(String physical) {
            this.physical = physical;
        }

        public String getAssistPhysical() {
            return assistPhysical;
        }

        public void setAssistPhysical(String assistPhysical) {
            this.assistPhysical = assistPhysical;
        }

        /**
         * Returns only this block's diagnosis; the outer getDiagnoseText is a different field.
         */
        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        /**
         * Plain getter for the text stored by setDispose, with no side effects.
         */
        public String getDispose() {
            return dispose;
        }

        public void setDispose(String dispose) {
            this.dispose = dispose;
        }


    }

    /**
     * Department record. Like TreatrecordBean it carries order, sort, page, rows, startRow and
     * endRow with the same int defaults and no derivation between them. It also holds four String
     * fields with list-like names next to one real list, professorList.
     */
    public static class DeptBean {

        /**
         * hospital, hospitalId and innerhospitalid are three separate strings; none is filled from
         * another.
         */
        private String hospital;
        /**
         * departId, deptCode and innerDeptCode are independent; this class does not check them
         * against each other.
         */
        private String departId;
        private String hospitalId;
        private String innerDeptCode;
        private String address;
        private String alias;
        private String deptCode;
        private String deptName;
        private String directorPhone;
        private String directorName;
        /**
         * A String despite the is prefix, so it cannot be used directly as a boolean.
         */
        private String isEnabled;
        private String lastUpdateTime;
        private String partKeyWork;
        private String remark;
        private String sexLimited;
        private String depttypeId;
        private String createTime;
        private String createName;
        private String updateorName;
        private String parentId;
        private String innerhospitalid;
        /**
         * Paging fields default to 0 (ints) or null (order and sort) and are only stored, never
         * applied to professorList.
         */
        private String order;
        private String sort;
        private int page;
        private int rows;
        private int endRow;
        private int startRow;
        private String deptOrder;
        private String deptNotice;
        /**
         * Free-form text fields; no parsing of their content happens here.
         */
        private String deptGuahaoRule;
        private String deptSchuleNotice;
        private String cliniaiType;
        private String depttypename;
        /**
         * asProfessorList, docList, importantList and commonList are declared as String, not List,
         * so each getter returns text; any structure inside must be parsed by the caller. Only
         * professorList is a typed list.
         */
        private String asProfessorList;
        private String docList;
        private String importantList;
        private String commonList;
        /**
         * Starts as null, not empty; iterate only after a null check.
         */
        private List<ProfessorListBean> professorList;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Returns 0 when unset, with no range check.
         */
        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getEndRow() {
            return endRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getDepartId() {
            return departId;
        }

        public void setDepartId(String departId) {
            this.departId = departId;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getInnerDeptCode() {
            return innerDeptCode;
        }

        public void setInnerDeptCode(String innerDeptCode) {
            this.innerDeptCode = innerDeptCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDirectorPhone() {
            return directorPhone;
        }

        public void setDirectorPhone(String directorPhone) {
            this.directorPhone = directorPhone;
        }

        public String getDirectorName() {
            return directorName;
        }

        public void setDirectorName(String directorName) {
            this.directorName = directorName;
        }

        public String getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(String isEnabled) {
            this.isEnabled = isEnabled;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getPartKeyWork() {
            return partKeyWork;
        }

        public void setPartKeyWork(String partKeyWork) {
            this.partKeyWork = partKeyWork;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSexLimited() {
            return sexLimited;
        }

        public void setSexLimited(String sexLimited) {
            this.sexLimited = sexLimited;
        }

        public String getDepttypeId() {
            return depttypeId;
        }

        public void setDepttypeId(String depttypeId) {
            this.depttypeId = depttypeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getUpdateorName() {
            return updateorName;
        }

        public void setUpdateorName(String updateorName) {
            this.updateorName = updateorName;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getInnerhospitalid() {
            return innerhospitalid;
        }

        public void setInnerhospitalid(String innerhospitalid) {
            this.innerhospitalid = innerhospitalid;
        }

        public String getDeptOrder() {
            return deptOrder;
        }

        public void setDeptOrder(String deptOrder) {
            this.deptOrder = deptOrder;
        }

        public String getDeptNotice() {
            return deptNotice;
        }

        public void setDeptNotice(String deptNotice) {
            this.deptNotice = deptNotice;
        }

        public String getDeptGuahaoRule() {
            return deptGuahaoRule;
        }

        public void setDeptGuahaoRule(String deptGuahaoRule) {
            this.deptGuahaoRule = deptGuahaoRule;
        }

        public String getDeptSchuleNotice() {
            return deptSchuleNotice;
        }

        public void setDeptSchuleNotice(String deptSchuleNotice) {
            this.deptSchuleNotice = deptSchuleNotice;
        }

        public String getCliniaiType() {
            return cliniaiType;
        }

        public void setCliniaiType(String cliniaiType) {
            this.cliniaiType = cliniaiType;
        }

        public String getDepttypename() {
            return depttypename;
        }

        public void setDepttypename(String depttypename) {
            this.depttypename = depttypename;
        }

        /**
         * Returns text even though the name suggests a list.
         */
        public String getAsProfessorList() {
            return asProfessorList;
        }

        public void setAsProfessorList(String asProfessorList) {
            this.asProfessorList = asProfessorList;
        }

        public String getDocList() {
            return docList;
        }

        public void setDocList(String docList) {
            this.docList = docList;
        }

        public String getImportantList() {
            return importantList;
        }

        public void setImportantList(String importantList) {
            this.importantList = importantList;
        }

        public String getCommonList() {
            return commonList;
        }

        public void setCommonList(String commonList) {
            this.commonList = commonList;
        }

        /**
         * Returns the live list; changes through it change this department.
         */
        public List<ProfessorListBean> getProfessorList() {
            return professorList;
        }

        /**
         * Stores the caller's list by reference; later changes the caller makes show through the
         * getter.
         */
        public void setProfessorList(List<ProfessorListBean> professorList) {
            this.professorList = professorList;
        }

        /**
         * One entry of professorList. Every field is a String, including counts and scores such as
         * fansCount, score, registerCount and regiNumberLeft, so sorting by them as text puts "10"
         * before "9" because '1' is less than '9'; numeric ordering needs parsing first.
         */
        public static class ProfessorListBean {

            /**
             * doctorId, userId and doctorCode are separate identifiers with no cross-checks here.
             */
            private String doctorId;
            private String userId;
            private String creator;
            private String doctorCode;
            private String doctorLevel;
            private String doctorName;
            private String doctorTitle;
            /**
             * Text, so adding to it or comparing it by size requires Integer.parseInt and handling
             * of null.
             */
            private String fansCount;
            /**
             * backPhotoUrl, frontPhotoUrl, personPhotoUrl and photoUrl are four independent
             * strings; none falls back to another.
             */
            private String backPhotoUrl;
            private String frontPhotoUrl;
            private String personPhotoUrl;
            private String innerDoctorCode;
            private String isEnabled;
            private String lastUpdateTime;
            private String professionalRank;
            private String remark;
            /**
             * A String; comparing two scores with compareTo orders them as text, not by value.
             */
            private String score;
            private String sex;
            private String speciality;
            private String telephone;
            private String practiceNumber;
            private String practiceUrl;
            /**
             * practiceValid and qualifyValid are stored as text; no date parsing or expiry check
             * happens here.
             */
            private String practiceValid;
            private String qualifyNumber;
            private String qualifyUrl;
            private String qualifyValid;
            private String docCost;
            private String licenceApplyId;
            private String photoUrl;
            /**
             * registerCount and regiNumberLeft are both text; the class does not compute one from
             * the other.
             */
            private String registerCount;
            private String regiNumberLeft;
            private String updateor;
            /**
             * hospitalId, deptId, deaprtmentId and hosId overlap by name; the class neither fills
             * one from another nor checks that they agree. deaprtmentId keeps that spelling in
             * getDeaprtmentId.
             */
            private String hospitalId;
            private String deptId;
            private String deaprtmentId;
            private String hosId;
            private String doctorOrder;
            private String recommendFlag;
            private String famousDoctorFlag;
            private String provinceCode;
            private String cityCode;
            private String countryCode;
            /**
             * An is-prefixed field held as a String.
             */
            private String isFamily;
            private String age;
            private String regium;
            private String deptName;
            private String hospitalName;
            private String firstLecense;
            private String doctorregister;
            /**
             * hostList and deptList are Strings, not lists; any splitting is left to callers.
             */
            private String hostList;
            private String deptList;
            private String doctorline;
            private String currentValue;
            private String doctorTreat;
            /**
             * The entry's own status text, unrelated to the outer response's resultCode.
             */
            private String status;
            private String birthday;
            private String createTime;
            /**
             * A String despite the is prefix; truth tests must compare text.
             */
            private String isPharmacist;

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getDoctorCode() {
                return doctorCode;
            }

            public void setDoctorCode(String doctorCode) {
                this.doctorCode = doctorCode;
            }

            public String getDoctorLevel() {
                return doctorLevel;
            }

            public void setDoctorLevel(String doctorLevel) {
                this.doctorLevel = doctorLevel;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public String getDoctorTitle() {
                return doctorTitle;
            }

            public void setDoctorTitle(String doctorTitle) {
                this.doctorTitle = doctorTitle;
            }

            public String getFansCount() {
                return fansCount;
            }

            public void setFansCount(String fansCount) {
                this.fansCount = fansCount;
            }

            public String getBackPhotoUrl() {
                return backPhotoUrl;
            }

            public void setBackPhotoUrl(String backPhotoUrl) {
                this.backPhotoUrl = backPhotoUrl;
            }

            public String getFrontPhotoUrl() {
                return frontPhotoUrl;
            }

            public void setFrontPhotoUrl(String frontPhotoUrl) {
                this.frontPhotoUrl = frontPhotoUrl;
            }

            public String getPersonPhotoUrl() {
                return personPhotoUrl;
            }

            public void setPersonPhotoUrl(String personPhotoUrl) {
                this.personPhotoUrl = personPhotoUrl;
            }

            public String getInnerDoctorCode() {
                return innerDoctorCode;
            }

            public void setInnerDoctorCode(String innerDoctorCode) {
                this.innerDoctorCode = innerDoctorCode;
            }

            public String getIsEnabled() {
                return isEnabled;
            }

            public void setIsEnabled(String isEnabled) {
                this.isEnabled = isEnabled;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public String getProfessionalRank() {
                return professionalRank;
            }

            public void setProfessionalRank(String professionalRank) {
                this.professionalRank = professionalRank;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Returns score as text, or null when unset.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSpeciality() {
                return speciality;
            }

            public void setSpeciality(String speciality) {
                this.speciality = speciality;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getPracticeNumber() {
                return practiceNumber;
            }

            public void setPracticeNumber(String practiceNumber) {
                this.practiceNumber = practiceNumber;
            }

            public String getPracticeUrl() {
                return practiceUrl;
            }

            public void setPracticeUrl(String practiceUrl) {
                this.practiceUrl = practiceUrl;
            }

            public String getPracticeValid() {
                return practiceValid;
            }

            public void setPracticeValid(String practiceValid) {
                this.practiceValid = practiceValid;
            }

            public String getQualifyNumber() {
                return qualifyNumber;
            }

            public void setQualifyNumber(String qualifyNumber) {
                this.qualifyNumber = qualifyNumber;
            }

            public String getQualifyUrl() {
                return qualifyUrl;
            }

            public void setQualifyUrl(String qualifyUrl) {
                this.qualifyUrl = qualifyUrl;
            }

            public String getQualifyValid() {
                return qualifyValid;
            }

            public void setQualifyValid(String qualifyValid) {
                this.qualifyValid = qualifyValid;
            }

            public String getDocCost() {
                return docCost;
            }

            public void setDocCost(String docCost) {
                this.docCost = docCost;
            }

            public String getLicenceApplyId() {
                return licenceApplyId;
            }

            public void setLicenceApplyId(String licenceApplyId) {
                this.licenceApplyId = licenceApplyId;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getRegisterCount() {
                return registerCount;
            }

            public void setRegisterCount(String registerCount) {
                this.registerCount = registerCount;
            }

            public String getRegiNumberLeft() {
                return regiNumberLeft;
            }

            public void setRegiNumberLeft(String regiNumberLeft) {
                this.regiNumberLeft = regiNumberLeft;
            }

            public String getUpdateor() {
                return updateor;
            }

            public void setUpdateor(String updateor) {
                this.updateor = updateor;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            /**
             * The accessor keeps the field's spelling, so a search for getDepartmentId will not
             * find it.
             */
            public String getDeaprtmentId() {
                return deaprtmentId;
            }

            public void setDeaprtmentId(String deaprtmentId) {
                this.deaprtmentId = deaprtmentId;
            }

            public String getHosId() {
                return hosId;
            }

            public void setHosId(String hosId) {
                this.hosId = hosId;
            }

            public String getDoctorOrder() {
                return doctorOrder;
            }

            public void setDoctorOrder(String doctorOrder) {
                this.doctorOrder = doctorOrder;
            }

            public String getRecommendFlag() {
                return recommendFlag;
            }

            public void setRecommendFlag(String recommendFlag) {
                this.recommendFlag = recommendFlag;
            }

            public String getFamousDoctorFlag() {
                return famousDoctorFlag;
            }

            public void setFamousDoctorFlag(String famousDoctorFlag) {
                this.famousDoctorFlag = famousDoctorFlag;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getIsFamily() {
                return isFamily;
            }

            public void setIsFamily(String isFamily) {
                this.isFamily = isFamily;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getRegium() {
                return regium;
            }

            public void setRegium(String regium) {
                this.regium = regium;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getFirstLecense() {
                return firstLecense;
            }

            public void setFirstLecense(String firstLecense) {
                this.firstLecense = firstLecense;
            }

            public String getDoctorregister() {
                return doctorregister;
            }

            public void setDoctorregister(String doctorregister) {
                this.doctorregister = doctorregister;
            }

            public String getHostList() {
                return hostList;
            }

            public void setHostList(String hostList) {
                this.hostList = hostList;
            }

            public String getDeptList() {
                return deptList;
            }

            public void setDeptList(String deptList) {
                this.deptList = deptList;
            }

            public String getDoctorline() {
                return doctorline;
            }

            public void setDoctorline(String doctorline) {
                this.doctorline = doctorline;
            }

            public String getCurrentValue() {
                return currentValue;
            }

            public void setCurrentValue(String currentValue) {
                this.currentValue = currentValue;
            }

            public String getDoctorTreat() {
                return doctorTreat;
            }

            public void setDoctorTreat(String doctorTreat) {
                this.doctorTreat = doctorTreat;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns the stored text unchanged; no boolean conversion happens here.
             */
            public String getIsPharmacist() {
                return isPharmacist;
            }

            public void setIsPharmacist(String isPharmacist) {
                this.isPharmacist = isPharmacist;
            }
        }
    }
}
