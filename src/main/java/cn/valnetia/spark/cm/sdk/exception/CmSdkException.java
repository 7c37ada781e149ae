/*
 * Checked exception carrying only a message, handed to listeners on failure.
 */
package cn.valnetia.spark.cm.sdk.exception;

public class CmSdkException extends Exception {

    public CmSdkException(String message) {
        super(message);
    }
}
