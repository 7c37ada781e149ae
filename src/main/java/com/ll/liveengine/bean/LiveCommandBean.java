/*
 * Mirrors the JSON shape of a call control command: an outer object holding one message with a
 * type, a subcommand and a status, all strings with plain getters and setters and no checks.
 */
package com.ll.liveengine.bean;

/**
 * Call control command sent over the room IM: {"message":{"type":"liveEngine","subcommand","status"}}.
 */
public class LiveCommandBean {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean {
        private String type;
        /**
         * Field names match the JSON keys in the class comment.
         */
        private String subcommand;
        private String status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubcommand() {
            return subcommand;
        }

        public void setSubcommand(String subcommand) {
            this.subcommand = subcommand;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
