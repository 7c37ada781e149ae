/*
 * Holds one share record along with the totals and organisation fields attached to it, as plain
 * fields with getters and setters. ShareOneAdapter reads only four of them to build a row: phone
 * number, patient name, create time and acquired score. getPatientName is the only accessor with
 * logic: it turns a null name into an empty string. Every other getter returns its field
 * unchanged, so unset Strings and Objects come back null, ints as 0 and doubles as 0.0.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

public class DetailResultResponse extends BaseResponse {
    /**
     * Typed as String, while several other ids in this class are typed Object.
     */
    private String patientId;
    private String patientName;
    private String phoneNumber;
    private String createTime;
    /**
     * This field and the other Object-typed fields below accept any value; a caller has to check
     * the runtime type before casting.
     */
    private Object userType;
    private String userId;
    private String shareSource;
    private String shareNode;
    /**
     * A String, not a number, so ShareOneAdapter concatenates it into its label as given: "12"
     * gives "+12分".
     */
    private String acquireScore;
    private Object userRelationId;
    /**
     * Together with the next two fields, a plain int count whose unset value is 0. The code does
     * not check that the patient and doctor counts add up to this total.
     */
    private int shareUserCount;
    private int sharePatientUserCount;
    private int shareDoctorUserCount;
    private Object shareIntegralCount;
    private Object hasMakeScore;
    private Object effectScore;
    private Object projectsCount;
    /**
     * Typed Object here, while CustomerMoneyResponse stores a field with the same name as a
     * double, so the two classes cannot share this value without a conversion.
     */
    private Object orderMoneySum;
    /**
     * This field and the next three match fields in CustomerMoneyResponse by name and type
     * (double), so their values can be copied across directly.
     */
    private double royaltyAmountSum;
    private double usedRoyalty;
    private double cashWithdrawal;
    private double currentAllBalance;
    private Object orgId;
    private Object orgType;
    private Object orgCode;
    private Object orgName;
    private Object orgCreateTime;
    private Object orgUserStatus;
    private Object doctorName;
    private Object doctorPhone;
    private Object doctorId;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * Maps null to "" so that a row bound by ShareOneAdapter shows an empty name; a name of "Li"
     * passes through unchanged.
     */
    public String getPatientName() {
        return patientName==null?"":patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Unlike getPatientName, this getter returns null as it is.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShareSource() {
        return shareSource;
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }

    public String getShareNode() {
        return shareNode;
    }

    public void setShareNode(String shareNode) {
        this.shareNode = shareNode;
    }

    public String getAcquireScore() {
        return acquireScore;
    }

    public void setAcquireScore(String acquireScore) {
        this.acquireScore = acquireScore;
    }

    public Object getUserRelationId() {
        return userRelationId;
    }

    public void setUserRelationId(Object userRelationId) {
        this.userRelationId = userRelationId;
    }

    public int getShareUserCount() {
        return shareUserCount;
    }

    public void setShareUserCount(int shareUserCount) {
        this.shareUserCount = shareUserCount;
    }

    public int getSharePatientUserCount() {
        return sharePatientUserCount;
    }

    public void setSharePatientUserCount(int sharePatientUserCount) {
        this.sharePatientUserCount = sharePatientUserCount;
    }

    public int getShareDoctorUserCount() {
        return shareDoctorUserCount;
    }

    public void setShareDoctorUserCount(int shareDoctorUserCount) {
        this.shareDoctorUserCount = shareDoctorUserCount;
    }

    public Object getShareIntegralCount() {
        return shareIntegralCount;
    }

    public void setShareIntegralCount(Object shareIntegralCount) {
        this.shareIntegralCount = shareIntegralCount;
    }

    public Object getHasMakeScore() {
        return hasMakeScore;
    }

    public void setHasMakeScore(Object hasMakeScore) {
        this.hasMakeScore = hasMakeScore;
    }

    public Object getEffectScore() {
        return effectScore;
    }

    public void setEffectScore(Object effectScore) {
        this.effectScore = effectScore;
    }

    public Object getProjectsCount() {
        return projectsCount;
    }

    public void setProjectsCount(Object projectsCount) {
        this.projectsCount = projectsCount;
    }

    public Object getOrderMoneySum() {
        return orderMoneySum;
    }

    public void setOrderMoneySum(Object orderMoneySum) {
        this.orderMoneySum = orderMoneySum;
    }

    public double getRoyaltyAmountSum() {
        return royaltyAmountSum;
    }

    public void setRoyaltyAmountSum(double royaltyAmountSum) {
        this.royaltyAmountSum = royaltyAmountSum;
    }

    public double getUsedRoyalty() {
        return usedRoyalty;
    }

    public void setUsedRoyalty(double usedRoyalty) {
        this.usedRoyalty = usedRoyalty;
    }

    public double getCashWithdrawal() {
        return cashWithdrawal;
    }

    public void setCashWithdrawal(double cashWithdrawal) {
        this.cashWithdrawal = cashWithdrawal;
    }

    public double getCurrentAllBalance() {
        return currentAllBalance;
    }

    public void setCurrentAllBalance(double currentAllBalance) {
        this.currentAllBalance = currentAllBalance;
    }

    public Object getOrgId() {
        return orgId;
    }

    public void setOrgId(Object orgId) {
        this.orgId = orgId;
    }

    public Object getOrgType() {
        return orgType;
    }

    public void setOrgType(Object orgType) {
        this.orgType = orgType;
    }

    public Object getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(Object orgCode) {
        this.orgCode = orgCode;
    }

    public Object getOrgName() {
        return orgName;
    }

    public void setOrgName(Object orgName) {
        this.orgName = orgName;
    }

    public Object getOrgCreateTime() {
        return orgCreateTime;
    }

    public void setOrgCreateTime(Object orgCreateTime) {
        this.orgCreateTime = orgCreateTime;
    }

    public Object getOrgUserStatus() {
        return orgUserStatus;
    }

    public void setOrgUserStatus(Object orgUserStatus) {
        this.orgUserStatus = orgUserStatus;
    }

    public Object getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(Object doctorName) {
        this.doctorName = doctorName;
    }

    public Object getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(Object doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public Object getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Object doctorId) {
        this.doctorId = doctorId;
    }
}
