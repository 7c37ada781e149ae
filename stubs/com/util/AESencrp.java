// Stand-in for the authorisation SDK's AESencrp (com.util): the licence keys it would open are not to be had,
// so it always refuses, and the app's authorisation stays unavailable.
package com.util;

public class AESencrp {
    public static String decrypt(String data, String key) throws Exception {
        throw new Exception("authorisation refused");
    }
}
