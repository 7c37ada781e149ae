/*
 * Holds one record of twenty-one obj-prefixed values with plain getters and setters and no other
 * logic. All but one are strings; objIsOvertime is an int. Nothing is parsed, validated or
 * converted, so each getter returns exactly what its setter last stored, or null (0 for the int)
 * when never set.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

/**
 * Extends BaseResponse; each field has one getter and one setter with matching names.
 */
public class DocSuiFangChuZhiResponse extends BaseResponse {

    /**
     * Identifiers, names and codes are kept as strings, so comparing them needs equals rather than
     * ==.
     */
    private String objId;
    private String objOrderNo;
    private String objPatiName;
    private String objNick;
    /**
     * objFee is a String, so any arithmetic on it needs parsing by the caller; no numeric check
     * happens here.
     */
    private String objFee;
    private String objStatus;
    /**
     * The time fields objStartTime, objEndTime, objTreadTime and objEdate are plain strings with
     * no format enforced here, so ordering them needs parsing first.
     */
    private String objStartTime;
    private String objEndTime;
    private String objTreadTime;
    private String objPhotoUrl;
    private String objPatiSex;
    private String objThirdCode;
    private String objPatiUserId;
    private String objPatiAge;
    /**
     * objIsFuZhen and objBinLiIsSign are strings, while objIsOvertime is an int, so the two kinds
     * must be compared in different ways.
     */
    private String objIsFuZhen;
    private String objChuFangCode;
    private String objBinLiIsSign;
    /**
     * objIsOvertime is a primitive int. It defaults to 0 and can never be null, so an unset value
     * cannot be told apart from a stored 0.
     */
    private int objIsOvertime;
    private String objEdate;
    private String objCountry;
    private String objRegiType;
    /**
     * The getter and setter pairs follow in field order, and each only reads or writes its own
     * field.
     */
    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjOrderNo() {
        return objOrderNo;
    }

    public void setObjOrderNo(String objOrderNo) {
        this.objOrderNo = objOrderNo;
    }

    public String getObjPatiName() {
        return objPatiName;
    }

    public void setObjPatiName(String objPatiName) {
        this.objPatiName = objPatiName;
    }

    public String getObjNick() {
        return objNick;
    }

    public void setObjNick(String objNick) {
        this.objNick = objNick;
    }

    public String getObjFee() {
        return objFee;
    }

    public void setObjFee(String objFee) {
        this.objFee = objFee;
    }

    public String getObjStatus() {
        return objStatus;
    }

    public void setObjStatus(String objStatus) {
        this.objStatus = objStatus;
    }

    public String getObjStartTime() {
        return objStartTime;
    }

    public void setObjStartTime(String objStartTime) {
        this.objStartTime = objStartTime;
    }

    public String getObjEndTime() {
        return objEndTime;
    }

    public void setObjEndTime(String objEndTime) {
        this.objEndTime = objEndTime;
    }

    public String getObjTreadTime() {
        return objTreadTime;
    }

    public void setObjTreadTime(String objTreadTime) {
        this.objTreadTime = objTreadTime;
    }

    public String getObjPhotoUrl() {
        return objPhotoUrl;
    }

    public void setObjPhotoUrl(String objPhotoUrl) {
        this.objPhotoUrl = objPhotoUrl;
    }

    public String getObjPatiSex() {
        return objPatiSex;
    }

    public void setObjPatiSex(String objPatiSex) {
        this.objPatiSex = objPatiSex;
    }

    public String getObjThirdCode() {
        return objThirdCode;
    }

    public void setObjThirdCode(String objThirdCode) {
        this.objThirdCode = objThirdCode;
    }

    public String getObjPatiUserId() {
        return objPatiUserId;
    }

    public void setObjPatiUserId(String objPatiUserId) {
        this.objPatiUserId = objPatiUserId;
    }

    public String getObjPatiAge() {
        return objPatiAge;
    }

    public void setObjPatiAge(String objPatiAge) {
        this.objPatiAge = objPatiAge;
    }

    public String getObjIsFuZhen() {
        return objIsFuZhen;
    }

    public void setObjIsFuZhen(String objIsFuZhen) {
        this.objIsFuZhen = objIsFuZhen;
    }

    public String getObjChuFangCode() {
        return objChuFangCode;
    }

    public void setObjChuFangCode(String objChuFangCode) {
        this.objChuFangCode = objChuFangCode;
    }

    public String getObjBinLiIsSign() {
        return objBinLiIsSign;
    }

    public void setObjBinLiIsSign(String objBinLiIsSign) {
        this.objBinLiIsSign = objBinLiIsSign;
    }

    public int getObjIsOvertime() {
        return objIsOvertime;
    }

    /**
     * Takes an int, so passing a boxed Integer that is null throws NullPointerException on
     * unboxing before this setter runs.
     */
    public void setObjIsOvertime(int objIsOvertime) {
        this.objIsOvertime = objIsOvertime;
    }

    public String getObjEdate() {
        return objEdate;
    }

    public void setObjEdate(String objEdate) {
        this.objEdate = objEdate;
    }

    public String getObjCountry() {
        return objCountry;
    }

    public void setObjCountry(String objCountry) {
        this.objCountry = objCountry;
    }

    public String getObjRegiType() {
        return objRegiType;
    }

    public void setObjRegiType(String objRegiType) {
        this.objRegiType = objRegiType;
    }
}
