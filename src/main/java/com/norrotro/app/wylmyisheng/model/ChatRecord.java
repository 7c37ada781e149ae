/*
 * One chat entry with its message text, message type, time and sender type, all held as strings
 * with plain getters and setters.
 */
package com.norrotro.app.wylmyisheng.model;

import java.io.Serializable;

/**
 * Data read by the screens, as the platform sends it (JSON names follow the getters).
 */
public class ChatRecord implements Serializable {
    private String msg;
    private String msgtype;
    /**
     * time is a string, not a parsed date, so sorting or formatting by time is left to the caller.
     */
    private String time;
    private String usertype;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
