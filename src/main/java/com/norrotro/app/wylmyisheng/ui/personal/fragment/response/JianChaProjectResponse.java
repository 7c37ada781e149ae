/*
 * Holds the response for one exam detail screen: prescription header values such as doctor, date,
 * code, type and two flag strings, plus two item lists that both use the nested bean type. It is a
 * plain data holder with no logic beyond its accessors. Several getters turn a null field into an
 * empty string, so text views can show them directly. The others, including the two list getters,
 * pass null through, so callers must check those before use.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * 检查详情
 */
public class JianChaProjectResponse extends BaseResponse {

    private String rid;
    private String presId;
    private String doctorId;
    private String doctorName;
    private String createDate;
    private String presCode;
    private String presType;
    private String isVaild;
    private String isSignaTrue;
    /**
     * Both lists use the same JianChaProjectDescVosBean element type, so one adapter or loop can
     * handle either list. Either list may be null if it was never set.
     */
    private List<JianChaProjectDescVosBean> jianChaProjectDescVos;
    private List<JianChaProjectDescVosBean> jianYanProjectDescVos;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        // Returns "" instead of null, so setText never shows the word "null" for a missing name.
        // getCreateDate and getPresCode use the same rule.
        return doctorName == null ? "" : doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPresCode() {
        return presCode == null ? "" : presCode;
    }

    public void setPresCode(String presCode) {
        this.presCode = presCode;
    }

    public String getPresType() {
        return presType;
    }

    public void setPresType(String presType) {
        this.presType = presType;
    }

    public String getIsVaild() {
        return isVaild;
    }

    public void setIsVaild(String isVaild) {
        this.isVaild = isVaild;
    }

    public String getIsSignaTrue() {
        return isSignaTrue;
    }

    public void setIsSignaTrue(String isSignaTrue) {
        this.isSignaTrue = isSignaTrue;
    }

    public List<JianChaProjectDescVosBean> getJianChaProjectDescVos() {
        return jianChaProjectDescVos;
    }

    public void setJianChaProjectDescVos(List<JianChaProjectDescVosBean> jianChaProjectDescVos) {
        this.jianChaProjectDescVos = jianChaProjectDescVos;
    }

    public List<JianChaProjectDescVosBean> getJianYanProjectDescVos() {
        return jianYanProjectDescVos;
    }

    public void setJianYanProjectDescVos(List<JianChaProjectDescVosBean> jianYanProjectDescVos) {
        this.jianYanProjectDescVos = jianYanProjectDescVos;
    }

    /**
     * One item of either list. It carries the same kind of identifiers and text fields for both
     * lists, plus a local sign flag. It extends BaseResponse like the outer class.
     */
    public static class JianChaProjectDescVosBean extends BaseResponse{

        private String wmId;
        private String orderNo;
        private String advicename;
        private String totaldose;
        private String treatid;
        private String treatnewid;
        private String packunit;
        private String sample;
        /**
         * Starts false for every new item and changes only through setSign. The setter and getter
         * drop the "is" prefix (setSign and isSign), so any binding that matches property names
         * sees a property called "sign".
         */
        private boolean isSign = false; //是否已经签名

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
            // Null becomes "", as with totaldose and sample. The id, order and unit getters return
            // null unchanged.
            return advicename == null ? "" : advicename;
        }

        public void setAdvicename(String advicename) {
            this.advicename = advicename;
        }

        public String getTotaldose() {
            return totaldose == null ? "" : totaldose;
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

        public String getTreatnewid() {
            return treatnewid;
        }

        public void setTreatnewid(String treatnewid) {
            this.treatnewid = treatnewid;
        }

        public String getPackunit() {
            return packunit;
        }

        public void setPackunit(String packunit) {
            this.packunit = packunit;
        }

        public String getSample() {
            return sample == null ? "" : sample;
        }

        public void setSample(String sample) {
            this.sample = sample;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }
    }
}
