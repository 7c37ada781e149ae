/*
 * Wraps StringEncrypt with fixed keys: encode, decode and encodeLog share one key, and
 * decodeProtocol uses another, so it can only reverse text made with that second key.
 */
package com.ll.liveengine.utils.security;

import com.ll.liveengine.utils.DateUtil;

public class SecurityUtil {


    public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";
    public static String encode(String paramsOut){
        // The "+" and date suffix are encrypted along with the input, so decode returns the joined
        // string with the suffix still attached.
        String m = paramsOut + "+" + DateUtil.getDate();
        return StringEncrypt.S1Encrypt(m, "YOUR_ENCRYPTION_KEY");
    }
    public static String decode(String paramIn){
        return StringEncrypt.S1Decrypt(paramIn, "YOUR_ENCRYPTION_KEY");
    }
    public static String decodeProtocol(String paramIn){
        return StringEncrypt.S1Decrypt(paramIn, "YOUR_PROTOCOL_KEY");
    }

    public static String encodeLog(String log) {
        return StringEncrypt.S1Encrypt(log, "YOUR_ENCRYPTION_KEY");
    }
}
