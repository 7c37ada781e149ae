/*
 * Encrypts data with one of the user's encryption certificates. Candidates come from
 * CertificateService.getEncCerList and are chosen by fingerprint, taken directly if only one
 * exists, or picked by the user in a CertificateSelectDialog. No PIN is asked for: once a
 * certificate is selected, the data is encrypted at once through the store. The result goes to
 * processListener with doFinish or doException, or doCancel if the user cancels the selection, and
 * clear() then drops the activity and listener.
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

import java.util.List;

public class EncryptionService {
    private String userId;
    private Activity activity;
    /**
     * Decides in encryptAct whether data is decoded from Base64 first and whether the byte-array
     * or String encrypt overload is used.
     */
    private PkiDataType dataType;
    private BaseDialog dialog;
    private String data;
    protected Certificate selectedCertificate;
    protected ProcessListener<DataProcessResponse> processListener;

    public EncryptionService(Activity activity, String userId, ProcessListener<DataProcessResponse> processListener) {
        if (userId == null || "".equals(userId)) {
            throw new RuntimeException("userId can not be empty");
        }
        this.activity = activity;
        this.processListener = processListener;
        this.userId = userId;
        CBSCertificateStore.getInstance().setUserId(userId);
    }

    /**
     * The certificate selection works as in DecryptionService.decrypt: a fingerprint either
     * matches a candidate or ends in doException, and without one a sole candidate is used
     * directly while zero or several open the selection dialog.
     */
    public void encrypt(String data, PkiDataType dataType, final String fingerprint) {
        if (data == null || "".equals(data)) {
            processListener.doException(new CmSdkException("encrypt data can not be empty"));
            clear();
            return;
        }
        this.data = data;
        this.dataType = dataType;
        new CertificateService(userId, new DataListener() {
            @Override
            public void onData(List<Certificate> result) {
                if (fingerprint != null && fingerprint.length() > 0) {
                    if (result != null && result.size() > 0) {
                        for (Certificate certificate : result) {
                            if (fingerprint.equals(certificate.getFingerPrint())) {
                                selectedCertificate = certificate;
                                encryptAct(1);
                                break;
                            }
                        }
                        // When a match was found, encryptAct(1) has already run, so this only
                        // handles the no-match case.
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
                        encryptAct(1);
                    } else {
                        encryptAct(0);
                    }
                }
            }
        }).getEncCerList();

    }

    /**
     * Type 0 opens the selection dialog. Type 1 encrypts straight away on the current thread,
     * after dismissing the selection dialog if one is showing.
     */
    private void encryptAct(int type) {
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
                    // A null pick is only logged and leaves the dialog open without a callback.
                    selectedCertificate = certificate;
                    if (selectedCertificate != null) {
                        encryptAct(1);
                    } else {
                        Log.e("spark-cm-sdk", "证书不可用");
                    }
                }
            });
            dialog.show();
        } else if (type == 1) {
            try {
                // Base64 of text is decoded to a String with the platform default charset before
                // encryption; for example "aGk=" becomes "hi", and data is overwritten with it. Base64
                // of a byte array is decoded and those bytes are encrypted as they are. Other types
                // pass through unchanged. A null dataType throws inside the try and is reported
                // through doException.
                byte[] bytes = null;
                switch (dataType) {
                    case DATA_BASE64_STRING_TYPE:
                        data = new String(Base64.decode(data, Base64.DEFAULT));
                        break;
                    case DATA_BYTE_ARRAY_BASE64_STRING:
                        bytes = Base64.decode(data, Base64.DEFAULT);
                        break;
                    default:
                        break;
                }
                // The byte-array overload is used only when DATA_BYTE_ARRAY_BASE64_STRING produced
                // bytes. Every other type encrypts the String in data, which may have been decoded
                // above.
                DataProcessResponse res = bytes != null ? CBSCertificateStore.getInstance().encrypt(selectedCertificate, bytes)
                        : CBSCertificateStore.getInstance().encrypt(selectedCertificate, data);
                // The Base64 of the chosen certificate goes along with the result, so the caller
                // can tell which certificate encrypted it.
                processListener.doFinish(res, selectedCertificate.getX509Certificate().toBase64String());
            } catch (Exception e) {
                processListener.doException(new CmSdkException(e.getMessage()));
            } finally {
                // Clears after success and after failure alike, so the listener gets one final
                // callback per encrypt call.
                clear();
            }
        }
    }

    /**
     * After this, the dialog callbacks and a later encrypt call have no listener to report to.
     */
    private void clear() {
        this.activity = null;
        this.processListener = null;
    }

}
