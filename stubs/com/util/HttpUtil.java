// Stand-in for the authorisation SDK's HttpUtil (com.util): a form POST on a background thread whose reply
// body goes to the callback; a failed request calls nothing back. Only this machine is reached: the licence
// server stays out of reach, so its requests call nothing back.
package com.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    public interface CallBack {
        void onRequestComplete(String result);
    }

    public static void doPostAsyn(final String url, final String params, final CallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                try {
                    URL target = new URL(url);
                    if (!"localhost".equals(target.getHost()) && !target.getHost().startsWith("127.")) {
                        return;
                    }
                    HttpURLConnection conn = (HttpURLConnection) target.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(params.getBytes(StandardCharsets.UTF_8));
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            body.write(buf, 0, n);
                        }
                    }
                    if (callBack != null) {
                        callBack.onRequestComplete(body.toString("UTF-8"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
