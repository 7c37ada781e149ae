/*
 * Builds a verification key by joining the id, a "+" and the current DateTime string, then
 * encrypting the result with S1Encrypt under a fixed salt.
 */
package shipin.utils;

/**
 * 生成验证Key的工具类
 */
public class VerificationKeyUtils {

    public VerificationKeyUtils() {

    }

    /**
     * 生成验证Key
     */
    public String getVerificationKey(String id) {
        String salt = "YOUR_VERIFICATION_SALT";
        String string = new DateTime().getDateTime();
        return StringEncrypt.S1Encrypt(id + "+" + string, salt);
    }
}
