/*
 * Wrapper whose single MessageBean is filled through setters to form the JSON shape given in the
 * class comment.
 */
package shipin.activity;

/**
 * Engine log entry sent to the room IM as a group log message:
 * {"message":{"tunnel","type","code","api","result","msg"}}.
 */
public class LogMsgBean {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Setters only, so fields can be written but not read back through this class.
     */
    public static class MessageBean {
        private String tunnel;
        private String type;
        /**
         * code is an int and is 0 when never set; the String fields stay null until set.
         */
        private int code;
        private String api;
        private String result;
        private String msg;

        public void setTunnel(String tunnel) {
            this.tunnel = tunnel;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setApi(String api) {
            this.api = api;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
