// Stand-in for XDroidMvp's NetError (cn.droidlover.xdroidmvp): a failed request, with its type and the server's code.
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int AuthError = 2;
    public static final int NoDataError = 3;
    public static final int BusinessError = 4;
    public static final int OtherError = 5;

    private final int type;
    private String errorCode;

    public NetError(Throwable cause, int type) {
        super(cause);
        this.type = type;
    }

    public NetError(String message, int type) {
        this(message, type, null);
    }

    public NetError(String message, int type, String errorCode) {
        super(message);
        this.type = type;
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        if (super.getMessage() == null && getCause() != null) return getCause().getMessage();
        return super.getMessage();
    }

    public int getType() {
        return type;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
