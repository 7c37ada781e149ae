/*
 * Behaves exactly like DataResultHandler; it declares only a constructor that passes the listener
 * through.
 */
package cn.valnetia.spark.cm.sdk.business.handler;

import cn.valnetia.spark.cm.sdk.listener.DataListener;

/**
 * Delivers encryption-certificate lists.
 */
public class ListResultHandler extends DataResultHandler {

    public ListResultHandler(DataListener listener) {
        super(listener);
    }
}
