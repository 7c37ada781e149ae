/*
 * Encrypts text as described below. encrypt returns null at once when the content or the key is
 * null.
 */
package com.norrotro.app.wylmyisheng.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding, Base64 output. The key's UTF-8 bytes are zero-padded (or cut) to 16, 24
 * or 32 bytes. Returns null when encryption fails.
 */
public class AESUtil {

    public static String encrypt(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            // The key length is chosen by byte count. A 5-byte key is padded with 11 zeros to 16
            // bytes, a 20-byte key is padded to 24, and a 40-byte key is cut to its first 32.
            int len = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(raw, len), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP gives a single Base64 line with no line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
