/*
 * Describes one hospital as a mutable bean extending the library BaseResponse, with a flat list of
 * fields and a getter and setter for each. The fields mix String, Object and two int values,
 * isEnabled and hospitalOrder. Setters store their argument unchanged and getters return it
 * unchanged, with no validation, defaulting or cross-field logic. Unset String and Object fields
 * read back as null, while the two int fields read back as 0.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Nothing ties the fields together: changing cityId, areaId or provinceId does not touch address
 * or any other field, so callers keep related values consistent themselves.
 */
public class GetHospitalByPCAResponse extends BaseResponse {

    /**
     * The hospital's own identifier is a String, while parentId and hospitalGroupId are Object and
     * must be type-checked before use.
     */
    private String hospitalId;
    private Object bankName;
    private Object accountName;
    private Object accountNumber;
    private Object busRoute;
    private String address;
    private String areaId;
    private String country;
    private String cityId;
    private Object classCode;
    /**
     * corporatePhone (Object) and corporatephone (String, declared a little further down) are
     * separate fields that differ only in letter case; each has its own getter and setter, and
     * writing one leaves the other unchanged.
     */
    private Object corporatePhone;
    private String corporationName;
    private String corporatephone;
    /**
     * createTime and updateTime are kept as String, while regiBeginTime and regiEndTime are
     * Object; no parsing happens here, so any date format is passed through as stored.
     */
    private String createTime;
    private String creator;
    private Object doctorDutyMode;
    private String email;
    private Object fax;
    private String hospitalLevel;
    private Object innerHospCode;
    /**
     * A primitive int, so it can never be null: a value that was never set cannot be told apart
     * from an explicit 0.
     */
    private int isEnabled;
    private Object hostLevel;
    /**
     * localX and localY are Object, so nothing here guarantees a numeric type; a caller doing
     * arithmetic must check and convert the value first.
     */
    private Object localX;
    private Object localY;
    private String organizationCode;
    private String hospitalName;
    private Object parentId;
    private Object photoUrl;
    private Object postalCode;
    private String principalName;
    private String principalPhone;
    private Object propertyCode;
    private Object regiBeginTime;
    private Object regiEndTime;
    private String shortName;
    private Object sourceMode;
    private Object street;
    private String telNumber;
    private String updateTime;
    private String updateor;
    private Object webUrl;
    /**
     * Also a primitive int that defaults to 0; when hospitals are compared by this value, every
     * record that never had it set shares order 0.
     */
    private int hospitalOrder;
    private Object hospitalNotice;
    private Object hospitalGuahaoRule;
    private Object hisserviceurl;
    private Object outcustacctid;
    private Object outcustname;
    private Object payMethods;
    private Object payment;
    private Object unitSpell;
    private String unitClass;
    private String remark;
    private Object skuserid;
    private String alias;
    private String isaudit;
    private Object accessUrl;
    private Object hospitalGroupId;
    /**
     * provinceId is a String like cityId and areaId, so the three region identifiers can be
     * compared directly with equals, unlike the Object fields.
     */
    private String provinceId;

    public String getHospitalId() {
        return hospitalId;
    }

    /**
     * Accepts null and empty strings alike; no check is made that the id is present.
     */
    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public Object getAccountName() {
        return accountName;
    }

    public void setAccountName(Object accountName) {
        this.accountName = accountName;
    }

