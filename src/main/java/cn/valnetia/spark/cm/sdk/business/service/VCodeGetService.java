/*
 * Requests a verification code for a phone number from an OnlineClient on a ThreadPool worker and
 * hands the result back through a Handler to processListener. The worker posts what 0 with the
 * OnlineResponse, or what -1 with a SparkClientException wrapping the failure. handleMessage turns
 * these into doFinish or doException and ignores other codes.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.os.Handler;
import android.os.Message;

import cn.com.ixvolio.online.sdk.OnlineClient;
import cn.com.ixvolio.online.sdk.OnlineResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.exception.SparkClientException;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;
import cn.valnetia.spark.cm.sdk.utils.ThreadPool;

public class VCodeGetService {
    private String spark_ra_url;
    private String appKey;
    private String appSecret;
    private Handler handler;

    public VCodeGetService(String ra_url, String appKey, String appSecret, final ProcessListener<OnlineResponse> processListener) {
        this.spark_ra_url = ra_url;
        this.appKey = appKey;
        this.appSecret = appSecret;

        // The no-argument Handler binds to the Looper of the constructing thread, so the listener
        // callbacks run on that thread, and constructing on a thread without a Looper throws.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        OnlineResponse response = (OnlineResponse) msg.obj;
                        processListener.doFinish(response, null);
                        break;

                    case -1:
                        SparkClientException e = (SparkClientException) msg.obj;
                        processListener.doException(new CmSdkException(e.getMessage()));
                        break;
                }
            }
        };


    }


    /**
     * A null or empty telephone throws at once on the calling thread; anything the client throws
     * is reported later through the handler instead.
     */
    public void get(final String telephone) {
        if (telephone == null || "".equals(telephone)) {
            throw new RuntimeException("telephone is required ");
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new OnlineClient is built for every request from the URL, key and secret
                    // given to the constructor.
                    OnlineClient client = new OnlineClient(spark_ra_url, appKey, appSecret);
                    OnlineResponse vcode = client.getVCode(telephone);
                    handler.obtainMessage(0, vcode).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(-1, new SparkClientException(e.getMessage(), e)).sendToTarget();
                }
            }
        });
    }
}
