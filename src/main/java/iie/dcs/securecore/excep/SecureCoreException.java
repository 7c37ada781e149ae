/*
 * Checked exception that carries a ResultCode, so callers can branch on the code rather than on
 * the text.
 */
package iie.dcs.securecore.excep;

import iie.dcs.securecore.data.ResultCode;

public class SecureCoreException extends Exception {

    private final ResultCode code;

    public SecureCoreException(ResultCode code, String message) {
        // Appends the code's name, for example "data is null (SAR_INVALIDPARAMERR)".
        super(message + " (" + code + ")");
        this.code = code;
    }

    public ResultCode getCode() {
        return code;
    }
}
