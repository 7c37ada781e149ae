/*
 * Holds a list response whose records carry ids, an order number, patient name and nickname, fee,
 * status, three time strings, a photo URL, sex, a list of codes, a signing value and an overtime
 * flag. Every value is a string except the int objIsOvertime and the string list objChuFangCode.
 * Only getObjOrderNo substitutes a default, giving "" in place of null; every other getter returns
 * the field as stored.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.util.List;

public class FindDoctrTreatrecordThreeModel extends BaseModel {

    /**
     * Null until set; returned by reference.
     */
    private List<ResultValueBean> resultValue;

    public List<ResultValueBean> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ResultValueBean> resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Static nested record type; its accessor pairs cover all fifteen fields.
     */
    public static class ResultValueBean {
        private String objCountry;
        //是否爽约过号，1爽约过号0否
        private int objIsOvertime;
        private String objId;
        private String objOrderNo;
        private String objPatiName;
        private String objNick;
        /**
         * The fee is kept as a string here, unlike the double treatfee in
         * FindDoctrTreatrecordFourModel, so arithmetic on it needs parsing first.
         */
        private String objFee;
        private String objStatus;
        private String objStartTime;
        private String objEndTime;
        /**
         * objTreadTime is a separate string from objStartTime and objEndTime; nothing ties the
         * three together.
         */
        private String objTreadTime;
        private String objPhotoUrl;
        private String objPatiSex;
        /**
         * A list rather than a single code; null until set, and the getter returns the stored list
         * itself.
         */
        private List<String> objChuFangCode;
        /**
         * A string, not a boolean, so it holds whatever text it is given; no check is made here.
         */
        private String objBinLiIsSign;

        public String getObjId() {
            return objId;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        /**
         * Turns a missing order number into "", so callers can use string methods without a null
         * check, but they cannot tell a missing number from an explicitly empty one.
         */
        public String getObjOrderNo() {
            return objOrderNo == null ? "" : objOrderNo;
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

        public List<String> getObjChuFangCode() {
            return objChuFangCode;
        }

        public void setObjChuFangCode(List<String> objChuFangCode) {
            this.objChuFangCode = objChuFangCode;
        }

        public String getObjBinLiIsSign() {
            return objBinLiIsSign;
        }

        public void setObjBinLiIsSign(String objBinLiIsSign) {
            this.objBinLiIsSign = objBinLiIsSign;
        }

        /**
         * An unset value reads 0, which the field's comment treats as the not-overtime case, so a
         * missing value looks like a definite no.
         */
        public int getObjIsOvertime() {
            return objIsOvertime;
        }

        public void setObjIsOvertime(int objIsOvertime) {
            this.objIsOvertime = objIsOvertime;
        }

        public String getObjCountry() {
            return objCountry;
        }

        public void setObjCountry(String objCountry) {
            this.objCountry = objCountry;
        }
    }
}
