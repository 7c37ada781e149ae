/*
 * Holds a response whose resultValue is a list of ResultValueBean items, each of which supplies
 * its display text to the pickerview library through IPickerViewData. The BaseResponse hooks are
 * fixed: isBizError, isAuthError and isNull always return false, and getErrorMsg returns null. As
 * a result, resultCode and resultMsg are reachable only through their own getters. The item class
 * implements Serializable, and all state here is plain fields set through setters.
 */
package com.norrotro.app.wylmyisheng.model;

import com.contrarywind.interfaces.IPickerViewData;
import com.norrotro.libbase.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DrugUsageModel extends BaseResponse {

    private String resultCode;
    private String resultMsg;
    private List<ResultValueBean> resultValue;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<ResultValueBean> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ResultValueBean> resultValue) {
        this.resultValue = resultValue;
    }

    @Override
    public String getErrorMsg() {
        // Returns null whatever resultMsg holds; read getResultMsg for the stored message.
        return null;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        // Always false, so a resultCode that differs from any success code is not reported through
        // this hook; callers see it only by reading getResultCode.
        return false;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * One picker entry from resultValue. Every getter except getId returns its field as stored, so
     * most can return null.
     */
    public static class ResultValueBean implements IPickerViewData, Serializable{

        private String id;
        private String nhCode;
        private String nhName;
        private String nhStatus;
        private String nhParentid;
        private String nhType;
        /**
         * This field and the other Object-typed fields (nhReservationtext, nhReservationint,
         * nhRemark, nhZj, nhUpdatetime, orderNumber) accept any value and are returned uncast, so
         * readers must check the runtime type before using one.
         */
        private Object nhAboutid;
        private Object nhReservationtext;
        private Object nhReservationint;
        private Object nhRemark;
        private String nhPy;
        private String nhWb;
        private Object nhZj;
        private Object nhUpdatetime;
        private String nhUpdateuser;
        private String nhCreatuser;
        private String nhCreattime;
        private Object orderNumber;

        public String getId() {
            // Example: an item whose id was never set returns "" here, not null, so it can be
            // compared or concatenated without a null check.
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNhCode() {
            return nhCode;
        }

        public void setNhCode(String nhCode) {
            this.nhCode = nhCode;
        }

        public String getNhName() {
            return nhName;
        }

        public void setNhName(String nhName) {
            this.nhName = nhName;
        }

        public String getNhStatus() {
            return nhStatus;
        }

        public void setNhStatus(String nhStatus) {
            this.nhStatus = nhStatus;
        }

        public String getNhParentid() {
            return nhParentid;
        }

        public void setNhParentid(String nhParentid) {
            this.nhParentid = nhParentid;
        }

        public String getNhType() {
            return nhType;
        }

        public void setNhType(String nhType) {
            this.nhType = nhType;
        }

        public Object getNhAboutid() {
            return nhAboutid;
        }

        public void setNhAboutid(Object nhAboutid) {
            this.nhAboutid = nhAboutid;
        }

        public Object getNhReservationtext() {
            return nhReservationtext;
        }

        public void setNhReservationtext(Object nhReservationtext) {
            this.nhReservationtext = nhReservationtext;
        }

        public Object getNhReservationint() {
            return nhReservationint;
        }

        public void setNhReservationint(Object nhReservationint) {
            this.nhReservationint = nhReservationint;
        }

        public Object getNhRemark() {
            return nhRemark;
        }

        public void setNhRemark(Object nhRemark) {
            this.nhRemark = nhRemark;
        }

        public String getNhPy() {
            return nhPy;
        }

        public void setNhPy(String nhPy) {
            this.nhPy = nhPy;
        }

        public String getNhWb() {
            return nhWb;
        }

        public void setNhWb(String nhWb) {
            this.nhWb = nhWb;
        }

        public Object getNhZj() {
            return nhZj;
        }

        public void setNhZj(Object nhZj) {
            this.nhZj = nhZj;
        }

        public Object getNhUpdatetime() {
            return nhUpdatetime;
        }

        public void setNhUpdatetime(Object nhUpdatetime) {
            this.nhUpdatetime = nhUpdatetime;
        }

        public String getNhUpdateuser() {
            return nhUpdateuser;
        }

        public void setNhUpdateuser(String nhUpdateuser) {
            this.nhUpdateuser = nhUpdateuser;
        }

        public String getNhCreatuser() {
            return nhCreatuser;
        }

        public void setNhCreatuser(String nhCreatuser) {
            this.nhCreatuser = nhCreatuser;
        }

        public String getNhCreattime() {
            return nhCreattime;
        }

        public void setNhCreattime(String nhCreattime) {
            this.nhCreattime = nhCreattime;
        }

        public Object getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(Object orderNumber) {
            this.orderNumber = orderNumber;
        }

        @Override
        public String getPickerViewText() {
            // Reads the nhName field directly and maps null to "", so the picker always receives a
            // non-null label even though getNhName itself can still return null.
            return nhName == null ? "" : nhName;
        }
    }
}
