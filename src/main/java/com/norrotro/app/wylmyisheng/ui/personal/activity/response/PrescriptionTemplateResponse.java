/*
 * Plain data holder for one prescription template: a header with id, name and type, plus two
 * medicine lists, one of Western-style lines and one of Chinese-style lines, each modelled by its
 * own nested class. Every field is read and written only through getter and setter pairs that do
 * no checking, so values stay exactly as set and unset references stay null. The template also
 * carries a boolean isCheck flag of its own, kept apart from either list.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

public class PrescriptionTemplateResponse extends BaseResponse{

    private String presId;
    private String presName;
    private String presType;
    /**
     * Null until set, because no empty list is created here, so callers that iterate it must check
     * for null first.
     */
    private List<WesternMedicineVosBean> westernMedicineVos;
    /**
     * Follows the same null rule as the Western list; the two lists are set independently, so a
     * template can carry either kind, both, or neither.
     */
    private List<ChineseMedicineVosBean> chineseMedicineVos;
    /**
     * Defaults to false. Under JavaBeans naming, the accessors isCheck() and setCheck() describe a
     * property called check while the field is named isCheck, so tools that map by field name and
     * tools that map by accessor use different keys.
     */
    private boolean isCheck;

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public String getPresName() {
        return presName;
    }

    public void setPresName(String presName) {
        this.presName = presName;
    }

    public String getPresType() {
        return presType;
    }

    public void setPresType(String presType) {
        this.presType = presType;
    }

    public List<WesternMedicineVosBean> getWesternMedicineVos() {
        return westernMedicineVos;
    }

    public void setWesternMedicineVos(List<WesternMedicineVosBean> westernMedicineVos) {
        this.westernMedicineVos = westernMedicineVos;
    }

    public List<ChineseMedicineVosBean> getChineseMedicineVos() {
        return chineseMedicineVos;
    }

    public void setChineseMedicineVos(List<ChineseMedicineVosBean> chineseMedicineVos) {
        this.chineseMedicineVos = chineseMedicineVos;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * One Western-style medicine line in a template. Doses and units are kept as strings, so any
     * arithmetic on eachdose or totaldose needs parsing by the caller; only daytime is numeric.
     */
    public static class WesternMedicineVosBean extends BaseResponse{

        private String advicename;
        private String eachdose;
        private String totaldose;
        private String doseunit;
        /**
         * Primitive int, so it reads 0 when never set rather than null, and 0 cannot be told apart
         * from a missing value.
         */
        private int daytime;
        private String frequency;
        private String treatid;
        private String druguseroad;
        private String polst;
        private String packunit;
        private String spec;
        private String wmId;
        /**
         * Kept as text like the ids above; if lines are ordered by it with String comparison, "10"
         * comes before "9".
         */
        private String orderNo;
        //频次名称
        private String frequencyName;
        //给药途径名称
        private String druguseroadName;

        public String getWmId() {
            return wmId;
        }

        public void setWmId(String wmId) {
            this.wmId = wmId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAdvicename() {
            return advicename;
        }

        public void setAdvicename(String advicename) {
            this.advicename = advicename;
        }

        public String getEachdose() {
            return eachdose;
        }

        public void setEachdose(String eachdose) {
            this.eachdose = eachdose;
        }

        public String getTotaldose() {
            return totaldose;
        }

        public void setTotaldose(String totaldose) {
            this.totaldose = totaldose;
        }

        public String getDoseunit() {
            return doseunit;
        }

        public void setDoseunit(String doseunit) {
            this.doseunit = doseunit;
        }

        public int getDaytime() {
            return daytime;
        }

        public void setDaytime(int daytime) {
            this.daytime = daytime;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getTreatid() {
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
        }

        public String getDruguseroad() {
            return druguseroad;
        }

        public void setDruguseroad(String druguseroad) {
            this.druguseroad = druguseroad;
        }

        public String getPolst() {
            return polst;
        }

        public void setPolst(String polst) {
            this.polst = polst;
        }

        public String getPackunit() {
            return packunit;
        }

        public void setPackunit(String packunit) {
            this.packunit = packunit;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getFrequencyName() {
            return frequencyName;
        }

        public void setFrequencyName(String frequencyName) {
            this.frequencyName = frequencyName;
        }

        public String getDruguseroadName() {
            return druguseroadName;
        }

        public void setDruguseroadName(String druguseroadName) {
            this.druguseroadName = druguseroadName;
        }
    }

    /**
     * One Chinese-style medicine line. It has fewer fields than the Western line, with no
     * per-dose, unit, frequency or route values, and it uses its own cmId in place of wmId.
     */
    public static class ChineseMedicineVosBean extends BaseResponse{

        private String advicename;
        private String cmId;
        private String orderNo;
        private String totaldose;
        private String treatid;
        /**
         * Typed Object here, unlike the String field of the same name in the Western line, so the
         * getter can return any type and callers must check it with instanceof before casting.
         */
        private Object polst;
        private String packunit;
        /**
         * Also Object, so code shared between the two line kinds cannot treat spec or polst as a
         * String without a check.
         */
        private Object spec;

        public String getCmId() {
            return cmId;
        }

        public void setCmId(String cmId) {
            this.cmId = cmId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAdvicename() {
            return advicename;
        }

        public void setAdvicename(String advicename) {
            this.advicename = advicename;
        }

        public String getTotaldose() {
            return totaldose;
        }

        public void setTotaldose(String totaldose) {
            this.totaldose = totaldose;
        }

        public String getTreatid() {
            return treatid;
        }

        public void setTreatid(String treatid) {
            this.treatid = treatid;
        }

        public Object getPolst() {
            return polst;
        }

        public void setPolst(Object polst) {
            this.polst = polst;
        }

        public String getPackunit() {
            return packunit;
        }

        public void setPackunit(String packunit) {
            this.packunit = packunit;
        }

        public Object getSpec() {
            return spec;
        }

        public void setSpec(Object spec) {
            this.spec = spec;
        }

    }
}
