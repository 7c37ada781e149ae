/*
 * Carries one prescription id, set through setRid; this class defines no getter for it.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.code;

/**
 * 待发送的签名文件信息（处方id）
 */
public class SendSingFileInfo {
    private String rid;

    public void setRid(String rid) {
        this.rid = rid;
    }
}
