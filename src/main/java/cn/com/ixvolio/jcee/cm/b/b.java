package cn.com.ixvolio.jcee.cm.b;

/**
 * The PIN does not open the private key.
 */
public class b extends Exception {

    public b(String message) {
        super(message);
    }
}
