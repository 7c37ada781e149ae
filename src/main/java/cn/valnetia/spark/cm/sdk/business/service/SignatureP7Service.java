/*
 * Signs caller data through CBSCertificateStore's signP7Text or signP7Bytes, using a certificate
 * and PIN gathered from the user. p7Signature stores the data, type and fingerprint in fields,
 * then fetches signature certificates through CertificateService. Its callback either matches the
 * fingerprint, takes the only certificate, or opens a selection dialog. signAct drives the
 * dialogs: mode 0 lists certificates and feeds the chosen one into mode 1, and mode 1 asks for the
 * PIN and signs with the fields p7Signature set. Each outcome reaches processListener as doFinish,
 * doException or doCancel.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.com.ixvolio.jcee.exception.InvalidPinException;
import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.SparkApplicationContext;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.business.ChannelConfig;
import cn.valnetia.spark.cm.sdk.config.PkiDataType;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.DataListener;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;
import cn.valnetia.spark.cm.sdk.view.dialog.BaseDialog;
import cn.valnetia.spark.cm.sdk.view.dialog.CertificateSelectDialog;
import cn.valnetia.spark.cm.sdk.view.dialog.SingleInputDialog;

import java.util.List;

import org.spongycastle.util.encoders.Base64;

public class SignatureP7Service {
    private String userId;
    private Activity activity;
    private String data;
    private PkiDataType dataType;
    private String fingerprint;
    /**
     * Set by the fingerprint match, by the single-certificate case or by the selection dialog; the
     * PIN dialog signs with whatever it holds.
     */
    protected Certificate selectedCertificate;
    protected ProcessListener<DataProcessResponse> processListener;

    /**
     * Holds whichever dialog is current; signAct dismisses it before building the next one, so
     * this service keeps one dialog at a time.
     */
    private BaseDialog dialog;

    /**
     * A null or empty userId throws a RuntimeException before anything is stored; otherwise the
     * userId is set on the CBSCertificateStore singleton, not only on this instance.
     */
    public SignatureP7Service(Activity activity, String userId, ProcessListener<DataProcessResponse> processListener) {
        if (userId == null || userId.length() == 0) {
            throw new RuntimeException("userId can not be empty");
        }
        this.processListener = processListener;
        this.activity = activity;
        CBSCertificateStore.getInstance().setUserId(userId);
        this.processListener = processListener;
        this.userId = userId;
    }


    /**
     * The outcome arrives through processListener from the CertificateService callback. With a
     * non-empty fingerprint, only a certificate whose getFingerPrint equals it is used, and an
     * empty list is reported as a CmSdkException without any dialog. Without a fingerprint, the
     * list decides between the PIN dialog and the selection dialog.
     */
    public void p7Signature(String data, PkiDataType type, final String fingerprint) {
        this.data = data;
        this.dataType = type;
        this.fingerprint = fingerprint;
        new CertificateService(userId, new DataListener() {
            @Override
            public void onData(List<Certificate> data) {
                if (fingerprint != null && fingerprint.length() > 0) {
                    if (data != null && data.size() > 0) {
                        for (Certificate cert : data) {
                            if (fingerprint.equals(cert.getFingerPrint())) {
                                selectedCertificate = cert;
                                signAct(1);
                                break;
                            }
                        }
                        if (selectedCertificate == null) {
                            processListener.doException(new CmSdkException("无权限"));
                        }
                    } else {
                        processListener.doException(new CmSdkException("无权限"));
                    }
                } else {
                    // Example: a list of exactly one certificate skips selection and goes to the
                    // PIN dialog; a null list, an empty list or a list of two shows the selection
                    // dialog.
                    if (data != null && data.size() == 1) {
                        selectedCertificate = data.get(0);
                        signAct(1);
                    } else {
                        signAct(0);
                    }
                }
            }
        }).getSignatureCerList();
    }


    /**
     * val 0 shows the certificate selection dialog and val 1 the PIN dialog; any other value only
     * dismisses the current dialog.
     */
    private void signAct(int val) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (val == 0) {
            dialog = new CertificateSelectDialog(activity, activity.getString(R.string.string_choose_certificate), true);
            dialog.setListener(new BaseDialog.AlertDialogListener() {
                @Override
                public void clickOk(String input) {

                }

                @Override
                public void clickOk(String oldPin, String newPin) {

                }

                @Override
                public void onItemSelected(Certificate cert) {
                    // A chosen certificate replaces the selection dialog with the PIN dialog
                    // through signAct(1); a null choice is only logged.
                    selectedCertificate = cert;
                    if (selectedCertificate != null) {
                        signAct(1);
                    } else {
                        Log.e("spark-cm-sdk", "证书不可用");
                    }
                }

                @Override
                public void clickCancel() {
                    processListener.doCancel();
                    dialog.cancel();
                    clear();
                }
            });
            dialog.show();
        } else if (val == 1) {
            dialog = new SingleInputDialog(activity, activity.getString(R.string.string_input_pin_title), "");
            dialog.setListener(new BaseDialog.AlertDialogListener() {
                @Override
                public void clickOk(String pin) {
                    // An empty PIN shows a toast and returns before the dialog is cancelled, so
                    // the user can enter it again.
                    if (pin == null || pin.length() == 0) {
                        Toast.makeText(SparkApplicationContext.getInstance(), R.string.string_input_pin, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.cancel();
                    try {
                        // Outside the IS_PUHUA channel, the entered PIN is passed as both
                        // arguments of updatePin on the certificate's private key before signing.
                        // An InvalidPinException from here or from signing is reported as a PIN
                        // error.
                        if (!ChannelConfig.IS_PUHUA) {
                            selectedCertificate.getX509Certificate().getPrivateKey().updatePin(pin, pin);
                        }
                        Log.e("spark-cm-sdk", "selectedCertificate----" + selectedCertificate.getSubject());
                        DataProcessResponse response;
                        // Each supported type reports the signature together with the signing
                        // certificate in Base64. A null dataType throws at the switch, and the
                        // generic catch reports that.
                        switch (dataType) {
                            case DATA_STRING_TYPE:
                                response = CBSCertificateStore.getInstance().signP7Text(selectedCertificate, data, pin);
                                processListener.doFinish(response, selectedCertificate.getX509Certificate().toBase64String());
                                break;
                            case DATA_BASE64_STRING_TYPE:
                                // This overwrites the data field with the string built from the
                                // decoded bytes, so the field no longer holds the caller's input.
                                data = new String(Base64.decode(data));
                                response = CBSCertificateStore.getInstance().signP7Text(selectedCertificate, data, pin);
                                processListener.doFinish(response, selectedCertificate.getX509Certificate().toBase64String());
                                break;

                            case DATA_BYTE_ARRAY_BASE64_STRING:
                                // This type passes the decoded bytes to signP7Bytes instead of
                                // passing a string to signP7Text.
                                response = CBSCertificateStore.getInstance().signP7Bytes(selectedCertificate, Base64.decode(data), pin);
                                processListener.doFinish(response, selectedCertificate.getX509Certificate().toBase64String());
                                break;
                            default:
                                processListener.doException(new CmSdkException(activity.getString(R.string.string_can_not_support_data_type)));
                                Toast.makeText(activity, R.string.string_can_not_support_data_type, Toast.LENGTH_SHORT).show();
                        }
                    } catch (InvalidPinException pe) {
                        processListener.doException(new CmSdkException("PIN码错误"));
                    } catch (Exception e) {
                        processListener.doException(new CmSdkException(e.getMessage()));
                    } finally {
                        clear();
                    }
                }

                @Override
                public void clickOk(String oldPin, String newPin) {

                }

                @Override
                public void onItemSelected(Certificate cert) {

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

    private void clear() {
        this.activity = null;
        this.processListener = null;
    }

}
