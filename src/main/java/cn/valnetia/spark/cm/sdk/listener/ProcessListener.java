package cn.valnetia.spark.cm.sdk.listener;

import cn.valnetia.spark.cm.sdk.exception.CmSdkException;

/**
 * Outcome of one PKI operation.
 */
public interface ProcessListener<T> {

    /**
     * @param result      the result
     * @param certificate Base64 of the certificate used, or null
     */
    void doFinish(T result, String certificate);

    void doException(CmSdkException e);

    void doCancel();
}
