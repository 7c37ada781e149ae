// Stand-in for XDroidMvp's ApiSubscriber (cn.droidlover.xdroidmvp): turns any failure into a NetError, lets the
// provider's handleError see it first, then calls onFail.
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof NoRouteToHostException) {
            // ConnectException and NoRouteToHostException also become NoConnectError in this stub,
            // whereas XDroidMvp's ApiSubscriber gives that type only to UnknownHostException and
            // files the other two under OtherError.
            error = new NetError(e, NetError.NoConnectError);
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            error = new NetError(e, NetError.ParseError);
        } else {
            error = new NetError(e, NetError.OtherError);
        }
        NetProvider provider = XApi.getCommonProvider();
        if (useCommonErrorHandler() && provider != null && provider.handleError(error)) {
            return;
        }
        onFail(error);
    }

    protected abstract void onFail(NetError error);

    @Override
    public void onComplete() {
    }

    protected boolean useCommonErrorHandler() {
        return true;
    }
}
