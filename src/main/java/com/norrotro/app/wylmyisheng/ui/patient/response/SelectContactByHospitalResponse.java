/*
 * Holds one hospital contact-setting record as returned by the server: its id, the hospital it
 * belongs to, the contact's name and phone, timestamps and an enable flag, each exposed through a
 * plain getter and setter with no checks or conversion.
 */
package com.norrotro.app.wylmyisheng.ui.patient.response;

import com.norrotro.libbase.base.BaseResponse;

public class SelectContactByHospitalResponse extends BaseResponse{

    private String attnSetId;
    private String hospitalId;
    /**
     * attnId, modityTime and effectiveTime are typed Object, so whatever value the response parser
     * puts there is kept as is, and callers must check its type before using it.
     */
    private Object attnId;
    private String attnName;
    private String attnPhone;
    private String createTime;
    private Object modityTime;
    private Object effectiveTime;
    /**
     * isEnable is kept as the raw string from the response rather than a boolean, so comparisons
     * have to be made on the text.
     */
    private String isEnable;

    public String getAttnSetId() {
        return attnSetId;
    }

    public void setAttnSetId(String attnSetId) {
        this.attnSetId = attnSetId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Object getAttnId() {
        return attnId;
    }

    public void setAttnId(Object attnId) {
        this.attnId = attnId;
    }

    public String getAttnName() {
        return attnName;
    }

    public void setAttnName(String attnName) {
        this.attnName = attnName;
    }

    public String getAttnPhone() {
        return attnPhone;
    }

    public void setAttnPhone(String attnPhone) {
        this.attnPhone = attnPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getModityTime() {
        return modityTime;
    }

    public void setModityTime(Object modityTime) {
        this.modityTime = modityTime;
    }

    public Object getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Object effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }
}
