/*
 * Reversible byte scrambling: each UTF-8 byte of the text is shifted by a repeating key byte plus
 * one random byte. The result is prefixed with a check byte and the random byte, then
 * Base64-encoded with '+' and '/' written as %2B and %2F. S1Encrypt and S1Decrypt are the string
 * entry points, while StringEncrypt and StringDecrypt do the byte work. Decrypting needs a key
 * whose bytes match the ones used to encrypt.
 */
package com.ll.liveengine.utils.security;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Random;

// 简单算法加解密库，算法进行了简单的密钥空间扩展
public class StringEncrypt {
    // 加密
    public static String S1Encrypt(String text, String key) {
        // An empty key or empty text makes StringEncrypt return null, which is turned into ""
        // here.
        byte[] ret = StringEncrypt(key, text);
        if (ret == null) {
            return "";
        }
        String r =  Base64.getEncoder().encodeToString(ret);
        r = r.replace("+", "%2B");
        r = r.replace("/", "%2F");
        return r;
    }
    // 解密
    public static String S1Decrypt(String text, String key) {
        // Empty text or an empty key returns null here, unlike the "" that StringDecrypt returns
        // when the check byte does not match.
        if (text.length() > 0 && key.length() > 0) {
            String raw = text.replace("%2B", "+");
            raw = raw.replace("%2F", "/");
            return StringDecrypt(key, Base64.getDecoder().decode(raw));
        }
        return null;
    }

    public static byte[] StringEncrypt(String key, String text) {
        if (key.length() > 0 && text.length() > 0) {
            byte[] keyArray =  key.getBytes();
            byte[] textArray = null;
            try {
                textArray = text.getBytes("utf-8");// 以便处理中文
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int textLen = textArray.length;
            int keyLen = keyArray.length;
            // 生成新的密钥
            byte randomInt = (byte)(new Random().nextInt() % 255);
            // 最后数组比原数组多2个字节，前一个保存校验字符，后一个保存随机密钥
            byte[] newArray = new byte[textLen + 2];
            // The check byte is the sum of all key bytes plus the random byte, wrapping modulo
            // 256, and StringDecrypt recomputes it. Example: key bytes 10 and 20 with random byte
            // 5 give 35.
            newArray[0] = 0;
            for (int i = 0; i < keyLen; i++) {
                newArray[0] += keyArray[i];
            }
            newArray[0] += randomInt;
            newArray[1] = randomInt;
            // 密钥空扩算法
            for (int i = 0; i < textLen; i++) {
                // Example: text byte 65, key byte 10 and random byte 5 give 80. The key index
                // wraps with i%keyLen, so a short key repeats over long text.
                newArray[i + 2] = (byte)(textArray[i] + keyArray[i%keyLen]+randomInt);
            }
            return newArray;
        }
        return null;
    }

    public static String StringDecrypt(String key, byte[] text) {
        if (key.length() > 0 && text.length > 0) {
            byte[] keyArray = key.getBytes();
            int keyLen = keyArray.length;
            int textLen = text.length;
            int newLen = textLen - 2;
            byte[] newArray = new byte[newLen];
            byte crc = text[0];
            byte randomInt = text[1];
            byte st = 0;
            for(int i = 0; i < keyLen; i++) {
                st += keyArray[i];
            }
            st += randomInt;
            byte e = crc;
            // A key whose byte sum differs from the encrypting key's gives a different check byte,
            // and "" is returned instead of scrambled text.
            if (st != e) {
               return "";
            } else {
                // 密钥空扩算法的逆向解密
                for(int i = 2; i < textLen; i++) {
                    // Subtracts the same key byte and random byte, and byte overflow wraps back
                    // exactly what encryption added.
                    newArray[i - 2] = (byte)(text[i]-keyArray[(i-2)%keyLen]-randomInt);
                }
                String ret = null;
                try {
                    ret = new String(newArray, "utf-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                return ret;
            }
        }
        return "";
    }
}
