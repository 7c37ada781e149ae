/*
 * Holds the fields of one simple-clinic order record, together with paging values, as plain
 * properties with one getter and one setter each. Every accessor returns or stores its field
 * unchanged except getAge, which maps a null age to an empty string. Times, dates, ids and most
 * status values are kept as Strings with no parsing or validation here. Counts, flags and the fee
 * use primitive types that read zero when never set.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.response;

import com.norrotro.libbase.base.BaseResponse;

public class SimpleClinicResponse extends BaseResponse{

    /**
     * Paging values; as ints they read 0 when not set, so a 0 cannot be told apart from a missing
     * value.
     */
    private int page;
    private int rows;
    private int endRow;
    private int startRow;
    /**
     * The fields from rid to patiid are Strings kept exactly as given and null when not set,
     * unlike the int fields above.
     */
    private String rid;
    private String treatorganizationid;
    private String treatdepartmentid;
    private String usid;
    private String userId;
    private String patiid;
    private String patiname;
    /**
     * treattime, starttime, endtime, registertime, createtime and patibirthday are held as text;
     * any date parsing or formatting is left to callers.
     */
    private String treattime;
    private String status;
    private String starttime;
    private String endtime;
    private String orderno;
    private String sdid;
    /**
     * authtohealdoc, treatype, isforbidden and ispay are ints that default to 0, while iscoupon,
     * status and childStatus are Strings that default to null, so callers must compare them
     * differently.
     */
    private int authtohealdoc;
    private String trcode;
    private String patibirthday;
    private String patisex;
    private String registertime;
    private int treatype;
    private String treatid;
    /**
     * treatfee is a double, so amounts carry binary floating-point rounding; for example, summing
     * 0.1 and 0.2 gives 0.30000000000000004.
     */
    private double treatfee;
    private String createtime;
    private int isforbidden;
    private int ispay;
    private String iscoupon;
    private String regiType;
    private String childStatus;
    private String thirdCode;
    /**
     * waitTime is a long; this class gives it no unit and applies no conversion.
     */
    private long waitTime;
    private String patPhotoUrl;
    /**
     * age is a String of its own and is not derived from patibirthday; nothing here computes one
     * from the other.
     */
    private String age;

    public int getPage() {
        return page;
    }

    /**
     * Setters store values without range checks, so a negative page or rows value is kept as
     * given.
     */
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

    public String getUsid() {
        return usid;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public int getAuthtohealdoc() {
        return authtohealdoc;
    }

    public void setAuthtohealdoc(int authtohealdoc) {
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

    public int getTreatype() {
        return treatype;
    }

    public void setTreatype(int treatype) {
        this.treatype = treatype;
    }

    public String getTreatid() {
        return treatid;
    }

    public void setTreatid(String treatid) {
        this.treatid = treatid;
    }

    public double getTreatfee() {
        return treatfee;
    }

    public void setTreatfee(double treatfee) {
        this.treatfee = treatfee;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIsforbidden() {
        return isforbidden;
    }

    public void setIsforbidden(int isforbidden) {
        this.isforbidden = isforbidden;
    }

    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public String getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(String iscoupon) {
        this.iscoupon = iscoupon;
    }

    public String getRegiType() {
        return regiType;
    }

    public void setRegiType(String regiType) {
        this.regiType = regiType;
    }

    public String getChildStatus() {
        return childStatus;
    }

    public void setChildStatus(String childStatus) {
        this.childStatus = childStatus;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public String getPatPhotoUrl() {
        return patPhotoUrl;
    }

    public void setPatPhotoUrl(String patPhotoUrl) {
        this.patPhotoUrl = patPhotoUrl;
    }

    /**
     * Returns "" when age was never set or was set to null, e.g. setAge(null) followed by getAge()
     * gives "", so callers can display it without a null check; the other String getters can still
     * return null.
     */
    public String getAge() {
        return age == null ? "" : age;
    }

    /**
     * Stores null as given; the substitution happens only on read, in getAge.
     */
    public void setAge(String age) {
        this.age = age;
    }
}
