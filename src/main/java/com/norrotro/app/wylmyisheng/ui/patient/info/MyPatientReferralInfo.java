/*
 * Carries one row of patient referral data: a title, a message with its hint text, and enabled and
 * chosen flags. Several constructors fill different subsets of these, and any field a constructor
 * skips stays null or false until a setter fills it.
 */
package com.norrotro.app.wylmyisheng.ui.patient.info;

import com.norrotro.libbase.base.BaseResponse;

/**
 * 我的病人 转诊信息 实体
 */
public class MyPatientReferralInfo extends BaseResponse {

    private String title;
    private String message;
    private String messageHint;
    private boolean isEnable;
    private boolean isOptions;//是否选择

    public MyPatientReferralInfo() {
    }

    public MyPatientReferralInfo(String title, String message, String messageHint, boolean isEnable, boolean isOptions) {
        this.title = title;
        this.message = message;
        this.messageHint = messageHint;
        this.isEnable = isEnable;
        this.isOptions = isOptions;
    }

    /**
     * Leaves message null, so a row built this way holds only its hint text until setMessage is
     * called.
     */
    public MyPatientReferralInfo(String title, String messageHint, boolean isEnable, boolean isOptions) {
        this.title = title;
        this.messageHint = messageHint;
        this.isEnable = isEnable;
        this.isOptions = isOptions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageHint() {
        return messageHint;
    }

    public void setMessageHint(String messageHint) {
        this.messageHint = messageHint;
    }

    /**
     * Sets only messageHint, so title and message stay null and both flags start false.
     */
    public MyPatientReferralInfo(String messageHint) {
        this.messageHint = messageHint;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isOptions() {
        return isOptions;
    }

    public void setOptions(boolean options) {
        isOptions = options;
    }
}
