/*
 * Unchecked exception carrying a message and the underlying cause.
 */
package cn.com.ixvolio.jcee.common.impl.cert;

public class CertRuntimeException extends RuntimeException {

    public CertRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
