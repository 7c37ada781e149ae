/*
 * Sends form posts to one RA base URL and turns each JSON reply into an OnlineResponse. post
 * builds every request: a millisecond timestamp, an HMAC-SHA256 signature over appKey, timestamp
 * and body joined by '&', and these values in X- headers. It then sends the body, checks the
 * status and parses the JSON reply.
 */
package cn.com.ixvolio.online.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Hex;

/**
 * Client of the CA's RA server. Requests are form posts signed with HMAC-SHA256 of the app secret
 * over "appKey&timestamp&body"; answers are JSON {code, message}.
 */
public class OnlineClient {

    private final String raUrl;
    private final String appKey;
    private final String appSecret;

    public OnlineClient(String raUrl, String appKey, String appSecret) {
        if (raUrl == null || raUrl.length() == 0) {
            throw new IllegalArgumentException("ra url is required");
        }
        // A single trailing slash is removed so that paths starting with '/' join cleanly:
        // ".../api/" plus "/vcode" gives ".../api/vcode".
        this.raUrl = raUrl.endsWith("/") ? raUrl.substring(0, raUrl.length() - 1) : raUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * Asks the RA to send a verification code to the telephone.
     */
    public OnlineResponse getVCode(String telephone) throws Exception {
        // The telephone number is URL-encoded as UTF-8 so that characters such as '+' survive in
        // the form body.
        return post("/vcode", "telephone=" + URLEncoder.encode(telephone, "UTF-8"));
    }

    private OnlineResponse post(String path, String body) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec((appSecret == null ? "" : appSecret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The signature is sent as lowercase hex, 64 characters for the 32-byte MAC.
        String sign = Hex.toHexString(mac.doFinal((appKey + "&" + timestamp + "&" + body).getBytes(StandardCharsets.UTF_8)));

        HttpURLConnection conn = (HttpURLConnection) new URL(raUrl + path).openConnection();
        try {
            // Ten seconds each for connecting and for reading.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setRequestProperty("X-App-Key", appKey == null ? "" : appKey);
            conn.setRequestProperty("X-Timestamp", timestamp);
            conn.setRequestProperty("X-Signature", sign);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            // Error replies arrive on the error stream, which may be null; a null stream gives an
            // empty body.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status >= 400) {
                throw new IOException("RA server answered " + status + " " + text);
            }
            JSONObject json = new JSONObject(text);
            // Missing fields default to code -1 and an empty message; the raw text is kept as
            // well.
            return new OnlineResponse(json.optInt("code", -1), json.optString("message", ""), text);
        } finally {
            // Runs after a normal return and after every exception alike.
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoding once, after all chunks are joined, keeps multi-byte UTF-8 characters that
            // straddle a 4096-byte read intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
