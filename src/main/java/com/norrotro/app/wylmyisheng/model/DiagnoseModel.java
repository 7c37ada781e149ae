/*
 * Models the response of a diagnosis request: a result code and message wrapped around a
 * ResultValueBean that carries an isSignaTrue string plus a west list and a chinese list of
 * DiagnosisListBean entries. Through the IModel methods it reports its own outcome. isBizError
 * compares resultCode with NetworkRequestCode.NETWORK_REQUEST_OK_CODE, getErrorCode and
 * getErrorMsg hand back resultCode and resultMsg unchanged, and the auth and null checks are fixed
 * at false. All three classes implement Serializable, and every field is a plain String or a list
 * reached through its getter and setter.
 */
package com.norrotro.app.wylmyisheng.model;

import cn.droidlover.xdroidmvp.net.IModel;
import com.norrotro.libbase.code.NetworkRequestCode;

import java.io.Serializable;
import java.util.List;

public class DiagnoseModel implements IModel, Serializable {

    private String resultCode;
    private ResultValueBean resultValue;
    private String resultMsg;

    @Override
    public boolean isBizError() {
        // equals is called on the constant, so a null resultCode makes equals return false and
        // counts as a business error rather than throwing a NullPointerException. Only an exact,
        // case-sensitive match with the OK code counts as success.
        return !NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(resultCode);
    }

    @Override
    public String getErrorMsg() {
        return resultMsg;
    }

    @Override
    public String getErrorCode() {
        return resultCode;
    }

    @Override
    public boolean isAuthError() {
        // Fixed at false, so this model never reports any resultCode value as an auth failure.
        return false;
    }

    @Override
    public boolean isNull() {
        // Fixed at false even when resultValue is null, so code that reads getResultValue after a
        // success must still check for null itself.
        return false;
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
     * Payload of the response. Both getters return the stored list itself, so changing a returned
     * list changes this bean, and either list is null until set.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Held as a String rather than a boolean, and this class neither restricts nor parses its
         * value.
         */
        private String isSignaTrue;
        private List<DiagnosisListBean> westDiagnosisList;
        private List<DiagnosisListBean> chineseDiagnosisList;

        public String getIsSignaTrue() {
            return isSignaTrue;
        }

        public void setIsSignaTrue(String isSignaTrue) {
            this.isSignaTrue = isSignaTrue;
        }

        public List<DiagnosisListBean> getWestDiagnosisList() {
            return westDiagnosisList;
        }

        public void setWestDiagnosisList(List<DiagnosisListBean> westDiagnosisList) {
            this.westDiagnosisList = westDiagnosisList;
        }

        public List<DiagnosisListBean> getChineseDiagnosisList() {
            return chineseDiagnosisList;
        }

        public void setChineseDiagnosisList(List<DiagnosisListBean> chineseDiagnosisList) {
            this.chineseDiagnosisList = chineseDiagnosisList;
        }

        /**
         * One diagnosis entry, and the same class fills both the west and the chinese lists. The
         * getters for remark, height, weight, animalh, heartbeat, pulse, sz_mmHg and ss_mmHg turn
         * null into an empty string, so they always return a non-null String. Every other getter
         * returns its field as stored and may give null.
         */
        public static class DiagnosisListBean implements Serializable{

            private String diagId;
            private String rid;
            private String diagCode;
            private String diagName;
            private String diagDoctor;
            private String remark;
            private String isconfirm;
            private String diatype;
            private String height;
            private String weight;
            private String animalh;
            private String heartbeat;
            private String pulse;
            private String sz_mmHg;
            private String ss_mmHg;
            private String chineseDiag;
            private String chineseDiagCode;
            private String temRemark;

            public String getDiagId() {
                return diagId;
            }

            public void setDiagId(String diagId) {
                this.diagId = diagId;
            }

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getDiagCode() {
                return diagCode;
            }

            public void setDiagCode(String diagCode) {
                this.diagCode = diagCode;
            }

            public String getDiagName() {
                return diagName;
            }

            public void setDiagName(String diagName) {
                this.diagName = diagName;
            }

            public String getDiagDoctor() {
                return diagDoctor;
            }

            public void setDiagDoctor(String diagDoctor) {
                this.diagDoctor = diagDoctor;
            }

            public String getRemark() {
                // Example: after setRemark(null) the field is null but this returns "", and after
                // setRemark("a") it returns "a"; the setter itself never converts anything.
                return remark == null ? "":remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIsconfirm() {
                return isconfirm;
            }

            public void setIsconfirm(String isconfirm) {
                this.isconfirm = isconfirm;
            }

            public String getDiatype() {
                return diatype;
            }

            public void setDiatype(String diatype) {
                this.diatype = diatype;
            }

            public String getHeight() {
                return height == null ? "":height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWeight() {
                return weight == null ? "":weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getAnimalh() {
                return animalh == null ? "":animalh;
            }

            public void setAnimalh(String animalh) {
                this.animalh = animalh;
            }

            public String getHeartbeat() {
                return heartbeat == null ? "":heartbeat;
            }

            public void setHeartbeat(String heartbeat) {
                this.heartbeat = heartbeat;
            }

            public String getPulse() {
                return pulse == null ? "":pulse;
            }

            public void setPulse(String pulse) {
                this.pulse = pulse;
            }

            public String getSz_mmHg() {
                return sz_mmHg == null ? "":sz_mmHg;
            }

            public void setSz_mmHg(String sz_mmHg) {
                this.sz_mmHg = sz_mmHg;
            }

            public String getSs_mmHg() {
                return ss_mmHg == null ? "":ss_mmHg;
            }

            public void setSs_mmHg(String ss_mmHg) {
                this.ss_mmHg = ss_mmHg;
            }

            public String getChineseDiag() {
                return chineseDiag;
            }

            public void setChineseDiag(String chineseDiag) {
                this.chineseDiag = chineseDiag;
            }

            public String getChineseDiagCode() {
                return chineseDiagCode;
            }

            public void setChineseDiagCode(String chineseDiagCode) {
                this.chineseDiagCode = chineseDiagCode;
            }

            public String getTemRemark() {
                // Unlike getRemark, this has no null guard, so an unset temRemark comes back as
                // null.
                return temRemark;
            }

            public void setTemRemark(String temRemark) {
                this.temRemark = temRemark;
            }
        }
    }
}
