/*
 * Decrypts Base64 data with one of the user's encryption certificates. Candidates come from
 * CertificateService.getEncCerList. One is picked by fingerprint, taken directly if it is the only
 * one, or chosen by the user in a CertificateSelectDialog. A SingleInputDialog then asks for the
 * PIN, and the store does the decryption. The result is reported to processListener through
 * doFinish, doException or doCancel, and clear() then drops the activity and listener.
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

public class DecryptionService {
    /**
     * Set by decrypt and read later by the PIN dialog callback when the store decrypts.
     */
    private String data;
    private BaseDialog dialog;
    private String userId;
    private Activity activity;
    protected ProcessListener<DataProcessResponse> processListener;
    /**
     * Set by a fingerprint match, by a sole candidate or by the selection dialog. It is never
     * reset, and decrypt's no-match check reads it.
     */
    private Certificate selectedCertificate;

    /**
     * An empty or null userId throws at once. A valid one is also pushed into the store singleton.
     */
    public DecryptionService(Activity activity, String userId, ProcessListener<DataProcessResponse> processListener) {
        if (userId == null || userId.length() == 0) {
            throw new RuntimeException("userId can not be empty");
        }
        this.activity = activity;
        this.processListener = processListener;
        this.userId = userId;
        CBSCertificateStore.getInstance().setUserId(userId);
    }

    /**
     * Example with a fingerprint: if the second of three certificates matches, it is selected and
     * the PIN dialog opens. If none match, or the list is empty, doException ends the flow.
     * Without a fingerprint, exactly one certificate goes straight to the PIN dialog, while zero
     * or several open the selection dialog.
     */
    public void decrypt(String base64Data, final String fingerprint) {
        if (base64Data == null || "".equals(base64Data)) {
            processListener.doException(new CmSdkException("decrypt data can not be empty"));
            clear();
            return;
        }
        this.data = base64Data;
        new CertificateService(userId, new DataListener() {
            @Override
            public void onData(List<Certificate> result) {
                if (fingerprint != null && fingerprint.length() > 0) {
                    if (result != null && result.size() > 0) {
                        for (Certificate certificate : result) {
                            if (fingerprint.equals(certificate.getFingerPrint())) {
                                selectedCertificate = certificate;
                                decryptAct(1);
                                break;
                            }
                        }
                        // A match has already started decryptAct(1) inside the loop, so this check
                        // only fires when no certificate matched.
                        if (selectedCertificate == null) {
                            processListener.doException(new CmSdkException("无权限"));
                            clear();
                        }
                    } else {
                        processListener.doException(new CmSdkException("无权限"));
                        clear();
                    }
                } else {
                    if (result != null && result.size() == 1) {
                        selectedCertificate = result.get(0);
                        decryptAct(1);
                    } else {
                        decryptAct(0);
                    }
                }
            }
        }).getEncCerList();
    }

    /**
     * Type 0 shows certificate selection and type 1 shows PIN entry. Any other value only
     * dismisses the current dialog. The old dialog is dismissed first, so choosing a certificate
     * closes the list before the PIN dialog replaces it.
     */
    private void decryptAct(int type) {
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
                    processListener.doCancel();
                    dialog.cancel();
                    clear();
                }

                @Override
                public void onItemSelected(Certificate certificate) {
                    selectedCertificate = certificate;
                    // A null pick is only logged. The selection dialog stays open and no listener
                    // callback is made.
                    if (selectedCertificate != null) {
                        decryptAct(1);
                    } else {
                        Log.e("spark-cm-sdk", "证书不可用");
                    }
                }
            });
            dialog.show();
        } else if (type == 1) {
            dialog = new SingleInputDialog(activity, activity.getString(R.string.string_input_pin_title), "");
            dialog.setListener(new BaseDialog.AlertDialogListener() {
                @Override
                public void clickOk(String first, String second) {
                }

                @Override
                public void clickOk(String pin) {
                    // An empty PIN shows a toast and leaves the dialog open, so the user can try
                    // again.
                    if (pin == null || "".equals(pin)) {
                        Toast.makeText(SparkApplicationContext.getInstance(), R.string.string_input_pin, Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.cancel();
                        try {
                            Log.e("spark-cm-sdk", "selectedCertificate----" + selectedCertificate.getSubject());
                            // Any failure, including a wrong PIN, goes to doException, and the
                            // finally block clears in every case, so a PIN gets only one attempt
                            // per decrypt call. On success, the Base64 of the certificate used
                            // goes along with the result.
                            DataProcessResponse res = CBSCertificateStore.getInstance().decrypt(selectedCertificate, data, pin);
                            processListener.doFinish(res, selectedCertificate.getX509Certificate().toBase64String());
                        } catch (Exception e) {
                            processListener.doException(new CmSdkException(e.getMessage()));
                        } finally {
                            clear();
                        }
                    }
                }

                @Override
                public void onItemSelected(Certificate certificate) {
                }

                @Override
                public void clickCancel() {
                    processListener.doCancel();
                    dialog.cancel();
                    clear();
                }
            });
            dialog.show();
        }

    }

    /**
     * After this the callbacks can no longer reach the caller's activity or listener.
     */
    private void clear() {
        this.activity = null;
        this.processListener = null;
    }

}
