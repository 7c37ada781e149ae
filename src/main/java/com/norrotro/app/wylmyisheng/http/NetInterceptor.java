package com.norrotro.app.wylmyisheng.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the platform session on every XApi request: the "token" header the server sends back is
 * remembered and sent with each later request. A body whose code is "4000" (login no longer valid)
 * drops the token; the envelope check then reports the error code to the provider's handleError,
 * which asks the user to log in again.
 */
public class NetInterceptor implements Interceptor {
    private static final String TOKEN = "token";
    private static final String LOGIN_INVALID = "4000";
    private static volatile String token;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String current = token;
        if (current != null && request.header(TOKEN) == null) {
            request = request.newBuilder().header(TOKEN, current).build();
        }
        Response response = chain.proceed(request);
        String received = response.header(TOKEN);
        if (received != null && !received.isEmpty()) {
            token = received;
        }
        String body = response.peekBody(64 * 1024).string();
        if (body.matches("(?s).*\"(resultCode|code)\"\\s*:\\s*\"?" + LOGIN_INVALID + "\\b.*")) {
            token = null;
        }
        return response;
    }
}
