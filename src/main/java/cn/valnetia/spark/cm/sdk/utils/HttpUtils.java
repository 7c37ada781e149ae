/*
 * Two blocking HTTP helpers over HttpURLConnection share open() for timeouts and read() for UTF-8
 * bodies. doGet signals failure with null, while doFormPost returns an error text instead, and
 * both disconnect in finally.
 */
package cn.valnetia.spark.cm.sdk.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Blocking HTTP calls to the PC page's server; call them off the main thread.
 */
public class HttpUtils {

    private static final String TAG = "spark-cm-sdk";

    /**
     * @return the body, or null when the request fails
     */
    public static String doGet(String url) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            conn.setRequestMethod("GET");
            // Any status outside 200–299 fails: 204 passes, while 404 or 500 returns null.
            if (conn.getResponseCode() / 100 != 2) {
                Log.e(TAG, "GET " + url + " answered " + conn.getResponseCode());
                return null;
            }
            return read(conn.getInputStream());
        } catch (Exception e) {
            Log.e(TAG, "GET " + url + " failed: " + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Posts the values as an url-encoded form (the values are sent as they are given).
     *
     * @return the body the server answered (empty when it accepted without a message), or an error
     * text when the request fails
     */
    public static String doFormPost(String url, Map<String, Object> params) {
        // The form follows the map's iteration order, and a null value is sent empty: {a=1,
        // b=null} becomes a=1&b=.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Closing the output stream finishes the body before getResponseCode waits for the
            // answer.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            // A non-2xx status comes back as text such as "HTTP 500", not null, so callers can
            // tell it from a body only by its content.
            if (status / 100 != 2) {
                return "HTTP " + status;
            }
            return read(conn.getInputStream());
        } catch (Exception e) {
            Log.e(TAG, "POST " + url + " failed: " + e.getMessage());
            return "error: " + e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Connecting waits up to 10 s and each read up to 15 s; a timeout throws and lands in the
     * callers' catch blocks.
     */
    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        return conn;
    }

    /**
     * Reads to the end and closes the stream; the body is decoded as UTF-8 whatever charset the
     * server names.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
