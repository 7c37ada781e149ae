/*
 * Opens a digital envelope using one of the user's encryption certificates. envelopOpen stores the
 * data and fetches the encryption certificate list through CertificateService. Its callback either
 * picks a certificate directly or falls back to a selection dialog. openAct then leads through up
 * to two dialogs, certificate choice and then PIN entry, and the PIN handler passes certificate,
 * data and PIN to CBSCertificateStore.openEnvelope. The caller hears back only through
 * processListener (doFinish, doException or doCancel), and clear() then drops the activity and
 * listener, so an instance serves one operation.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.SparkApplicationContext;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.DataListener;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;
import cn.valnetia.spark.cm.sdk.view.dialog.BaseDialog;
import cn.valnetia.spark.cm.sdk.view.dialog.CertificateSelectDialog;
import cn.valnetia.spark.cm.sdk.view.dialog.SingleInputDialog;

import java.util.List;

/**
 * 数字信封解密业务服务对象
 */
public class EnvelopeOpenService {
    /**
     * Receives the single outcome of the operation; clear() sets it to null once that outcome has
     * been delivered.
     */
    protected ProcessListener<DataProcessResponse> processListener;
    /**
     * Written by the list callback or the selection dialog and read by the PIN handler when it
     * opens the envelope.
     */
    protected Certificate selectedCertificate;

    private Activity activity;
    private String data;
    /**
     * The dialog currently on screen; openAct dismisses it before building the next one, so only
     * one is shown at a time.
     */
    private BaseDialog dialog;
    private String userId;

    /**
     * @param activity        活动页
     * @param userId          用户id
     * @param processListener 处理监听
     */
    public EnvelopeOpenService(Activity activity, String userId, ProcessListener<DataProcessResponse> processListener) {
        // Checked before any field is set, so a service never exists without a user id.
        if (userId == null || userId.length() == 0) {
            throw new RuntimeException("userId can not be empty");
        }
        this.processListener = processListener;
        this.activity = activity;
        // The user id is also pushed into the shared certificate store singleton, whose later
        // calls in this class depend on it.
        CBSCertificateStore.getInstance().setUserId(userId);
        this.processListener = processListener;
        this.userId = userId;
    }

    /**
     * 数字信封解密
     * @param data        需要解密的数据
     * @param fingerprint 证书指纹
     */
    public void envelopOpen(String data, final String fingerprint) {
        // Empty data is reported through the listener rather than thrown, and the listener is
        // released at once.
        if (data == null || data.length() == 0) {
            processListener.doException(new CmSdkException("data can not be empty"));
            clear();
            return;
        }
        this.data = data;
        // The certificate list arrives asynchronously through onData, and every later step runs
        // from that callback.
        new CertificateService(userId, new DataListener() {
            @Override
            public void onData(List<Certificate> certificates) {
                // With a fingerprint, only an exact fingerprint match is used. For example, a list
                // of three certificates with one match goes straight to PIN entry, while no match
                // ends in an exception.
                if (fingerprint != null && fingerprint.length() > 0) {
                    if (certificates != null && certificates.size() > 0) {
                        for (Certificate certificate : certificates) {
                            if (fingerprint.equals(certificate.getFingerPrint())) {
                                selectedCertificate = certificate;
                                openAct(1);
                                break;
                            }
                        }
                        // Reached after the loop in either case; when a match was found, the PIN
                        // dialog is already open and this branch is skipped.
                        if (selectedCertificate == null) {
                            processListener.doException(new CmSdkException("无权限"));
                            clear();
                        }
                    } else {
                        processListener.doException(new CmSdkException("无权限"));
                        clear();
                    }
                } else {
                    // Without a fingerprint, a single certificate is used directly, and zero or
                    // several certificates open the selection dialog instead.
                    if (certificates != null && certificates.size() == 1) {
                        selectedCertificate = certificates.get(0);
                        openAct(1);
                    } else {
                        openAct(0);
                    }
                }
            }
        }).getEncCerList();
    }

    /**
     * 选择证书操作
     *
     * @param type 0:证书选择 1:PIN输入
     */
    private void openAct(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (type == 0) {
            dialog = new CertificateSelectDialog(activity, activity.getString(R.string
                .string_choose_certificate), false);
            dialog.setListener(new BaseDialog.AlertDialogListener() {
                @Override
                public void clickOk(String pwd) {
                }

                @Override
                public void clickCancel() {
                    processListener.doCancel();
                    dialog.cancel();
                    clear();
                }

                @Override
                public void clickOk(String data, String certificate) {
                }

                @Override
                public void onItemSelected(Certificate selectCertificate) {
                    // A chosen certificate moves on to PIN entry through openAct(1), which
                    // dismisses this selection dialog first; a null choice only logs and leaves
                    // the dialog open.
                    selectedCertificate = selectCertificate;
                    if (selectCertificate != null) {
                        openAct(1);
                    } else {
                        Log.e("spark-cm-sdk", "证书不可用");
                    }
                }
            });
            dialog.show();
        } else if (type == 1) {
            dialog = new SingleInputDialog(activity, activity.getString(R.string.string_input_pin_title),
                "");
            dialog.setListener(new BaseDialog.AlertDialogListener() {

                @Override
                public void clickOk(String pwd) {
                    // An empty PIN shows a toast and leaves the dialog open, so the user can retry
                    // without ending the operation.
                    if (pwd == null || pwd.length() == 0) {
                        Toast.makeText(SparkApplicationContext.getInstance(), R.string.string_input_pin, Toast
                            .LENGTH_SHORT).show();
                    } else {
                        // Cancelled before the store call, so the dialog is gone whether opening
                        // succeeds or fails.
                        dialog.cancel();
                        try {
                            Log.e("spark-cm-sdk", "selectedCertificate----" + selectedCertificate.getSubject());

                        DataProcessResponse dataProcessResponse = CBSCertificateStore.getInstance().openEnvelope(selectedCertificate, data, pwd);
                        // Besides the response, the chosen certificate's X509 certificate is
                        // passed on as a Base64 string.
                        processListener.doFinish(dataProcessResponse, selectedCertificate.getX509Certificate().toBase64String());
                        } catch (Exception e) {
                            // Any exception from logging, opening or encoding becomes a
                            // CmSdkException carrying the original message.
                            processListener.doException(new CmSdkException(e.getMessage()));
                        } finally {
                            // Runs on success and failure alike, so the listener gets exactly one
                            // outcome before it is released.
                            clear();
                        }
                    }
                }

                @Override
                public void clickCancel() {
                    // Cancelling the PIN dialog ends the whole operation, just as cancelling the
                    // selection dialog does.
                    processListener.doCancel();
                    dialog.cancel();
                    clear();
                }

                @Override
                public void onItemSelected(Certificate certificate) {

                }

                @Override
                public void clickOk(String data, String alias) {
                }
            });
            dialog.show();
        }

    }

    /**
     * Only the activity and listener references are dropped; data, dialog and selectedCertificate
     * keep their values.
     */
    private void clear() {
        activity = null;
        processListener = null;
    }
}
