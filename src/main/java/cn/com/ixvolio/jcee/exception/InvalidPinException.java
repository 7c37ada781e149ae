package cn.com.ixvolio.jcee.exception;

/**
 * The PIN does not open the private key.
 */
public class InvalidPinException extends Exception {

    public InvalidPinException(String message) {
        super(message);
    }
}
