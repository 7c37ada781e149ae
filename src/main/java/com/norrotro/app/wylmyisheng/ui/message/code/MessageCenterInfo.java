/*
 * Holds one entry for a message-center list: an image resource id, a title, a message text, an
 * optional time string and an unread count. It exposes these through plain getters and setters and
 * extends BaseResponse, so it can be used wherever that type is expected.
 */
package com.norrotro.app.wylmyisheng.ui.message.code;

import com.norrotro.libbase.base.BaseResponse;

public class MessageCenterInfo extends BaseResponse {
    private int imageResId;
    private String title;
    private String msg;
    /**
     * Unread count, filled from the constructors' unread argument.
     */
    private int messageNum;
    private String time;
    /**
     * This form leaves time null.
     */
    public MessageCenterInfo(int imageResId, String title, String msg,  int unread){
        this.imageResId = imageResId;
        this.title = title;
        this.msg = msg;
        messageNum = unread;
    }

    public MessageCenterInfo(int imageResId, String title, String msg,String time, int unread) {
        this.imageResId = imageResId;
        this.title = title;
        this.msg = msg;
        this.time = time;
        messageNum = unread;
    }
    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
