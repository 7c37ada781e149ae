/*
 * Holds a list response in which each record describes one treatment entry. A record has
 * identifiers for itself, the patient, user, doctor, department and organization, plus patient
 * details, fee values, an order number, several times and integer fields. Types are mixed: most
 * values are strings, the order number and the treatment time are longs, the fee is a double, and
 * four fields are ints. Accessors only read and write fields; none converts between the string
 * times and the long one, or between the two fee fields.
 */
package com.norrotro.app.wylmyisheng.http.model;

import java.util.List;

public class FindDoctrTreatrecordFourModel extends BaseModel {

    /**
     * Null until set; the getter returns the same list, not a copy.
     */
    private List<ResultValueBean> resultValue;

    public List<ResultValueBean> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ResultValueBean> resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * One entry of the list: 29 fields, each with a plain getter and setter, declared in a
     * different order from the accessors below.
     */
    public static class ResultValueBean {
        private String createtime;
        private String doctorname;
        /**
         * isforbidden and ispay are ints, so an unset value reads 0, the same as an explicit 0.
         */
        private int isforbidden;
        private int ispay;
        /**
         * There are two fee fields of different types: netReceiptFee is a string while treatfee is
         * a double, and neither is computed from the other.
         */
        private String netReceiptFee;
        private String nick;
        /**
         * Kept as a long, so it holds values up to about 9.2e18; an unset order number reads 0.
         */
        private long orderno;
        private String patiid;
        private String patiname;
        private String patisex;
        private String photoUrl;
        private String rid;
        private String sdid;
        private String starttime;
        private String status;
        private String treatdepartmentid;
        private String treatdocotorid;
        private double treatfee;
        private String treatid;
        private String treatorganizationid;
        /**
         * treattime is the only time kept as a long; createtime, starttime, endtime and
         * registertime are strings, and nothing converts between them.
         */
        private long treattime;
        /**
         * treatype is an int with no range check; any integer is accepted.
         */
        private int treatype;
        private String usid;
        private String patibirthday;
        private String trcode;
        private int authtohealdoc;
        private String endtime;
        private String registertime;
        /**
         * The accessors are getSDate and setSDate; java.beans introspection turns these into the
         * property name SDate, because it keeps a name unchanged when its first two letters are
         * upper case, while tools matching by field name see sDate.
         */
        private String sDate;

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

        public long getTreattime() {
            return treattime;
        }

        public void setTreattime(long treattime) {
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

        public long getOrderno() {
            return orderno;
        }

        public void setOrderno(long orderno) {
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

        /**
         * Returned as a double, so decimal amounts may not be exact in binary; any rounding is
         * left to callers.
         */
        public double getTreatfee() {
            return treatfee;
        }

        public void setTreatfee(double treatfee) {
            this.treatfee = treatfee;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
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

        public String getNetReceiptFee() {
            return netReceiptFee;
        }

        public void setNetReceiptFee(String netReceiptFee) {
            this.netReceiptFee = netReceiptFee;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSDate() {
            return sDate;
        }

        public void setSDate(String sDate) {
            this.sDate = sDate;
        }
    }
}
