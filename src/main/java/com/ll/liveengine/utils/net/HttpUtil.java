/*
 * Posts a JSON body with OkHttp and turns the reply into a typed result. One client is built
 * lazily, with 15 s connect and read timeouts and shared by every HttpUtil instance. A reply that
 * fails at the network, returns a non-2xx status, fails to parse or parses to null ends in onFail.
 * A parsed value ends in onData. Both are posted through one main-thread Handler.
 */
package com.ll.liveengine.utils.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ll.liveengine.utils.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts JSON to the room API and parses the JSON reply into the given class. Both outcomes are
 * delivered on the main thread.
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient sClient;
    private static Handler sMainHandler;

    /**
     * Builds sMainHandler together with the client, so both fail and onResponse rely on client()
     * having run first.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sClient;
    }

    public <T> void post(String url, RequestBody body, Class<T> clazz, NetCallBack<T> callBack) {
        // RequestBody.toString serializes its fields with Gson, so the fields go out as one JSON
        // object.
        post(url, body.toString(), clazz, callBack);
    }

    public <T> void post(String url, String json, final Class<T> clazz, final NetCallBack<T> callBack) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL; that case
            // is reported through onFail without any network call.
            request = new Request.Builder().url(url).post(okhttp3.RequestBody.create(JSON, json)).build();
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "bad url: " + url);
            fail(callBack, "bad url: " + url);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read in full before the status check; a missing body is treated
                    // as empty text.
                    String text = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        // A non-2xx reply such as 404 becomes "HTTP 404" and its body is dropped.
                        fail(callBack, "HTTP " + response.code());
                        return;
                    }
                    // String.class asks for the reply text as it came.
                    final T data = clazz == String.class ? clazz.cast(text) : new Gson().fromJson(text, clazz);
                    // Gson returns null for empty text, so an empty 200 reply lands here as "empty
                    // response".
                    if (data == null) {
                        fail(callBack, "empty response");
                        return;
                    }
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onData(data);
                        }
                    });
                } catch (Exception e) {
                    // Parse errors from Gson, and failures while reading the body, end here; the
                    // message passed on can be null.
                    fail(callBack, e.getMessage());
                } finally {
                    // Runs on every path, including the early returns, so the response's
                    // connection is always released.
                    response.close();
                }
            }
        });
    }

    private static <T> void fail(final NetCallBack<T> callBack, final String msg) {
        // Makes sure sMainHandler exists even when fail is reached before any request, as with a
        // bad URL.
        client();
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFail(msg);
            }
        });
    }
}