    public Object getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(Object accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Object getBusRoute() {
        return busRoute;
    }

    public void setBusRoute(Object busRoute) {
        this.busRoute = busRoute;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Object getClassCode() {
        return classCode;
    }

    public void setClassCode(Object classCode) {
        this.classCode = classCode;
    }

    /**
     * Returns the Object-typed field; the String variant with the lower-case p is read through
     * getCorporatephone instead.
     */
    public Object getCorporatePhone() {
        return corporatePhone;
    }

    public void setCorporatePhone(Object corporatePhone) {
        this.corporatePhone = corporatePhone;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    /**
     * Reads only the String field; a value stored through setCorporatePhone is not visible here.
     */
    public String getCorporatephone() {
        return corporatephone;
    }

    public void setCorporatephone(String corporatephone) {
        this.corporatephone = corporatephone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Object getDoctorDutyMode() {
        return doctorDutyMode;
    }

    public void setDoctorDutyMode(Object doctorDutyMode) {
        this.doctorDutyMode = doctorDutyMode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Object getFax() {
        return fax;
    }

    public void setFax(Object fax) {
        this.fax = fax;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public Object getInnerHospCode() {
        return innerHospCode;
    }

    public void setInnerHospCode(Object innerHospCode) {
        this.innerHospCode = innerHospCode;
    }

    /**
     * Returns 0 both for a record explicitly set to 0 and for one never set, since the int field
     * starts at 0.
     */
    public int getIsEnabled() {
        return isEnabled;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced.
     */
    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Object getHostLevel() {
        return hostLevel;
    }

    public void setHostLevel(Object hostLevel) {
        this.hostLevel = hostLevel;
    }

    /**
     * Returns whatever object was stored, possibly null; cast only after an instanceof check.
     */
    public Object getLocalX() {
        return localX;
    }

    public void setLocalX(Object localX) {
        this.localX = localX;
    }

    public Object getLocalY() {
        return localY;
    }

    public void setLocalY(Object localY) {
        this.localY = localY;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    /**
     * Returns null if unset; there is no fallback to shortName or alias.
     */
    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public Object getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(Object photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Object getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(Object postalCode) {
        this.postalCode = postalCode;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getPrincipalPhone() {
        return principalPhone;
    }

    public void setPrincipalPhone(String principalPhone) {
        this.principalPhone = principalPhone;
    }

    public Object getPropertyCode() {
        return propertyCode;
    }

    public void setPropertyCode(Object propertyCode) {
        this.propertyCode = propertyCode;
    }

    /**
     * Unlike createTime, this is Object, so it cannot be used as a String without a check.
     */
    public Object getRegiBeginTime() {
        return regiBeginTime;
    }

    public void setRegiBeginTime(Object regiBeginTime) {
        this.regiBeginTime = regiBeginTime;
    }

    public Object getRegiEndTime() {
        return regiEndTime;
    }

    public void setRegiEndTime(Object regiEndTime) {
        this.regiEndTime = regiEndTime;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Object getSourceMode() {
        return sourceMode;
    }

    public void setSourceMode(Object sourceMode) {
        this.sourceMode = sourceMode;
    }

    public Object getStreet() {
        return street;
    }

    public void setStreet(Object street) {
        this.street = street;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateor() {
        return updateor;
    }

    public void setUpdateor(String updateor) {
        this.updateor = updateor;
    }

    public Object getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(Object webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Returns 0 when never set, so ordering by this value groups unset records with any explicitly
     * zero ones.
     */
    public int getHospitalOrder() {
        return hospitalOrder;
    }

    /**
     * Stores any int, with no bounds check and no uniqueness check across hospitals.
     */
    public void setHospitalOrder(int hospitalOrder) {
        this.hospitalOrder = hospitalOrder;
    }

    public Object getHospitalNotice() {
        return hospitalNotice;
    }

    public void setHospitalNotice(Object hospitalNotice) {
        this.hospitalNotice = hospitalNotice;
    }

    public Object getHospitalGuahaoRule() {
        return hospitalGuahaoRule;
    }

    public void setHospitalGuahaoRule(Object hospitalGuahaoRule) {
        this.hospitalGuahaoRule = hospitalGuahaoRule;
    }

    public Object getHisserviceurl() {
        return hisserviceurl;
    }

    public void setHisserviceurl(Object hisserviceurl) {
        this.hisserviceurl = hisserviceurl;
    }

    public Object getOutcustacctid() {
        return outcustacctid;
    }

    public void setOutcustacctid(Object outcustacctid) {
        this.outcustacctid = outcustacctid;
    }

    public Object getOutcustname() {
        return outcustname;
    }

    public void setOutcustname(Object outcustname) {
        this.outcustname = outcustname;
    }

    /**
     * payMethods and payment are separate Object fields with independent setters; setting one does
     * not update the other.
     */
    public Object getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(Object payMethods) {
        this.payMethods = payMethods;
    }

    public Object getPayment() {
        return payment;
    }

    public void setPayment(Object payment) {
        this.payment = payment;
    }

    public Object getUnitSpell() {
        return unitSpell;
    }

    public void setUnitSpell(Object unitSpell) {
        this.unitSpell = unitSpell;
    }

    public String getUnitClass() {
        return unitClass;
    }

    public void setUnitClass(String unitClass) {
        this.unitClass = unitClass;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getSkuserid() {
        return skuserid;
    }

    public void setSkuserid(Object skuserid) {
        this.skuserid = skuserid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * isaudit is a String, unlike the int isEnabled, so compare its text rather than a numeric
     * value.
     */
    public String getIsaudit() {
        return isaudit;
    }

    public void setIsaudit(String isaudit) {
        this.isaudit = isaudit;
    }

    public Object getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(Object accessUrl) {
        this.accessUrl = accessUrl;
    }

    /**
     * Returns the stored Object as is; no type is guaranteed.
     */
    public Object getHospitalGroupId() {
        return hospitalGroupId;
    }

    public void setHospitalGroupId(Object hospitalGroupId) {
        this.hospitalGroupId = hospitalGroupId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Like every other setter here, it just overwrites the field, so a second call keeps only the
     * newer value.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
