/*
 * Holds an IM history reply: whether it succeeded, an error code, and the messages, each with
 * sender ID, name and type, send time and text. All fields have plain getters and setters.
 */
package com.ll.liveengine.bean;

import java.util.List;

/**
 * IM 历史信息
 */

public class IMHistoryInfoBean {

    /**
     * Error code kept as text rather than a number.
     */
    private String code;//错误代码
    private List<MessageBean> Message;//消息内容列表
    private boolean Result;//是否获取成功

    public List<MessageBean> getMessage() {
        return Message;
    }

    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * An inner, non-static class, so creating one directly needs an enclosing IMHistoryInfoBean
     * instance.
     */
    public class MessageBean {

        /**
         * The send time is kept as text and not parsed.
         */
        private String DateTime; //发送时间
        private String MessageText;//消息内容
        /**
         * Stored as a number, unlike DateTime and the outer code.
         */
        private int UserID;//发送人ID
        private String UserName;//发送人名称
        private int UserType;//用户类型

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public String getMessageText() {
            return MessageText;
        }

        public void setMessageText(String MessageText) {
            this.MessageText = MessageText;
        }

        public String getDateTime() {
            return DateTime;
        }

        public void setDateTime(String DateTime) {
            this.DateTime = DateTime;
        }
    }
}
