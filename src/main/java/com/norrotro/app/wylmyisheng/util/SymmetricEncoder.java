/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes of
 * the key string as the key and a fixed IV. The string methods Base64-encode the cipher bytes
 * without line breaks. aesEncryptHexStr then turns each character of that Base64 text into two hex
 * digits. aesDecryptString takes the Base64 form, not the hex form.
 */
package com.norrotro.app.wylmyisheng.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *AES加密
 */
public class SymmetricEncoder {
    /**
     * Its UTF-8 bytes are used as the IV, which must be 16 bytes, the AES block size, or cipher
     * init fails.
     */
    private static final String IV_STRING = "A-16-Byte-String";
    private static final String charset = "UTF-8";


    public static String aesEncryptHexStr(String str, String key) throws Exception {
        // With main's example, the 10-byte input pads to one 16-byte block, Base64 turns that into
        // 24 characters, and the hex step doubles them to 48 characters.
        String  s =aesEncryptString(str,key);
        return str2HexStr(s);
    }

    public static String aesEncryptString(String str, String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // The key must be 16, 24 or 32 bytes after UTF-8 encoding, or init throws
        // InvalidKeyException; the 16-letter key in main gives AES-128.
        byte[] bytes = aesEncryptBytes(str.getBytes(charset), key.getBytes(charset));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * 字符串 转换成 十六进制字符串
     *
     * @return String 如: 616C6B
     */
    public static String str2HexStr(String str) {

        // Each byte is split into its high and low four bits, and each half indexes this table.
        // Masking with 0x0f0 before the shift keeps negative bytes in range: byte 0x61 gives 6
        // then 1, and byte 0xE4 (negative as a Java byte) gives 14 then 4, that is E4.
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;

        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }
    public static String aesDecryptString(String aesStr, String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // The input is Base64-decoded as it is, so feeding in the hex output of aesEncryptHexStr
        // fails. A wrong key or altered data usually ends in BadPaddingException.
        byte[] bytes = aesDecryptBytes(Base64.decode(aesStr.getBytes(), Base64.NO_WRAP), key.getBytes(charset));
        return new String(bytes, 0, bytes.length, charset);
    }

    /**
     * 加密，返回二进制流
     */
    public static byte[] aesEncryptBytes(byte[] bytes, byte[] key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return cipherOperation(bytes, key, Cipher.ENCRYPT_MODE);
    }

    /**
     * 解密
     */
    public static byte[] aesDecryptBytes(byte[] bytes, byte[] key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return cipherOperation(bytes, key, Cipher.DECRYPT_MODE);
    }

    private static byte[] cipherOperation(byte[] bytes, byte[] key, int mode) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // A new Cipher is built on each call, so the static methods share no mutable state between
        // threads.
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        byte[] initParam = IV_STRING.getBytes(charset);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, ivParameterSpec);
        return cipher.doFinal(bytes);
    }


    /**
     * Runs one hex encryption with the sample values and drops the result; only an exception is
     * printed.
     */
    public static void main(String[] args) {
        try {
            SymmetricEncoder.aesEncryptHexStr("sample9999","ABCDEFGHIJKLMNOP");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
