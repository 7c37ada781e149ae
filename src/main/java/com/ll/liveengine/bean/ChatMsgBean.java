/*
 * Plain mutable holder for one displayed chat line: text, time text, sender name, a numeric sender
 * type and a sent-by-self flag, each read and written only through its getter and setter with no
 * checks.
 */
package com.ll.liveengine.bean;

/**
 * One chat line shown in the room's chat list.
 */
public class ChatMsgBean {
    private String msg;
    private String time;
    private String userName;
    private int userType;
    private boolean sendBySelf;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isSendBySelf() {
        return sendBySelf;
    }

    public void setSendBySelf(boolean sendBySelf) {
        this.sendBySelf = sendBySelf;
    }
}
