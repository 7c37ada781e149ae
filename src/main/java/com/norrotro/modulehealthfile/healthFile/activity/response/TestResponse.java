/*
 * Holds a paged list result: a total count plus a list of ResultBean rows, each a flat set of
 * string, int, double and long properties. It extends BaseResponse, so its inherited members
 * travel with the count and the list. Both levels are plain getter and setter pairs with no logic.
 * Nothing relates total to the size of result, so the two can differ; a caller wanting the number
 * of rows actually present should use result.size(). Primitive fields read as 0 and object fields
 * as null until set.
 */
package com.norrotro.modulehealthfile.healthFile.activity.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class TestResponse extends BaseResponse {

    /**
     * A primitive int, so an unset total reads as 0 rather than null and can't be told apart from
     * a real count of zero.
     */
    private int total;
    /**
     * May be null if never set. getResult returns the same list object that was passed to
     * setResult, so a change a caller makes to it is seen by every holder of this response.
     */
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A static nested class, so rows can be created on their own without an outer TestResponse
     * instance.
     */
    public static class ResultBean {

        /**
         * page, rows, startRow and endRow are carried on every row as independent ints. No method
         * here computes one from another; for example, startRow and endRow are not derived from
         * page and rows.
         */
        private int page;
        private int rows;
        private int endRow;
        private int startRow;
        private String rid;
        private String treatorganizationid;
        private String usid;
        private String patiid;
        private String patiname;
        private String treattime;
        private String status;
        private String starttime;
        private String orderno;
        private String sDate;
        /**
         * authtohealdoc, treatype, isforbidden and ispay are ints, not booleans. Any integer can
         * be stored in them, and an unset value reads as 0.
         */
        private int authtohealdoc;
        private String trcode;
        private String registertime;
        private int treatype;
        /**
         * A double, so a fee is held as binary floating point. Adding fees can give results like
         * 0.30000000000000004 for 0.1 plus 0.2 instead of an exact 0.3.
         */
        private double treatfee;
        private String createtime;
        private int isforbidden;
        private int ispay;
        private String regiType;
        private String childStatus;
        private String patLastEnterTime;
        private String docLastEnterTime;
        private String age;
        private String thirdCode;
        /**
         * A long, unlike the other time-related fields here, which are Strings. This class sets
         * and checks no unit for it.
         */
        private long waitTime;
        private String breakAppiontmentAfter;
        private String cbbCode;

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

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        /**
         * Under JavaBeans introspection, getSDate and setSDate describe a property named SDate,
         * while the field is named sDate. A tool that maps by accessor and one that maps by field
         * therefore see different names for the same value.
         */
        public String getSDate() {
            return sDate;
        }

        public void setSDate(String sDate) {
            this.sDate = sDate;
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

        public String getPatLastEnterTime() {
            return patLastEnterTime;
        }

        public void setPatLastEnterTime(String patLastEnterTime) {
            this.patLastEnterTime = patLastEnterTime;
        }

        public String getDocLastEnterTime() {
            return docLastEnterTime;
        }

        public void setDocLastEnterTime(String docLastEnterTime) {
            this.docLastEnterTime = docLastEnterTime;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public String getBreakAppiontmentAfter() {
            return breakAppiontmentAfter;
        }

        public void setBreakAppiontmentAfter(String breakAppiontmentAfter) {
            this.breakAppiontmentAfter = breakAppiontmentAfter;
        }

        public String getCbbCode() {
            return cbbCode;
        }

        public void setCbbCode(String cbbCode) {
            this.cbbCode = cbbCode;
        }
    }
}
