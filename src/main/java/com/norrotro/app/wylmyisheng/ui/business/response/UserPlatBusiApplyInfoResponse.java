/*
 * Holds one entry of the list returned by getUserPlatBusiApplyInfoList, describing a business and
 * its apply and audit state for a user. Most fields have a plain getter and setter.
 * getBusinessType and getAuditState return an empty string instead of null, so callers can compare
 * them without a null check. Every other getter returns the stored value as is, and fields
 * declared as Object keep whatever value deserialization produced.
 */
package com.norrotro.app.wylmyisheng.ui.business.response;

import com.norrotro.libbase.base.BaseResponse;

public class UserPlatBusiApplyInfoResponse extends BaseResponse {

    /**
     * The String business fields come straight from the response with no defaults, except
     * businessType.
     */
    private String businessId;
    private String businessName;
    private String businessRemark;
    private String businessLogo;
    private String businessType;
    private String businessCbbCode;
    /**
     * applyType and auditState are Strings here, but Objects in DocApplyPlatBusiValidRuleResponse.
     */
    private String applyType;
    private String auditState;
    private Object orderNo;
    /**
     * auditType is an Object here, while DocApplyPlatBusiValidRuleResponse types it as a String.
     */
    private Object auditType;
    private Object userId;
    private Object userType;
    private Object createTime;
    private Object auditorId;
    private Object auditorName;
    private Object secondAuditorId;
    private Object secondAuditorName;
    private Object auditTime;
    /**
     * secondAuditTime is the only audit time typed String; auditTime stays Object.
     */
    private String secondAuditTime;
    private Object rejectReason;
    private String businessAuditType;
    private Object id;
    /**
     * businessIsEnabled is an Object here, unlike the String in DocApplyPlatBusiValidRuleResponse.
     */
    private Object businessIsEnabled;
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

    /**
     * Null is mapped to "", so a missing businessType reads as an empty string; a stored "" reads
     * the same way.
     */
    public String getBusinessType() {
        return businessType == null ? "" : businessType;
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
     * applyType has no default and can return null, unlike auditState below.
     */
    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    /**
     * Null is mapped to "" in the same way as businessType, so absent and empty audit states look
     * identical to callers.
     */
    public String getAuditState() {
        return auditState == null ? "" : auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public Object getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    public Object getAuditType() {
        return auditType;
    }

    public void setAuditType(Object auditType) {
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

    /**
     * Returns null when absent; no empty-string default is applied.
     */
    public String getSecondAuditTime() {
        return secondAuditTime;
    }

    public void setSecondAuditTime(String secondAuditTime) {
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

    public Object getBusinessIsEnabled() {
        return businessIsEnabled;
    }

    public void setBusinessIsEnabled(Object businessIsEnabled) {
        this.businessIsEnabled = businessIsEnabled;
    }

    /**
     * The last field, msgLanguage, is returned raw and may be null.
     */
    public Object getMsgLanguage() {
        return msgLanguage;
    }

    public void setMsgLanguage(Object msgLanguage) {
        this.msgLanguage = msgLanguage;
    }
}
