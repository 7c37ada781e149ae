/*
 * Seals data in a digital envelope for one of a user's encryption certificates. envelopSeal loads
 * the certificates through CertificateService. Its callback either sets selectedCertificate and
 * calls sealAct(1), or calls sealAct(0), whose selection dialog re-enters sealAct(1) with the
 * user's pick. sealAct(1) encodes the data, seals it through CBSCertificateStore and reports to
 * the ProcessListener. Each reported outcome is followed by clear().
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.config.PkiDataType;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.DataListener;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;
import cn.valnetia.spark.cm.sdk.view.dialog.BaseDialog;
import cn.valnetia.spark.cm.sdk.view.dialog.CertificateSelectDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 数字信封加密业务服务对象: picks an encryption certificate (by fingerprint, single match or user
 * choice) and seals the data for it; no PIN is needed. An instance serves one operation.
 */
public class EnvelopeSealService {
    private String userId;
    private Activity activity;
    private PkiDataType dataType;
    private BaseDialog dialog;
    private String data;
    protected Certificate selectedCertificate;
    protected ProcessListener<DataProcessResponse> processListener;

    /**
     * An empty or null userId throws here instead of reaching the listener; the id is also set on
     * the CBSCertificateStore singleton, which every instance shares.
     */
    public EnvelopeSealService(Activity activity, String userId, ProcessListener<DataProcessResponse> processListener) {
        if (userId == null || userId.length() == 0) {
            throw new RuntimeException("userId can not be empty");
        }
        this.activity = activity;
        this.processListener = processListener;
        this.userId = userId;
        CBSCertificateStore.getInstance().setUserId(userId);
    }

    /**
     * data and dataType are kept in fields because sealing happens later, in the certificate-list
     * callback or after a dialog pick.
     */
    public void envelopSeal(String data, PkiDataType dataType, final String fingerprint) {
        if (data == null || data.length() == 0) {
            processListener.doException(new CmSdkException("data can not be empty"));
            clear();
            return;
        }
        this.data = data;
        this.dataType = dataType;
        new CertificateService(userId, new DataListener() {
            @Override
            public void onData(List<Certificate> result) {
                // A given fingerprint must match exactly or the call fails; without one, a lone
                // certificate is used at once, and zero, several or a null list go to the dialog.
                // Example: a lower-case fingerprint never matches, because getFingerPrint returns
                // upper-case hex and equals is case-sensitive.
                if (fingerprint != null && fingerprint.length() > 0) {
                    if (result != null) {
                        for (Certificate certificate : result) {
                            if (fingerprint.equals(certificate.getFingerPrint())) {
                                selectedCertificate = certificate;
                                break;
                            }
                        }
                    }
                    if (selectedCertificate == null) {
                        processListener.doException(new CmSdkException("无权限"));
                        clear();
                    } else {
                        sealAct(1);
                    }
                } else if (result != null && result.size() == 1) {
                    selectedCertificate = result.get(0);
                    sealAct(1);
                } else {
                    sealAct(0);
                }
            }
        }).getEncCerList();
    }

    /**
     * type 0 asks the user to choose and type 1 seals with selectedCertificate. Any open dialog is
     * dismissed first, so a pick that re-enters with type 1 closes the selection dialog.
     */
    private void sealAct(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (type == 0) {
            dialog = new CertificateSelectDialog(activity, activity.getString(R.string.string_choose_certificate), false);
            dialog.setListener(new BaseDialog.AlertDialogListener() {
                @Override
                public void clickOk(String text) {
                }

                @Override
                public void clickOk(String first, String second) {
                }

                @Override
                public void clickCancel() {
                    // doCancel must come before clear(), which nulls processListener.
                    processListener.doCancel();
                    dialog.cancel();
                    clear();
                }

                @Override
                public void onItemSelected(Certificate certificate) {
                    selectedCertificate = certificate;
                    if (selectedCertificate != null) {
                        sealAct(1);
                    } else {
                        Log.e("spark-cm-sdk", "证书不可用");
                    }
                }
            });
            dialog.show();
        } else if (type == 1) {
            try {
                byte[] bytes;
                // Only the two Base64 types are decoded; any other type, or null, is sealed as
                // UTF-8 text bytes. Example: "aGk=" under DATA_BASE64_STRING_TYPE gives two bytes,
                // and under DATA_STRING_TYPE it gives four.
                if (dataType == PkiDataType.DATA_BASE64_STRING_TYPE || dataType == PkiDataType.DATA_BYTE_ARRAY_BASE64_STRING) {
                    bytes = Base64.decode(data, Base64.DEFAULT);
                } else {
                    bytes = data.getBytes(StandardCharsets.UTF_8);
                }
                DataProcessResponse res = CBSCertificateStore.getInstance().sealEnvelope(selectedCertificate, bytes);
                // The Base64 certificate goes with the result so the caller learns which
                // certificate the data was sealed for.
                processListener.doFinish(res, selectedCertificate.getX509Certificate().toBase64String());
            } catch (Exception e) {
                processListener.doException(new CmSdkException(e.getMessage()));
            } finally {
                // clear() runs only after doFinish or doException has been called.
                clear();
            }
        }
    }

    private void clear() {
        this.activity = null;
        this.processListener = null;
    }
}
