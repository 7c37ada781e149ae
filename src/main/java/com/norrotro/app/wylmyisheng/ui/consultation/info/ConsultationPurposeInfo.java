/*
 * One purpose option: a fixed title plus a check flag that can be changed after construction.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.info;

/**
 * 会诊目的 选项
 */
public class ConsultationPurposeInfo {
    private String title;
    private boolean check;

    public ConsultationPurposeInfo(String title, boolean check) {
        this.title = title;
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
