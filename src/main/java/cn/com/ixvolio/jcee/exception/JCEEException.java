/*
 * Checked exception built from a message, optionally with the underlying cause.
 */
package cn.com.ixvolio.jcee.exception;

public class JCEEException extends Exception {

    public JCEEException(String message) {
        super(message);
    }

    public JCEEException(String message, Throwable cause) {
        super(message, cause);
    }
}
