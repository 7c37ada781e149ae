/*
 * Stores a parsed result as a tree of plain value objects. The top level keeps resultCode,
 * resultMsg and one ResultValueBean. That bean groups a MedicalBean, a BasepatientinfoBean, a
 * TreatrecordBean and a DeptBean with four lists of order objects, and each order carries its own
 * detail list and set list. No method derives, checks or copies anything: each getter returns its
 * field as stored and each setter overwrites it, so the only shared state is the object graph a
 * caller builds or receives. Unset fields read back as null, or as 0, 0.0 or false where the field
 * is primitive.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one starts resultCode, resultValue and
 * resultMsg at null until the setters assign them. The four BaseResponse overrides below return
 * fixed values and read none of these fields.
 */
public class HealthModelDetail extends BaseResponse {

    /**
     * Kept as raw text with no parsing, so a numeric-looking code must be compared with
     * String.equals rather than as a number, and a missing code reads back as null.
     */
    private String resultCode;
    /**
     * Null until set. Every nested chain such as getResultValue().getDept().getDeptName() throws
     * NullPointerException while this is still null, so callers test it before descending.
     */
    private ResultValueBean resultValue;
    /**
     * Read only through getResultMsg; none of the overrides below consults it.
     */
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through the returned bean are
     * seen by everyone holding this HealthModelDetail.
     */
    public ResultValueBean getResultValue() {
        return resultValue;
    }

    /**
     * Replaces the whole nested tree in one step; passing null drops every nested bean and list at
     * once.
     */
    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Always returns false without looking at resultCode or resultMsg, so any caller branching on
     * this flag takes its no-error path for every instance of this class.
     */
    @Override
    public boolean isBizError() {
        return false;
    }

    /**
     * Always returns false, so an authorization outcome can only be read from resultCode or
     * resultMsg.
     */
    @Override
    public boolean isAuthError() {
        return false;
    }

    /**
     * Returns null without reading resultMsg, so a caller that wants the server's message text has
     * to call getResultMsg instead.
     */
    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * Returns false even when resultValue is null, so it cannot signal an empty payload; test
     * getResultValue() for null to find that case.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Static nested, so it can be created as new HealthModelDetail.ResultValueBean() without an
     * outer instance. It holds the single sub-objects and the four order lists; each starts null
     * and is replaced wholesale by its setter.
     */
    public static class ResultValueBean {

        /**
         * Independent of MedicalBean's field of the same name; setting one leaves the other
         * unchanged, so code that needs them to agree must set both.
         */
        private String medIsSigntrue;
        /**
         * Accessed through getMedicalList and setMedicalList, whose property name differs from
         * this field's name.
         */
        private MedicalBean medical;
        private BasepatientinfoBean basepatientinfo;
        /**
         * Plain text held apart from MedicalBean's diagnosis; nothing here copies one into the
         * other.
         */
        private String diagnoseText;
        /**
         * Points at the bean whose int and boolean fields read 0 and false when unset, so a
         * present TreatrecordBean can still carry no real values in those fields.
         */
        private TreatrecordBean treatrecord;
        private DeptBean dept;
        /**
         * Elements are DocrecipeslistWBean, whose dose and dosepd are Strings. The underscore
         * carries into the accessor names getDocrecipeslist_w and setDocrecipeslist_w.
         */
        private List<DocrecipeslistWBean> docrecipeslist_w;
        /**
         * Elements are DocrecipeslistCBean, the one order class here whose dose and dosepd are
         * double. Values moved between this list and docrecipeslist_w need a String to double
         * conversion.
         */
        private List<DocrecipeslistCBean> docrecipeslist_c;
        /**
         * Elements are CheckoutListBean, which repeats the order fields of the other lists with
         * every scalar held as a String.
         */
        private List<CheckoutListBean> checkoutList;
        /**
         * Elements are InspectionListBean, which has the same field names and types as
         * CheckoutListBean.
         */
        private List<InspectionListBean> inspectionList;
        /**
         * Declared with a wildcard, so elements come out as Object and nothing except null can be
         * added through this reference; readers cast each element themselves.
         */
        private List<?> patientList;

        public String getMedIsSigntrue() {
            return medIsSigntrue;
        }

        public void setMedIsSigntrue(String medIsSigntrue) {
            this.medIsSigntrue = medIsSigntrue;
        }

        /**
         * Returns the single MedicalBean held in the field medical, not a list. A tool that
         * derives property names from accessors sees "medicalList", while one that reads fields
         * sees "medical", so renaming either side changes what such a tool matches.
         */
        public MedicalBean getMedicalList() {
            return medical;
        }

        /**
         * Replaces the stored MedicalBean; passing null clears it, after which getMedicalList
         * returns null.
         */
        public void setMedicalList(MedicalBean medical) {
            this.medical = medical;
        }

