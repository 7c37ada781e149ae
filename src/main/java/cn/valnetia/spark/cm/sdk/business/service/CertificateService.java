/*
 * Loads certificates from the shared CBSCertificateStore on a ThreadPool worker and hands each
 * result list, as a Message, to a handler built around the DataListener given to the constructor.
 * The constructor sets the store's user id, so later queries run for that user. Each public method
 * creates its own handler field on first use and reuses it after that. Single-certificate lookups
 * wrap their result in a list of zero or one element, and a null id is answered at once with
 * onData(null) without going to the pool.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.os.Message;
import android.util.Log;

import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.business.ChannelConfig;
import cn.valnetia.spark.cm.sdk.business.handler.ListResultHandler;
import cn.valnetia.spark.cm.sdk.business.handler.DataResultHandler;
import cn.valnetia.spark.cm.sdk.business.handler.PagedResultHandler;
import cn.valnetia.spark.cm.sdk.constant.UnitidCMEvent;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.listener.DataListener;
import cn.valnetia.spark.cm.sdk.utils.ThreadPool;

import java.util.ArrayList;
import java.util.List;

public class CertificateService {
    /**
     * Each handler field belongs to one public method and wraps the same listener, so every result
     * from this instance reaches one DataListener.
     */
    private ListResultHandler myEncCertListHandler;
    private PagedResultHandler mSignCertListHandler;
    private DataResultHandler signAndEncCertListHandler;
    private ListResultHandler myEncCertHandler;
    private PagedResultHandler mSignCertHandler;
    private DataListener listener;

    /**
     * The user id is set on the store singleton, not kept here, so it applies to every later store
     * call in the process until something else sets it.
     */
    public CertificateService(String userId, DataListener listener) {
        this.listener = listener;
        CBSCertificateStore.getInstance().setUserId(userId);
    }

    /**
     * Sends every certificate the store holds, tagged with GET_SIGNATURE_ENC_CERT_LIST_CODE, to
     * signAndEncCertListHandler.
     */
    public void getCertificateList() {
        if (signAndEncCertListHandler == null) {
            signAndEncCertListHandler = new DataResultHandler(listener);
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CBSCertificateStore certificateStore = CBSCertificateStore.getInstance();
                List<Certificate> certificates = new ArrayList<>();
                // If getInstance returns null, the empty list made above is sent, so the listener
                // gets an empty result rather than no callback.
                if (certificateStore != null) {
                    certificates = certificateStore.getAllCertificates();
                }
                Message message = signAndEncCertListHandler.obtainMessage();
                message.what = UnitidCMEvent.GET_SIGNATURE_ENC_CERT_LIST_CODE;
                message.obj = certificates;
                message.sendToTarget();
            }
        });
    }

    /**
     * Uses the same query as getEncCerList except for the last argument, which is true here. The
     * result object is cast to a list without a check.
     */
    public void getSignatureCerList() {
        if (mSignCertListHandler == null) {
            mSignCertListHandler = new PagedResultHandler(listener);
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CBSCertificateStore certificateStore = CBSCertificateStore.getInstance();
                List<Certificate> certificates = (List<Certificate>) certificateStore.queryCertificates(false, true, null, true).getObject();
                Message message = mSignCertListHandler.obtainMessage();
                message.what = UnitidCMEvent.GET_SIGNATURE_CERT_LIST_CODE;
                message.obj = certificates;
                message.sendToTarget();
            }
        });
    }

    /**
     * DecryptionService and EncryptionService get their candidate certificates through this
     * method.
     */
    public void getEncCerList() {
        if (myEncCertListHandler == null) {
            myEncCertListHandler = new ListResultHandler(listener);
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CBSCertificateStore certificateStore = CBSCertificateStore.getInstance();
                List<Certificate> certificates = (List<Certificate>) certificateStore.queryCertificates(false, true, null, false).getObject();
                Message message = myEncCertListHandler.obtainMessage();
                message.what = UnitidCMEvent.GET_ENC_CERT_LIST_CODE;
                message.obj = certificates;
                message.sendToTarget();
            }
        });
    }

    /**
     * Resolves one signing certificate by id and delivers it as a one-element list, or as an empty
     * list if nothing is found.
     */
    public void getSignatureCertificate(final String signCertId) {
        if (signCertId == null) {
            listener.onData(null);
            return;
        }
        if (mSignCertHandler == null) {
            mSignCertHandler = new PagedResultHandler(listener);
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Certificate certificate = null;
                try {
                    // With IS_PUHUA set, the lookup uses findCertificate with true; otherwise it
                    // uses getCertificate by id alone.
                    if (ChannelConfig.IS_PUHUA) {
                        certificate = (Certificate) CBSCertificateStore.getInstance().findCertificate(signCertId, true).getObject();
                    } else {
                        certificate = (Certificate) CBSCertificateStore.getInstance().getCertificate(signCertId).getObject();
                    }
                } catch (Exception e) {
                    Log.e("spark-cm-sdk", "签名证书提取失败：" + e.getMessage());
                }
                List<Certificate> list = new ArrayList<>();
                if (certificate != null) {
                    list.add(certificate);
                }
                Message message = mSignCertHandler.obtainMessage();
                message.obj = list;
                message.what = UnitidCMEvent.GET_SINGLE_SIGNATURE_CERT_CODE;
                message.sendToTarget();
            }
        });
    }

    /**
     * Works like getSignatureCertificate but passes false to findCertificate and uses the
     * encryption handler and event code.
     */
    public void getEncCertificate(final String encCertificateId) {
        if (encCertificateId == null) {
            listener.onData(null);
            return;
        }
        if (myEncCertHandler == null) {
            myEncCertHandler = new ListResultHandler(listener);
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Certificate certificate = null;
                try {
                    if (ChannelConfig.IS_PUHUA) {
                        certificate = (Certificate) CBSCertificateStore.getInstance().findCertificate(encCertificateId, false).getObject();
                    } else {
                        certificate = (Certificate) CBSCertificateStore.getInstance().getCertificate(encCertificateId).getObject();
                    }
                } catch (Exception e) {
                    Log.e("spark-cm-sdk", "加密证书提取失败：" + e.getMessage());
                }
                List<Certificate> list = new ArrayList<>();
                if (certificate != null) {
                    list.add(certificate);
                }
                Message message = myEncCertHandler.obtainMessage();
                message.what = UnitidCMEvent.GET_SINGLE_ENC_CERT_CODE;
                message.obj = list;
                message.sendToTarget();
            }
        });
    }

}
