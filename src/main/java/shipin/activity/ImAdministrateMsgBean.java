/*
 * Model for a host control message: an outer object wrapping one MessageBean, whose fields are set
 * one by one before the whole is serialized.
 */
package shipin.activity;

import com.google.gson.annotations.SerializedName;

/**
 * Host command to one member, sent to the room IM as a control message:
 * {"message":{"type","cmd":"limittalk"|"shield","switch":0|1,"uid"}}.
 */
public class ImAdministrateMsgBean {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Setters only: values can be set but not read back through this class.
     */
    public static class MessageBean {
        private String type;
        private String cmd;
        /**
         * switch is a Java keyword and cannot be a field name, so the annotation maps switchX to
         * the JSON key "switch".
         */
        @SerializedName("switch")
        private int switchX;
        private int uid;

        public void setType(String type) {
            this.type = type;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setSwitchX(int switchX) {
            this.switchX = switchX;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
