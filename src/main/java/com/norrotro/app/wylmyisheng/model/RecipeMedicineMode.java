/*
 * Wraps a response of resultCode, resultMsg and a resultValue, which holds a result list plus a
 * total count, and exposes it through XDroidMvp's IModel interface. Only getErrorCode reads a
 * field; getErrorMsg returns null and the three boolean checks return false whatever the fields
 * hold. The message and any error state therefore have to be read from getResultCode and
 * getResultMsg directly. ResultBean is one medicine entry, and it and ResultValueBean implement
 * Serializable.
 */
package com.norrotro.app.wylmyisheng.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so a new instance has resultCode, resultValue and resultMsg all null
 * until the setters run.
 */
public class RecipeMedicineMode implements IModel {

    private String resultCode;
    private ResultValueBean resultValue;
    private String resultMsg;

    /**
     * Returns the same field as getResultCode, so both getters change together when setResultCode
     * is called.
     */
    @Override
    public String getErrorCode() {
        return resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public ResultValueBean getResultValue() {
        return resultValue;
    }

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
     * Returns null even when resultMsg is set: after setResultMsg("x") this still returns null,
     * while getResultMsg returns "x".
     */
    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * Returns false for any field values, including a null resultCode.
     */
    @Override
    public boolean isAuthError() {
        return false;
    }

    /**
     * Also fixed at false, whatever resultCode holds.
     */
    @Override
    public boolean isBizError() {
        return false;
    }

    /**
     * Returns false even when resultValue is null, so getResultValue still needs a null check
     * before its list is read.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Pairs a page of results with total. total is a separate int that nothing here derives from
     * or checks against result.size(), and it reads 0 when never set.
     */
    public static class ResultValueBean implements Serializable {

        private List<ResultBean> result;
        private int total;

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
         * One medicine entry; every String getter returns its field as stored except getMedispec,
         * which maps null to "".
         */
        public static class ResultBean implements Serializable {

            private String medichemid;
            private String medicode;
            private String mediname;
            /**
             * warename, validity, wubi, orgname, price and medisource are typed Object, so their
             * values have no fixed type. price, for example, cannot be read as a number without an
             * instanceof test first.
             */
            private Object warename;
            private String medispec;
            private String mediform;
            private String meditypeid;
            private String meditypename;
            /**
             * medicatalogid, antibiotic, isforbidden and isRx are ints that read 0 when unset, so
             * a missing value cannot be told apart from a stored 0.
             */
            private int medicatalogid;
            private String medicatalogname;
            private int antibiotic;
            private String authnumber;
            private Object validity;
            private String producer;
            private Object wubi;
            private String pinyin;
            private String wareNamePy;
            private String doseunit;
            private String dosefactor;
            private String otpapack;
            private String otpaunit;
            private String calcunit;
            private Object orgname;
            private String nhOrgid;
            private Object price;
            private Object medisource;
            private String mediid;
            private int isforbidden;
            private int isRx;

            public String getMedichemid() {
                return medichemid;
            }

            public void setMedichemid(String medichemid) {
                this.medichemid = medichemid;
            }

            public String getMedicode() {
                return medicode;
            }

            public void setMedicode(String medicode) {
                this.medicode = medicode;
            }

            public String getMediname() {
                return mediname;
            }

            public void setMediname(String mediname) {
                this.mediname = mediname;
            }

            public Object getWarename() {
                return warename;
            }

            public void setWarename(Object warename) {
                this.warename = warename;
            }

            /**
             * A null medispec comes back as "", so it can be appended to display text without a
             * null check.
             */
            public String getMedispec() {
                return medispec == null ? "":medispec;
            }

            public void setMedispec(String medispec) {
                this.medispec = medispec;
            }

            public String getMediform() {
                return mediform;
            }

            public void setMediform(String mediform) {
                this.mediform = mediform;
            }

            public String getMeditypeid() {
                return meditypeid;
            }

            public void setMeditypeid(String meditypeid) {
                this.meditypeid = meditypeid;
            }

            public String getMeditypename() {
                return meditypename;
            }

            public void setMeditypename(String meditypename) {
                this.meditypename = meditypename;
            }

            public int getMedicatalogid() {
                return medicatalogid;
            }

            public void setMedicatalogid(int medicatalogid) {
                this.medicatalogid = medicatalogid;
            }

            public String getMedicatalogname() {
                return medicatalogname;
            }

            public void setMedicatalogname(String medicatalogname) {
                this.medicatalogname = medicatalogname;
            }

            public int getAntibiotic() {
                return antibiotic;
            }

            public void setAntibiotic(int antibiotic) {
                this.antibiotic = antibiotic;
            }

            public String getAuthnumber() {
                return authnumber;
            }

            public void setAuthnumber(String authnumber) {
                this.authnumber = authnumber;
            }

            public Object getValidity() {
                return validity;
            }

            public void setValidity(Object validity) {
                this.validity = validity;
            }

            public String getProducer() {
                return producer;
            }

            public void setProducer(String producer) {
                this.producer = producer;
            }

            public Object getWubi() {
                return wubi;
            }

            public void setWubi(Object wubi) {
                this.wubi = wubi;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getWareNamePy() {
                return wareNamePy;
            }

            public void setWareNamePy(String wareNamePy) {
                this.wareNamePy = wareNamePy;
            }

            public String getDoseunit() {
                return doseunit;
            }

            public void setDoseunit(String doseunit) {
                this.doseunit = doseunit;
            }

            public String getDosefactor() {
                return dosefactor;
            }

            public void setDosefactor(String dosefactor) {
                this.dosefactor = dosefactor;
            }

            public String getOtpapack() {
                return otpapack;
            }

            public void setOtpapack(String otpapack) {
                this.otpapack = otpapack;
            }

            public String getOtpaunit() {
                return otpaunit;
            }

            public void setOtpaunit(String otpaunit) {
                this.otpaunit = otpaunit;
            }

            public String getCalcunit() {
                return calcunit;
            }

            public void setCalcunit(String calcunit) {
                this.calcunit = calcunit;
            }

            public Object getOrgname() {
                return orgname;
            }

            public void setOrgname(Object orgname) {
                this.orgname = orgname;
            }

            public String getNhOrgid() {
                return nhOrgid;
            }

            public void setNhOrgid(String nhOrgid) {
                this.nhOrgid = nhOrgid;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public Object getMedisource() {
                return medisource;
            }

            public void setMedisource(Object medisource) {
                this.medisource = medisource;
            }

            public String getMediid() {
                return mediid;
            }

            public void setMediid(String mediid) {
                this.mediid = mediid;
            }

            public int getIsforbidden() {
                return isforbidden;
            }

            public void setIsforbidden(int isforbidden) {
                this.isforbidden = isforbidden;
            }

            public int getIsRx() {
                return isRx;
            }

            public void setIsRx(int isRx) {
                this.isRx = isRx;
            }
        }
    }
}
