/*
 * Sends app-authorization requests by asynchronous HTTP POST and records the outcome in public
 * static fields that other code reads. auth2 parses a bracketed, semicolon-separated reply and
 * test-decrypts two of its fields. It marks the app authorized only when the reply's first field
 * equals this app's package name. getInstance must run first, because auth2's callback reads ctx.
 * hmacSha1 and getAppProcessName are standalone helpers.
 */
package com.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description 授权服务，向授权服务器发送验证请求进行应用授权认证
 * 单例模式：线程安全，懒加载
 */
public class AuthService {

    /**
     * APP授权认证标识 0 未认证 1 已认证
     */
    public static Integer isAvailable = 0;
    /**
     * 授权认证结果状态 0 未完成 1 已完成且包名匹配 2 已返回但包名不匹配
     */
    public static Integer isReturned = 0;
    public static String onlyAppId;
    public static String authKey;
    public static String authSecret;
    public static String authIdentifier;
    /** Encrypted OCR key, secret and their key; not shipped in this repository, so they stay null. */
    public static String a1, s1, ss;
    private static Context ctx;

    private AuthService() {
    }

    private static AuthService instance = null;

    /**
     * Double-checked locking builds the single instance; only the context passed on the first call
     * is kept, and later contexts are ignored.
     */
    public static AuthService getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthService.class) {
                if (instance == null) {
                    ctx = context;
                    instance = new AuthService();
                }
            }
        }
        return instance;
    }

    /**
     * 向授权服务器发送应用验证请求
     */
    public void auth(final String projectId) {
        String url = "http://open.itruscloud.com/apigate/authapi/appAuth";
        HttpUtil.doPostAsyn(
                url,
                "projectId=" + projectId,
                new HttpUtil.CallBack() {
                    @Override
                    public void onRequestComplete(String result) {
                        try {
                            // A reply with fewer than four comma-separated fields throws
                            // ArrayIndexOutOfBoundsException, which the catch only prints; this
                            // callback changes no static state.
                            String[] dataArr = result.split(",");
                            AESencrp.decrypt(dataArr[2], "com.itrus.personalauth.activity" + projectId);
                            AESencrp.decrypt(dataArr[3], "com.itrus.personalauth.activity" + projectId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * 向授权服务器发送应用验证请求
     */
    public void auth2(final String appId, String secretKey) {
        String url = "http://open.itruscloud.com/apigate/authapi/appAuth2";
        HttpUtil.doPostAsyn(
                url,
                "appId=" + appId + "&secretKey=" + secretKey + "&version=1&identifier=ST",
                new HttpUtil.CallBack() {
                    @Override
                    public void onRequestComplete(String result) {
                        try {
                            // Recorded before parsing, so onlyAppId is set even when the reply is
                            // malformed.
                            onlyAppId = appId;
                            // Drops the first and last characters, then splits on ';'. For
                            // example, "{a;b;c;d;e}" gives [a,b,c,d,e], where index 4 is the key
                            // used to decrypt indices 2 and 3.
                            String[] dataArr = result.substring(1, result.length() - 1).split(";");
                            // If either decryption throws, control jumps to the catch and
                            // isReturned keeps its previous value.
                            AESencrp.decrypt(dataArr[2], dataArr[4]);
                            AESencrp.decrypt(dataArr[3], dataArr[4]);
                            // Reached only after both decryptions succeed; 2 means a reply
                            // arrived, and it stays 2 unless the package check below passes.
                            isReturned = 2;
                            if (dataArr[0].equals(ctx.getPackageName())) {
                                isAvailable = 1;
                                isReturned = 1;
                                // Stores the raw reply fields, not the results of the decrypt
                                // calls above.
                                authKey = dataArr[2];
                                authSecret = dataArr[3];
                                authIdentifier = dataArr[4];
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static String hmacSha1(String value, String key)
            throws NoSuchAlgorithmException, InvalidKeyException {
        String type = "HmacSHA1";
        SecretKeySpec secret = new SecretKeySpec(key.getBytes(), type);
        Mac mac = Mac.getInstance(type);
        mac.init(secret);
        byte[] bytes = mac.doFinal(value.getBytes());
        // Base64.DEFAULT appends a newline, so a 20-byte HMAC-SHA1 becomes 28 characters plus
        // '\n'; key and value are turned into bytes with the platform default charset.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Matches this process's pid against the running app processes and returns that entry's name,
     * or "" if none matches.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }
}
