/*
 * Same behaviour as DataResultHandler; the one constructor only forwards the listener.
 */
package cn.valnetia.spark.cm.sdk.business.handler;

import cn.valnetia.spark.cm.sdk.listener.DataListener;

/**
 * Delivers signing-certificate lists.
 */
public class PagedResultHandler extends DataResultHandler {

    public PagedResultHandler(DataListener listener) {
        super(listener);
    }
}
