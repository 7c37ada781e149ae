package cn.com.ixvolio.jcee.cm.b;

/**
 * The private key could not be read or stored.
 */
public class c extends Exception {

    public c(String message, Throwable cause) {
        super(message, cause);
    }
}
