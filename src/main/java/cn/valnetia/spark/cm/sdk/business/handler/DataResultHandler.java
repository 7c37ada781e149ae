/*
 * Handler bound to the main Looper, so a message sent from a worker thread reaches the listener on
 * the UI thread; the sender must put a List of Certificate in obj, because the cast is unchecked.
 */
package cn.valnetia.spark.cm.sdk.business.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.listener.DataListener;

import java.util.List;

/**
 * Delivers a certificate list (message.obj) to the listener on the main thread.
 */
public class DataResultHandler extends Handler {

    private final DataListener listener;

    public DataResultHandler(DataListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // A null listener turns every message into a no-op.
        if (listener != null) {
            listener.onData((List<Certificate>) msg.obj);
        }
    }
}
