package cn.com.ixvolio.jcee.a.a.a;

import org.spongycastle.util.encoders.Base64;

/**
 * Base64 text to bytes; line breaks and spaces in the text are skipped.
 */
public class a {

    public static byte[] a(String text) {
        return Base64.decode(text);
    }
}