        public BasepatientinfoBean getBasepatientinfo() {
            return basepatientinfo;
        }

        public void setBasepatientinfo(BasepatientinfoBean basepatientinfo) {
            this.basepatientinfo = basepatientinfo;
        }

        public String getDiagnoseText() {
            return diagnoseText;
        }

        public void setDiagnoseText(String diagnoseText) {
            this.diagnoseText = diagnoseText;
        }

        public TreatrecordBean getTreatrecord() {
            return treatrecord;
        }

        public void setTreatrecord(TreatrecordBean treatrecord) {
            this.treatrecord = treatrecord;
        }

        public DeptBean getDept() {
            return dept;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this bean. An
         * unset list reads as null, not as an empty list.
         */
        public List<DocrecipeslistWBean> getDocrecipeslist_w() {
            return docrecipeslist_w;
        }

        /**
         * Keeps the caller's reference rather than copying it, so later edits the caller makes to
         * that list show through getDocrecipeslist_w.
         */
        public void setDocrecipeslist_w(List<DocrecipeslistWBean> docrecipeslist_w) {
            this.docrecipeslist_w = docrecipeslist_w;
        }

        /**
         * Null, not empty, when never set, so loops over it need a null check first.
         */
        public List<DocrecipeslistCBean> getDocrecipeslist_c() {
            return docrecipeslist_c;
        }

        /**
         * Stores the reference as given; the element type fixes dose and dosepd as double for
         * every entry.
         */
        public void setDocrecipeslist_c(List<DocrecipeslistCBean> docrecipeslist_c) {
            this.docrecipeslist_c = docrecipeslist_c;
        }

        /**
         * Returns the live list or null; removing an entry through it removes it from this bean.
         */
        public List<CheckoutListBean> getCheckoutList() {
            return checkoutList;
        }

        public void setCheckoutList(List<CheckoutListBean> checkoutList) {
            this.checkoutList = checkoutList;
        }

        /**
         * Same contract as the other list getters: the stored reference, or null when unset.
         */
        public List<InspectionListBean> getInspectionList() {
            return inspectionList;
        }

        public void setInspectionList(List<InspectionListBean> inspectionList) {
            this.inspectionList = inspectionList;
        }

        /**
         * Typed List<?>, so each element reads as Object and add(x) does not compile for any x
         * other than null.
         */
        public List<?> getPatientList() {
            return patientList;
        }

        /**
         * Accepts a list of any element type, so a wrong element type only surfaces where elements
         * are cast on read.
         */
        public void setPatientList(List<?> patientList) {
            this.patientList = patientList;
        }

        /**
         * Seven String fields and no logic; each getter returns exactly what its setter last
         * stored, and null before the first set.
         */
        public static class MedicalBean {

            private String anamnese;
            private String assistPhysical;
            private String diagnosis;
            private String dispose;
            private String docRemark;
            /**
             * A separate copy from ResultValueBean's medIsSigntrue; this class never reads or
             * writes that field, so the two can hold different text.
             */
            private String medIsSigntrue;
            private String physical;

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

            public String getDiagnosis() {
                return diagnosis;
            }

            public void setDiagnosis(String diagnosis) {
                this.diagnosis = diagnosis;
            }

            public String getDispose() {
                return dispose;
            }

            public void setDispose(String dispose) {
                this.dispose = dispose;
            }
        }

        /**
         * All 33 fields are Strings, so dates, age, flags and identifiers arrive and leave as text
         * with no parsing or range checks. A malformed value is stored and returned unchanged.
         */
        public static class BasepatientinfoBean {

            private String archiveId;
            private String bloodType;
            private String cardType;
            private String contactAddress;
            /**
             * Kept as text. Two such values sort correctly as plain strings only if both use the
             * same fixed-width layout.
             */
            private String createTime;
            private String currCity;
            private String currDistrict;
            private String currProvince;
            private String ehrFlag;
            private String ehrPassword;
            private String ehrSalt;
            private String gender;
            private String identycode;
            /**
             * A String flag rather than a boolean, so tests compare it with equals against the
             * text received, and an absent value reads as null.
             */
            private String isRealName;
            private String lifeCycle;
            private String mainIndexId;
            private String mpid;
            private String nativePlace;
            /**
             * Stored separately from patientBirthday. Nothing here recomputes one from the other,
             * so the two can disagree if only one is updated.
             */
            private String patiAge;
            private String patiMarry;
            /**
             * Text only; no date parsing happens in this class, so an unparseable value is kept as
             * is.
             */
            private String patientBirthday;
            /**
             * Separate from userId and mainIndexId; no method links or checks these identifiers
             * against each other.
             */
            private String patientId;
            private String patientName;
            private String patientNation;
            private String patientOccupation;
            private String phoneNumber;
            private String photoUrl;
            private String socialSecType;
            private String type;
            private String updatePerson;
            private String updateTime;
            private String userId;
            private String ybCard;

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

            public String getPatiAge() {
                return patiAge;
            }

            public void setPatiAge(String patiAge) {
                this.patiAge = patiAge;
            }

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
         * Mixes 49 String fields with seven ints and two booleans. The primitives cannot be null,
         * so a missing value reads as 0 or false and cannot be told apart from a real 0 or false.
         */
        public static class TreatrecordBean {

            private String age;
            private String authtohealdoc;
            private String birthday;
            private String cellphone;
            private String clicktime;
            /**
             * Defaults to false, so a bean that never received this value looks the same as one
             * explicitly set to false.
             */
            private boolean doctorOnline;
            private String doctorname;
            private String edate;
            /**
             * Stored exactly as set and not derived from page and rows; see page below.
             */
            private int endRow;
            private String endtime;
            private String isDoctorTreatStatus;
            private String isPatiUpload;
            /**
             * Both iscoupon and iscouponName are Strings and neither is derived from the other, so
             * the text can disagree with the flag.
             */
            private String iscoupon;
            private String iscouponName;
            /**
             * An int that reads 0 when unset, so 0 has to serve both as "absent" and as a real
             * value.
             */
            private int isforbidden;
            /**
             * An int defaulting to 0, like isforbidden.
             */
            private int islocal;
            /**
             * An int held apart from the String ispayName; setting one does not update the other.
             */
            private int ispay;
            private String ispayName;
            private String lastTreatDate;
            /**
             * This start/end pair is two unrelated Strings; nothing checks that one precedes the
             * other or that either is a valid time.
             */
            private String lastTreatTime_E;
            private String lastTreatTime_S;
            private String linenum;
            private String order;
            private String orderEtime;
            private String orderStime;
            private String orderno;
            /**
             * Worked case: on a new object, after setPage(2) and setRows(10), getStartRow() and
             * getEndRow() still return 0, because nothing here derives them from page and rows.
             */
            private int page;
            private String pati_sex;
            /**
             * Defaults to false, with the same absent-versus-false ambiguity as doctorOnline.
             */
            private boolean patientOnline;
            private String patiid;
            private String patiname;
            private String patiorgid;
            private String phone;
            private String registertime;
            private String rid;
            /**
             * An int defaulting to 0; stored as set, with no check for negative values.
             */
            private int rows;
            private String sdate;
            private String sdid;
            private String sex;
            private String sort;
            /**
             * Independent of page and rows; code that needs an offset must compute and set it
             * itself.
             */
            private int startRow;
            private String starttime;
            private String status;
            private String statusArray;
            private String teamId;
            private String temp;
            private String trcode;
            /**
             * A count held as text, so totals need parsing first; adding two such Strings with +
             * concatenates them instead of summing.
             */
            private String treatCount;
            private String treatdepartmentid;
            private String treatdocotorid;
            /**
             * A fee held as text, so arithmetic on it must parse it first, for example with new
             * BigDecimal.
             */
            private String treatfee;
            private String treatid;
            private String treatorganizationid;
            private String treattime;
            /**
             * Like the lastTreatTime pair, these two Strings are not checked for order or format.
             */
            private String treattime_E;
            private String treattime_S;
            private String treatype;
            private String usid;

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
             * Returns 0 when page was never set.
             */
            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            /**
             * Returns 0 when rows was never set, so a caller dividing by it must guard against
             * zero.
             */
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

            public String getTreatype() {
                return treatype;
            }

            public void setTreatype(String treatype) {
                this.treatype = treatype;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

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
             * Returns 0 when never set; this int does not track ispayName.
             */
            public int getIspay() {
                return ispay;
            }

            public void setIspay(int ispay) {
                this.ispay = ispay;
            }

            public String getIsDoctorTreatStatus() {
                return isDoctorTreatStatus;
            }

            public void setIsDoctorTreatStatus(String isDoctorTreatStatus) {
                this.isDoctorTreatStatus = isDoctorTreatStatus;
            }

            /**
             * Returns the stored int, or 0 before the first set.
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
             * Returns the stored int, or 0 by default.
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
             * Uses the "is" prefix that JavaBeans allows for boolean getters, so the property is
             * named doctorOnline.
             */
            public boolean isDoctorOnline() {
                return doctorOnline;
            }

            public void setDoctorOnline(boolean doctorOnline) {
                this.doctorOnline = doctorOnline;
            }

            /**
             * Boolean getter with the "is" prefix; the property name is patientOnline, and it
             * reads false when unset.
             */
            public boolean isPatientOnline() {
                return patientOnline;
            }

            public void setPatientOnline(boolean patientOnline) {
                this.patientOnline = patientOnline;
            }

            public String getIsPatiUpload() {
                return isPatiUpload;
            }

            public void setIsPatiUpload(String isPatiUpload) {
                this.isPatiUpload = isPatiUpload;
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
         * Has 33 String fields, four int paging fields and one list. The ints read 0 when unset,
         * and the list's element type is the ProfessorListBean nested in
         * HealthDetail_list.DeptBean.
         */
        public static class DeptBean {

            private String address;
            private String alias;
            /**
             * A single String despite the List in its name; this class never splits or parses it.
             */
            private String asProfessorList;
            private String cliniaiType;
            /**
             * A plain String like asProfessorList, stored and returned unparsed.
             */
            private String commonList;
            private String createName;
            private String createTime;
            private String departId;
            private String deptCode;
            private String deptGuahaoRule;
            private String deptName;
            private String deptNotice;
            private String deptOrder;
            private String deptSchuleNotice;
            private String depttypeId;
            private String depttypename;
            private String directorName;
            private String directorPhone;
            /**
             * A plain String, not a collection; it has no link to professorList.
             */
            private String docList;
            /**
             * An int paging field that defaults to 0 and is never computed from page or rows.
             */
            private int endRow;
            private String hospital;
            private String hospitalId;
            /**
             * A plain String, stored as received.
             */
            private String importantList;
            private String innerDeptCode;
            private String innerhospitalid;
            private String isEnabled;
            private String lastUpdateTime;
            private String order;
            /**
             * Defaults to 0. Like the other paging ints it is stored as set, so setting it alone
             * leaves startRow and endRow at their old values.
             */
            private int page;
            private String parentId;
            private String partKeyWork;
            private String remark;
            private int rows;
            private String sexLimited;
            private String sort;
            private int startRow;
            private String updateorName;
            /**
             * The element type is HealthDetail_list.DeptBean.ProfessorListBean, so only instances
             * of that type can be added to this list.
             */
            private List<HealthDetail_list.DeptBean.ProfessorListBean> professorList;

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
             * Returns 0 until setPage is called.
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
             * Returns the stored list, not a copy, or null when unset.
             */
            public List<HealthDetail_list.DeptBean.ProfessorListBean> getProfessorList() {
                return professorList;
            }

            /**
             * Keeps the given reference; the caller's later edits to that list show through
             * getProfessorList.
             */
            public void setProfessorList(List<HealthDetail_list.DeptBean.ProfessorListBean> professorList) {
                this.professorList = professorList;
            }

            /**
             * All 58 fields are Strings with no logic, so counts, scores, costs and flags are text
             * and must be parsed before any numeric comparison.
             */
            public static class ProfessorListBean {

                private String age;
                private String backPhotoUrl;
                private String birthday;
                private String cityCode;
                private String countryCode;
                private String createTime;
                private String creator;
                private String currentValue;
                /**
                 * A separate field from deptId, with this spelling; setting one leaves the other
                 * untouched, so code must read the one the data actually fills.
                 */
                private String deaprtmentId;
                private String deptId;
                private String deptList;
                private String deptName;
                /**
                 * A cost held as text, so it cannot be summed or compared numerically without
                 * parsing.
                 */
                private String docCost;
                private String doctorCode;
                private String doctorId;
                private String doctorLevel;
                private String doctorName;
                private String doctorOrder;
                private String doctorTitle;
                private String doctorTreat;
                private String doctorline;
                private String doctorregister;
                private String famousDoctorFlag;
                /**
                 * Text, so sorting these Strings puts "10" before "9"; parse to a number to order
                 * by value.
                 */
                private String fansCount;
                private String firstLecense;
                private String frontPhotoUrl;
                /**
                 * Independent of hospitalId; nothing here copies one into the other.
                 */
                private String hosId;
                private String hospitalId;
                private String hospitalName;
                private String hostList;
                private String innerDoctorCode;
                /**
                 * A String, not a boolean, so checks compare its text and an absent value is null.
                 */
                private String isEnabled;
                private String isFamily;
                private String isPharmacist;
                private String lastUpdateTime;
                private String licenceApplyId;
                private String personPhotoUrl;
                private String photoUrl;
                private String practiceNumber;
                private String practiceUrl;
                /**
                 * Stored as text; nothing here checks the format or whether a date has passed.
                 */
                private String practiceValid;
                private String professionalRank;
                private String provinceCode;
                private String qualifyNumber;
                private String qualifyUrl;
                /**
                 * Unchecked text, like practiceValid.
                 */
                private String qualifyValid;
                private String recommendFlag;
                /**
                 * Not linked to registerCount; changing one does not adjust the other.
                 */
                private String regiNumberLeft;
                private String registerCount;
                private String regium;
                private String remark;
                /**
                 * Text, so comparing "4.5" with "10" as strings gives the wrong order; parse it
                 * first.
                 */
                private String score;
                private String sex;
                private String speciality;
                private String status;
                private String telephone;
                private String updateor;
                private String userId;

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

                public String getIsPharmacist() {
                    return isPharmacist;
                }

                public void setIsPharmacist(String isPharmacist) {
                    this.isPharmacist = isPharmacist;
                }
            }
        }

        /**
         * Has 29 scalar String fields that share names with DocrecipeslistCBean, CheckoutListBean
         * and InspectionListBean, plus docrecipesdetaillist and set, whose element types are
         * nested in HealthDetail_list.DocrecipeslistWBean.
         */
        public static class DocrecipeslistWBean {

            private String afterdecoctmwo;
            /**
             * A String. Like mediamount, it holds text that has to be parsed before any
             * arithmetic.
             */
            private String amount;
            private String beforedecoctmwo;
            private String createtime;
            private String decoctmedimwo_unit;
            private String departmentid;
            private String diagnosis;
            private String docotorid;
            /**
             * A String held apart from the docrecipesdetaillist list; nothing keeps the text and
             * the list in step.
             */
            private String docrecipesdetails;
            /**
             * A String here but a double in DocrecipeslistCBean, so moving a value between the two
             * classes needs a conversion.
             */
            private String dose;
            /**
             * A String; its counterpart in DocrecipeslistCBean is a double.
             */
            private String dosepd;
            private String examination;
            private String mediamount;
            private String medibusicode;
            private String organizationid;
            private String other;
            private String partsometimestaking;
            private String patiid;
            private String patiname;
            private String prescriptionstatus;
            private String purpose;
            private String recipecode;
            private String recipetext;
            private String recipetype;
            private String rid;
            private String summary;
            private String tcm_preparation_id;
            private String tcm_usage_id;
            private String treatreocrdid;
            /**
             * Typed by HealthDetail_list's nested DocrecipesdetaillistBean; null until set.
             */
            private List<HealthDetail_list.DocrecipeslistWBean.DocrecipesdetaillistBean> docrecipesdetaillist;
            /**
             * Typed by HealthDetail_list's nested SetBean; null until set and held separately from
             * docrecipesdetaillist.
             */
            private List<HealthDetail_list.DocrecipeslistWBean.SetBean> set;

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
             * Returns the live list or null; edits through it change this bean.
             */
            public List<HealthDetail_list.DocrecipeslistWBean.DocrecipesdetaillistBean> getDocrecipesdetaillist() {
                return docrecipesdetaillist;
            }

            public void setDocrecipesdetaillist(List<HealthDetail_list.DocrecipeslistWBean.DocrecipesdetaillistBean> docrecipesdetaillist) {
                this.docrecipesdetaillist = docrecipesdetaillist;
            }

            /**
             * Under JavaBeans naming, getSet and setSet form a property called "set".
             */
            public List<HealthDetail_list.DocrecipeslistWBean.SetBean> getSet() {
                return set;
            }

            /**
             * Stores the reference as given; passing null clears the list.
             */
            public void setSet(List<HealthDetail_list.DocrecipeslistWBean.SetBean> set) {
                this.set = set;
            }

            /**
             * Has 28 String fields and one int, daytime. oneself is declared after the accessors,
             * which Java permits because declaration order does not limit access from methods.
             */
            public static class DocrecipesdetaillistBean {

                private String advicename;
                private String chargeid;
                private String creatuser;
                private String doseunit;
                private String druguseroad;
                private String eachdose;
                private String execstate;
                private String frequency;
                private String groupno;
                private String isskintest;
                private String orderno;
                private String packunit;
                private String rdid;
                private String rid;
                private String sample;
                private String spec;
                private String totaldose;
                private String totalnumber;
                private String treatid;
                private String dose;
                /**
                 * Worked case: with price "2.5" and totalnumber "4", getTotalprice() still returns
                 * whatever setTotalprice stored, or null, because nothing here multiplies them.
                 */
                private String price;
                private String totalprice;
                /**
                 * An int here, but a String in the X, XX and XXX detail classes, so it reads 0
                 * when unset instead of null.
                 */
                private int daytime;
                private String polst;
                private String drippingspeed;//滴速
                private String creattime;//创建时间
                private String updatetime;
                private String updateuser;//修改医生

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
                 * Returns a primitive int, so no null check is needed, but 0 also stands for
                 * "never set".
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

                /**
                 * Reads oneself, which is declared at the bottom of this class.
                 */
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

                /**
                 * Declared after all the methods. Its position does not change behaviour, so it
                 * starts null like the other fields.
                 */
                private String oneself;
            }

            /**
             * Has the same 29 fields and types as DocrecipesdetaillistBean, including an int
             * daytime, so values copy between the two field by field without conversion.
             */
            public static class SetBean {

                private String advicename;
                private String chargeid;
                private String creatuser;
                private String doseunit;
                private String druguseroad;
                private String eachdose;
                private String execstate;
                private String frequency;
                private String groupno;
                private String isskintest;
                private String orderno;
                private String packunit;
                private String polst;
                private String rdid;
                private String rid;
                private String sample;
                private String spec;
                private String totaldose;
                private String totalnumber;
                private String treatid;
                private String dose;
                private String price;//单价
                private String totalprice;//总价
                /**
                 * An int that defaults to 0, matching DocrecipesdetaillistBean rather than the
                 * String daytime of the X, XX and XXX classes.
                 */
                private int daytime;
                private String drippingspeed;//滴速
                private String creattime;//创建时间
                private String updatetime;
                private String updateuser;//修改医生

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
                 * Returns 0 when never set.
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

                public String getTotalprice() {
                    return totalprice;
                }

                public void setTotalprice(String totalprice) {
                    this.totalprice = totalprice;
                }

                /**
                 * Declared after the methods, like oneself in DocrecipesdetaillistBean, and null
                 * until set.
                 */
                private String oneself;
            }
        }

        /**
         * Matches DocrecipeslistWBean field for field except that dose and dosepd are double. Its
         * two lists are typed by classes nested in HealthDetail_list.DocrecipeslistCBean.
         */
        public static class DocrecipeslistCBean {

            private String afterdecoctmwo;
            private String amount;
            private String beforedecoctmwo;
            private String createtime;
            private String decoctmedimwo_unit;
            private String departmentid;
            private String diagnosis;
            private String docotorid;
            private String docrecipesdetails;
            /**
             * A primitive double, so a new object reports 0.0 and an absent dose cannot be told
             * apart from a real zero.
             */
            private double dose;
            /**
             * A double defaulting to 0.0, with the same absent-versus-zero ambiguity as dose.
             */
            private double dosepd;
            private String examination;
            private String mediamount;
            private String medibusicode;
            private String organizationid;
            private String other;
            private String partsometimestaking;
            private String patiid;
            private String patiname;
            private String prescriptionstatus;
            private String purpose;
            private String recipecode;
            private String recipetext;
            private String recipetype;
            private String rid;
            private String summary;
            private String tcm_preparation_id;
            private String tcm_usage_id;
            private String treatreocrdid;
            private List<HealthDetail_list.DocrecipeslistCBean.DocrecipesdetaillistBeanX> docrecipesdetaillist;
            private List<HealthDetail_list.DocrecipeslistCBean.SetBeanX> set;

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
             * Returns a primitive double. Code that expects the String dose of the W variant must
             * convert, for example String.valueOf(1.5) gives "1.5".
             */
            public double getDose() {
                return dose;
            }

            /**
             * Takes a double, so text input must be parsed first; Double.parseDouble throws
             * NumberFormatException on non-numeric text.
             */
            public void setDose(double dose) {
                this.dose = dose;
            }

            /**
             * Returns 0.0 until set.
             */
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
             * Returns the live list or null, as in the other order classes.
             */
            public List<HealthDetail_list.DocrecipeslistCBean.DocrecipesdetaillistBeanX> getDocrecipesdetaillist() {
                return docrecipesdetaillist;
            }

            public void setDocrecipesdetaillist(List<HealthDetail_list.DocrecipeslistCBean.DocrecipesdetaillistBeanX> docrecipesdetaillist) {
                this.docrecipesdetaillist = docrecipesdetaillist;
            }

            public List<HealthDetail_list.DocrecipeslistCBean.SetBeanX> getSet() {
                return set;
            }

            public void setSet(List<HealthDetail_list.DocrecipeslistCBean.SetBeanX> set) {
                this.set = set;
            }

            /**
             * All 29 fields are Strings, including daytime, which is an int in the W detail
             * classes. Copying between them needs Integer.parseInt or String.valueOf.
             */
            public static class DocrecipesdetaillistBeanX {

                private String advicename;
                private String chargeid;
                private String creatuser;
                private String doseunit;
                private String druguseroad;
                private String eachdose;
                private String execstate;
                private String frequency;
                private String groupno;
                private String isskintest;
                private String orderno;
                private String packunit;
                private String rdid;
                private String rid;
                private String sample;
                private String spec;
                private String totaldose;
                private String totalnumber;
                private String treatid;
                private String dose;
                private String price;
                private String totalprice;
                /**
                 * A String, so an unset value reads as null rather than 0.
                 */
                private String daytime;
                private String polst;
                private String drippingspeed;//滴速
                private String creattime;//创建时间
                private String updatetime;
                private String updateuser;//修改医生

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
                 * Returns null when unset; parsing that null with Integer.parseInt throws, so
                 * check it first.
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

                public String getTotalprice() {
                    return totalprice;
                }

                public void setTotalprice(String totalprice) {
                    this.totalprice = totalprice;
                }

                /**
                 * Declared after the methods and null until set.
                 */
                private String oneself;
            }

            /**
             * Has the same 29 String fields as DocrecipesdetaillistBeanX, here with oneself
             * declared among the other fields.
             */
            public static class SetBeanX {

                private String advicename;
                private String chargeid;
                private String creatuser;
                private String doseunit;
                private String druguseroad;
                private String eachdose;
                private String execstate;
                private String frequency;
                private String groupno;
                private String isskintest;
                private String orderno;
                private String packunit;
                private String rdid;
                private String rid;
                private String sample;
                private String spec;
                private String totaldose;
                private String totalnumber;
                private String treatid;
                private String dose;
                private String price;
                private String totalprice;
                /**
                 * A String, like the daytime of DocrecipesdetaillistBeanX.
                 */
                private String daytime;
                private String polst;
                private String drippingspeed;
                private String creattime;
                private String updatetime;
                private String updateuser;
                private String oneself;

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
                 * Returns the stored text or null; no numeric conversion happens.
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

                public String getTotalprice() {
                    return totalprice;
                }

                public void setTotalprice(String totalprice) {
                    this.totalprice = totalprice;
                }
            }
        }

        /**
         * Has the same 29 scalar fields as DocrecipeslistWBean, all Strings including dose and
         * dosepd. Its two lists take element types nested in HealthDetail_list.CheckoutListBean.
         */
        public static class CheckoutListBean {

            private String afterdecoctmwo;
            private String amount;
            private String beforedecoctmwo;
            private String createtime;
            private String decoctmedimwo_unit;
            private String departmentid;
            private String diagnosis;
            private String docotorid;
            private String docrecipesdetails;
            /**
             * A String, as in DocrecipeslistWBean; only DocrecipeslistCBean stores dose as a
             * double.
             */
            private String dose;
            private String dosepd;
            private String examination;
            private String mediamount;
            private String medibusicode;
            private String organizationid;
            private String other;
            private String partsometimestaking;
            private String patiid;
            private String patiname;
            private String prescriptionstatus;
            private String purpose;
            private String recipecode;
            private String recipetext;
            private String recipetype;
            private String rid;
            private String summary;
            private String tcm_preparation_id;
            private String tcm_usage_id;
            private String treatreocrdid;
            /**
             * Typed by HealthDetail_list.CheckoutListBean's nested detail class; null until set.
             */
            private List<HealthDetail_list.CheckoutListBean.DocrecipesdetaillistBeanXX> docrecipesdetaillist;
            /**
             * Typed by HealthDetail_list.CheckoutListBean's nested set class; independent of
             * docrecipesdetaillist.
             */
            private List<HealthDetail_list.CheckoutListBean.SetBeanXX> set;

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
             * Returns the stored list itself, or null.
             */
            public List<HealthDetail_list.CheckoutListBean.DocrecipesdetaillistBeanXX> getDocrecipesdetaillist() {
                return docrecipesdetaillist;
            }

            public void setDocrecipesdetaillist(List<HealthDetail_list.CheckoutListBean.DocrecipesdetaillistBeanXX> docrecipesdetaillist) {
                this.docrecipesdetaillist = docrecipesdetaillist;
            }

            public List<HealthDetail_list.CheckoutListBean.SetBeanXX> getSet() {
                return set;
            }

            public void setSet(List<HealthDetail_list.CheckoutListBean.SetBeanXX> set) {
                this.set = set;
            }

            /**
             * The only detail or set class here whose execstate is an int; every other field,
             * daytime included, is a String.
             */
            public static class DocrecipesdetaillistBeanXX {

                private String advicename;
                private String chargeid;
                private String creatuser;
                private String doseunit;
                private String druguseroad;
                private String eachdose;
                /**
                 * An int defaulting to 0, so an absent state and a state of 0 look the same.
                 */
                private int execstate;
                private String frequency;
                private String groupno;
                private String isskintest;
                private String orderno;
                private String packunit;
                private String rdid;
                private String rid;
                private String sample;
                private String spec;
                private String totaldose;
                private String totalnumber;
                private String treatid;
                private String dose;
                private String price;
                private String totalprice;
                private String daytime;
                private String polst;
                private String drippingspeed;
                private String creattime;
                private String updatetime;
                private String updateuser;
                private String oneself;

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
                 * Returns text or null, unlike the int daytime of the W detail classes.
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

                /**
                 * Returns a primitive int, which is 0 on a new object before setExecstate is
                 * called.
                 */
                public int getExecstate() {
                    return execstate;
                }

                /**
                 * Takes an int, so a textual state from elsewhere must be parsed first;
                 * Integer.parseInt throws on non-numeric text.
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
             * All Strings, execstate included, so it differs from DocrecipesdetaillistBeanXX only
             * in that field's type.
             */
            public static class SetBeanXX {

                private String advicename;
                private String chargeid;
                private String creatuser;
                private String doseunit;
                private String druguseroad;
                private String eachdose;
                /**
                 * A String here, while the same field in DocrecipesdetaillistBeanXX is an int.
                 */
                private String execstate;
                private String frequency;
                private String groupno;
                private String isskintest;
                private String orderno;
                private String packunit;
                private String rdid;
                private String rid;
                private String sample;
                private String spec;
                private String totaldose;
                private String totalnumber;
                private String treatid;
                private String dose;
                private String price;
                private String totalprice;
                private String daytime;
                private String polst;
                private String drippingspeed;
                private String creattime;
                private String updatetime;
                private String updateuser;
                private String oneself;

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
                 * Returns the stored text or null.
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
         * Has the same field names and types as CheckoutListBean, all scalars as Strings. Its
         * lists take element types nested in HealthDetail_list.InspectionListBean.
         */
        public static class InspectionListBean {

            private String afterdecoctmwo;
            private String amount;
            private String beforedecoctmwo;
            private String createtime;
            private String decoctmedimwo_unit;
            private String departmentid;
            private String diagnosis;
            private String docotorid;
            private String docrecipesdetails;
            private String dose;
            private String dosepd;
            private String examination;
            private String mediamount;
            private String medibusicode;
            private String organizationid;
            private String other;
            private String partsometimestaking;
            private String patiid;
            private String patiname;
            private String prescriptionstatus;
            private String purpose;
            private String recipecode;
            private String recipetext;
            private String recipetype;
            private String rid;
            private String summary;
            private String tcm_preparation_id;
            private String tcm_usage_id;
            private String treatreocrdid;
            /**
             * Typed by HealthDetail_list.InspectionListBean's nested detail class; null until set.
             */
            private List<HealthDetail_list.InspectionListBean.DocrecipesdetaillistBeanXXX> docrecipesdetaillist;
            /**
             * Typed by HealthDetail_list.InspectionListBean's nested set class; null until set.
             */
            private List<HealthDetail_list.InspectionListBean.SetBeanXXX> set;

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
             * Returns the live list or null.
             */
            public List<HealthDetail_list.InspectionListBean.DocrecipesdetaillistBeanXXX> getDocrecipesdetaillist() {
                return docrecipesdetaillist;
            }

            public void setDocrecipesdetaillist(List<HealthDetail_list.InspectionListBean.DocrecipesdetaillistBeanXXX> docrecipesdetaillist) {
                this.docrecipesdetaillist = docrecipesdetaillist;
            }

            public List<HealthDetail_list.InspectionListBean.SetBeanXXX> getSet() {
                return set;
            }

            public void setSet(List<HealthDetail_list.InspectionListBean.SetBeanXXX> set) {
                this.set = set;
            }

            /**
             * All 29 fields are Strings, execstate and daytime included, so an unset field reads
             * as null.
             */
            public static class DocrecipesdetaillistBeanXXX {

                private String advicename;
                private String chargeid;
                private String creatuser;
                private String doseunit;
                private String druguseroad;
                private String eachdose;
                /**
                 * A String, unlike the int execstate in DocrecipesdetaillistBeanXX.
                 */
                private String execstate;
                private String frequency;
                private String groupno;
                private String isskintest;
                private String orderno;
                private String packunit;
                private String rdid;
                private String rid;
                private String sample;
                private String spec;
                private String totaldose;
                private String totalnumber;
                private String treatid;
                private String dose;
                private String price;
                private String totalprice;
                /**
                 * A String, so numeric use needs parsing and a null check.
                 */
                private String daytime;
                private String polst;
                private String drippingspeed;
                private String creattime;
                private String updatetime;
                private String updateuser;
                private String oneself;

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
                 * Returns the stored text with no conversion.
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
             * Has the same 29 String fields as DocrecipesdetaillistBeanXXX, so the two copy field
             * by field without conversion.
             */
            public static class SetBeanXXX {

                private String advicename;
                private String chargeid;
                private String creatuser;
                private String doseunit;
                private String druguseroad;
                private String eachdose;
                /**
                 * A String; like every field here it starts null.
                 */
                private String execstate;
                private String frequency;
                private String groupno;
                private String isskintest;
                private String orderno;
                private String packunit;
                private String rdid;
                private String rid;
                private String sample;
                private String spec;
                private String totaldose;
                private String totalnumber;
                private String treatid;
                private String dose;
                private String price;
                private String totalprice;
                private String daytime;
                private String polst;
                private String drippingspeed;
                private String creattime;
                private String updatetime;
                private String updateuser;
                private String oneself;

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
                 * Returns the stored text or null.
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
                 * Returns whatever setTotalprice stored; nothing here computes it from price and
                 * totalnumber.
                 */
                public String getTotalprice() {
                    return totalprice;
                }

                public void setTotalprice(String totalprice) {
                    this.totalprice = totalprice;
                }
            }
        }
    }
}
