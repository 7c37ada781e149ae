package com.norrotro.app.wylmyisheng.signature;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * User signature for logging in to IM without the platform server. It holds no secret: the local
 * IM service accepts any non-empty signature, so this only encodes the user id and a time stamp.
 */
public class MyGenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        String plain = "{\"identifier\":\"" + userId + "\",\"time\":" + System.currentTimeMillis() / 1000 + "}";
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
