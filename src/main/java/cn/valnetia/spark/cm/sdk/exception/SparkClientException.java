/*
 * A checked client exception that may carry a status code alongside its message and cause.
 */
package cn.valnetia.spark.cm.sdk.exception;

public class SparkClientException extends Exception {

    /**
     * Stays -1 unless built through one of the two constructors that take a status code.
     */
    private int statusCode = -1;

    public SparkClientException(String msg) {
        super(msg);
    }

    public SparkClientException(Exception cause) {
        super(cause);
    }

    public SparkClientException(String msg, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
    }

    public SparkClientException(String msg, Exception cause) {
        super(msg, cause);
    }

    public SparkClientException(String msg, Exception cause, int statusCode) {
        super(msg, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

}
