package com.ll.liveengine.utils.net;

/**
 * Result of an HttpUtil request, delivered on the main thread.
 */
public interface NetCallBack<T> {

    void onData(T data);

    void onFail(String msg);
}
