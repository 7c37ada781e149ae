/*
 * Holds one entry with several string fields, three Object fields, an int orderNumber and a
 * boolean isCheck flag. All of them are reached through plain getters and setters with no checks.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

public class DictBaseBriefInfoResponse extends BaseResponse {

    private String id;
    private String nhCode;
    private String nhName;
    private String nhStatus;
    private String nhParentid;
    /**
     * nhRemark, nhWb and nhZj are typed Object, so each keeps whatever type it is given and must
     * be type-checked before casting.
     */
    private Object nhRemark;
    private String nhPy;
    private Object nhWb;
    private Object nhZj;
    /**
     * orderNumber is a primitive int, so an unset value reads as 0, not null.
     */
    private int orderNumber;
    /**
     * isCheck starts false on every new instance. Its accessors are named isCheck and setCheck, so
     * bean-style tools see a property named check rather than isCheck.
     */
    private boolean isCheck = false;

    public String getId() {
        return id;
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

    public Object getNhWb() {
        return nhWb;
    }

    public void setNhWb(Object nhWb) {
        this.nhWb = nhWb;
    }

    public Object getNhZj() {
        return nhZj;
    }

    public void setNhZj(Object nhZj) {
        this.nhZj = nhZj;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
