// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): sends a POST on OkHttp (a form, or multipart when files are added) and reports the body text on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        Request request;
        try {
            request = build(method, url, params == null ? new RequestParams() : params);
        } catch (IllegalArgumentException e) {
            fail(callBack, new HttpException(e.getMessage(), e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                }
                if (!response.isSuccessful()) {
                    fail(callBack, new HttpException(code + " " + response.message(), null));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess(new ResponseInfo<T>((T) text));
                        }
                    }
                });
            }
        });
    }

    private static Request build(HttpRequest.HttpMethod method, String url, RequestParams params) {
        RequestBody body;
        if (params.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.getFields().entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.getFields().entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.getFiles().entrySet()) {
                File file = e.getValue();
                multipart.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = multipart.build();
        }
        // The method argument is ignored and every request is a POST, while xUtils sends the
        // method it is given.
        return new Request.Builder().url(url).post(body).build();
    }

    private <T> void fail(final RequestCallBack<T> callBack, final HttpException error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(error, error.getMessage());
                }
            }
        });
    }
}
