// Stand-in for XDroidMvp's IModel (cn.droidlover.xdroidmvp): what XApi's transformer asks of each response.
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();

    String getErrorCode();
}
