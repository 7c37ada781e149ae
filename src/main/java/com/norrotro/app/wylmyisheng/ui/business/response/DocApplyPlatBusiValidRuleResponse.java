/*
 * Holds the JSON response returned both by the business rule check and by the business apply call
 * in BusinessApplicationPresenter. It carries no logic: each field has a plain getter and setter
 * that return or store the value unchanged, so absent fields read as null. Fields declared as
 * Object keep whatever value deserialization produced, so callers must check the runtime type
 * before casting.
 */
package com.norrotro.app.wylmyisheng.ui.business.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Unlike UserPlatBusiApplyInfoResponse, no getter here replaces null with an empty string.
 */
public class DocApplyPlatBusiValidRuleResponse  extends BaseResponse {

    /**
     * The String business fields describe the business being applied for; nothing here checks them
     * for presence or format.
     */
    private String businessId;
    private String businessName;
    private String businessRemark;
    private String businessLogo;
    private String businessType;
    /**
     * businessCbbCode is the same kind of code the presenter sends as cbbCode when loading apply
     * info.
     */
    private String businessCbbCode;
    /**
     * applyType and auditState are Object here, but String in UserPlatBusiApplyInfoResponse, so
     * values cannot be copied between the two classes without conversion.
     */
    private Object applyType;
    private Object auditState;
    private Object orderNo;
    /**
     * auditType is a String here, but an Object in UserPlatBusiApplyInfoResponse.
     */
    private String auditType;
    private Object userId;
    private Object userType;
    /**
     * createTime and the audit times are Object, so no date type or format is assumed.
     */
    private Object createTime;
    /**
     * The first and second auditor id and name fields are separate Object values; nothing ties an
     * id to its name.
     */
    private Object auditorId;
    private Object auditorName;
    private Object secondAuditorId;
    private Object secondAuditorName;
    private Object auditTime;
    private Object secondAuditTime;
    private Object rejectReason;
    /**
     * businessAuditType is a String, separate from auditType; the class does not relate the two.
     */
    private String businessAuditType;
    private Object id;
    /**
     * businessIsEnabled is a String here, but an Object in UserPlatBusiApplyInfoResponse.
     */
    private String businessIsEnabled;
    private Object msgLanguage;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessCbbCode() {
        return businessCbbCode;
    }

    public void setBusinessCbbCode(String businessCbbCode) {
        this.businessCbbCode = businessCbbCode;
    }

    /**
     * Returns the raw deserialized value, which may be null or of any type.
     */
    public Object getApplyType() {
        return applyType;
    }

    public void setApplyType(Object applyType) {
        this.applyType = applyType;
    }

    /**
     * As with applyType, callers must check the runtime type of this Object before use.
     */
    public Object getAuditState() {
        return auditState;
    }

    public void setAuditState(Object auditState) {
        this.auditState = auditState;
    }

    public Object getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(Object auditorId) {
        this.auditorId = auditorId;
    }

    public Object getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(Object auditorName) {
        this.auditorName = auditorName;
    }

    public Object getSecondAuditorId() {
        return secondAuditorId;
    }

    public void setSecondAuditorId(Object secondAuditorId) {
        this.secondAuditorId = secondAuditorId;
    }

    public Object getSecondAuditorName() {
        return secondAuditorName;
    }

    public void setSecondAuditorName(Object secondAuditorName) {
        this.secondAuditorName = secondAuditorName;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public Object getSecondAuditTime() {
        return secondAuditTime;
    }

    public void setSecondAuditTime(Object secondAuditTime) {
        this.secondAuditTime = secondAuditTime;
    }

    /**
     * rejectReason is an Object and may be null; it is returned unchanged.
     */
    public Object getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(Object rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getBusinessAuditType() {
        return businessAuditType;
    }

    public void setBusinessAuditType(String businessAuditType) {
        this.businessAuditType = businessAuditType;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getBusinessIsEnabled() {
        return businessIsEnabled;
    }

    public void setBusinessIsEnabled(String businessIsEnabled) {
        this.businessIsEnabled = businessIsEnabled;
    }

    /**
     * The last field, msgLanguage, is an Object with no default; it reads null if the response
     * omitted it.
     */
    public Object getMsgLanguage() {
        return msgLanguage;
    }

    public void setMsgLanguage(Object msgLanguage) {
        this.msgLanguage = msgLanguage;
    }
}
