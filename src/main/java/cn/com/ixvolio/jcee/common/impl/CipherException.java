/*
 * Checked exception carrying a message and the underlying cause.
 */
package cn.com.ixvolio.jcee.common.impl;

public class CipherException extends Exception {

    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }
}
