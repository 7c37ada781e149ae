package cn.com.ixvolio.online.sdk;

/**
 * The RA server's answer: its code (0 is success), message and raw body.
 */
public class OnlineResponse {

    private final int code;
    private final String message;
    private final String body;

    public OnlineResponse(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }
}
