package cn.com.ixvolio.jcee.exception;

/**
 * The private key could not be read or stored.
 */
public class PrivateKeyAccessException extends Exception {

    public PrivateKeyAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
