/*
 * Mirrors the nested JSON shape of a room chat message: an outer object holding one message, which
 * holds a type string and a body with the text, time, user and user type. Every field is a plain
 * property with a getter and setter and no checks.
 */
package com.ll.liveengine.bean;

/**
 * Chat message as sent over the room IM: {"message":{"type":"chat","body":{"text","time","user","usertype"}}}.
 */
public class IMChatMsgBean {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * The type string tells chat messages apart from other room IM messages that share this outer
     * shape.
     */
    public static class MessageBean {
        private String type;
        private BodyBean body;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        /**
         * Field names match the body keys shown in the class comment, so renaming one changes
         * which key it maps to.
         */
        public static class BodyBean {
            private String text;
            private String time;
            private String user;
            /**
             * An int that starts at 0 when no value is set.
             */
            private int usertype;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getUser() {
                return user;
            }

            public void setUser(String user) {
                this.user = user;
            }

            public int getUsertype() {
                return usertype;
            }

            public void setUsertype(int usertype) {
                this.usertype = usertype;
            }
        }
    }
}
