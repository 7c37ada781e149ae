/*
 * Signs caller data with one of the user's signing certificates. p1Signature and p1DigestSignature
 * store the data and its PkiDataType, then fetch the signature certificate list through
 * CertificateService. In the callback they pick a certificate by fingerprint or because it is the
 * only one, or else open a selection dialog; the digest path also requires an SM2 certificate and
 * an SM3 digest. signAct shows the selection dialog and then a PIN dialog, whose handler decodes
 * the data according to dataType and calls the matching CBSCertificateStore signing method. Each
 * outcome goes to processListener once, after which clear() drops the activity and listener.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.SparkApplicationContext;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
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

/**
 * 签名P1业务服务对象
 */
public class SignatureP1Service {
    /**
     * Receives the single outcome of a signing operation; clear() sets it to null afterwards.
     */
    protected ProcessListener<DataProcessResponse> processListener;
    /**
     * Set by the list callback or the selection dialog and read by the PIN handler to sign and to
     * build the result.
     */
    protected Certificate selectedCertificate;

    /**
     * Chooses, in the PIN handler, how data is decoded and which store signing method receives it.
     */
    private PkiDataType dataType;
    private Activity activity;
    private String data;
    private BaseDialog dialog;
    /**
     * Key algorithm of the chosen certificate, read from its X509 certificate; the digest path
     * re-reads it before signing.
     */
    private String algorithm;
    private String userId;

    /**
     * @param activity        活动页
     * @param userId          用户id
     * @param processListener 处理监听
     */
    public SignatureP1Service(Activity activity, String userId, ProcessListener<DataProcessResponse> processListener) {
        // Checked before any field is set, so an empty user id never reaches the store.
        if (userId == null || userId.length() == 0) {
            throw new RuntimeException("userId can not be empty");
        }
        this.processListener = processListener;
        this.activity = activity;
        this.userId = userId;
        // The user id goes into the shared certificate store singleton, which the later signing
        // calls use.
        CBSCertificateStore.getInstance().setUserId(userId);
        this.processListener = processListener;
    }

    /**
     * 数字签名操作
     *
     * @param data        需要签名的数据
     * @param dataType    签名的数据类型
     * @param fingerprint 证书指纹
     */
    public void p1Signature(String data, PkiDataType dataType, final String fingerprint) {
        // Here empty data is thrown to the caller instead of being reported through the listener.
        if (data == null || data.length() == 0) {
            throw new RuntimeException("signature data can not be empty");
        }
        this.data = data;
        this.dataType = dataType;
        // The signature certificate list arrives asynchronously in onData, and the dialogs are
        // driven from there.
        new CertificateService(userId, new DataListener() {
            @Override
            public void onData(List<Certificate> certificates) {
                // With a fingerprint, only an exact fingerprint match is used; a match opens PIN
                // entry directly, and no match ends in an exception.
                if (fingerprint != null && fingerprint.length() > 0) {
                    if (certificates != null && certificates.size() > 0) {
                        for (Certificate certificate : certificates) {
                            if (fingerprint.equals(certificate.getFingerPrint())) {
                                selectedCertificate = certificate;
                                signAct(1);
                                break;
                            }
                        }
                        // Reached after the loop in either case; when a match already opened the
                        // PIN dialog, this branch is skipped.
                        if (selectedCertificate == null) {
                            processListener.doException(new CmSdkException("无权限"));
                            clear();
                        }
                    } else {
                        processListener.doException(new CmSdkException("无权限"));
                        clear();
                    }
                } else {
                    // Without a fingerprint, a lone certificate goes straight to PIN entry, while
                    // zero or several open the selection dialog.
                    if (certificates != null && certificates.size() == 1) {
                        selectedCertificate = certificates.get(0);
                        signAct(1);
                    } else {
                        signAct(0);
                    }
                }
            }
        }).getSignatureCerList();
    }

    /**
     * 摘要签名操作
     *
     * @param digestAlgorithm 摘要签名算法
     * @param data            需要签名的数据
     * @param dataType        签名的数据类型
     * @param fingerprint     证书指纹
     */
    public void p1DigestSignature(String data, PkiDataType dataType, final String digestAlgorithm, final String
        fingerprint) {
        // Same precondition as p1Signature: empty data throws rather than reaching the listener.
        if (data == null || data.length() == 0) {
            throw new RuntimeException("signature data can not be empty");
        }
        this.data = data;
        this.dataType = dataType;
        new CertificateService(userId, new DataListener() {

            @Override
            public void onData(List<Certificate> certificates) {
                if (fingerprint != null && fingerprint.length() > 0) {
                    if (certificates != null && certificates.size() > 0) {
                        for (Certificate certificate : certificates) {
                            if (fingerprint.equals(certificate.getFingerPrint())) {
                                selectedCertificate = certificate;
                                // The match proceeds only if its key algorithm is SM2 and the
                                // requested digest is SM3, both compared ignoring case. For
                                // example, an SM2 certificate with "sm3" opens PIN entry, while an
                                // RSA certificate or a "SHA256" digest ends in an exception.
                                algorithm = selectedCertificate.getX509Certificate().getAlgorithm();
                                if ("SM2".equalsIgnoreCase(algorithm) && "SM3".equalsIgnoreCase(digestAlgorithm))
                                {
                                    selectedCertificate.getX509Certificate();
                                    signAct(1);
                                } else {
                                    processListener.doException(new CmSdkException("摘要算法不支持"));
                                    clear();
                                }
                                // The loop stops at the first fingerprint match whether or not the
                                // algorithm check passed.
                                break;
                            }
                        }
                        // Only reached with selectedCertificate still null when no fingerprint
                        // matched; an algorithm mismatch has already been reported above.
                        if (selectedCertificate == null) {
                            processListener.doException(new CmSdkException("无权限"));
                            clear();
                        }
                    } else {
                        processListener.doException(new CmSdkException("无权限"));
                        clear();
                    }
                } else {
                    // A single certificate must pass the same SM2/SM3 check before PIN entry.
                    if (certificates != null && certificates.size() == 1) {
                        selectedCertificate = certificates.get(0);
                        algorithm = selectedCertificate.getX509Certificate().getAlgorithm();
                        if ("SM2".equalsIgnoreCase(algorithm) && "SM3".equalsIgnoreCase(digestAlgorithm))
                        {
                            signAct(1);
                        } else {
                            processListener.doException(new CmSdkException("摘要算法不支持"));
                            clear();
                        }
                    } else {
                        // Zero or several certificates open the selection dialog, where the user
                        // picks the certificate to sign with.
                        signAct(0);
                    }
                }
            }
        }).getSignatureCerList();
    }

    /**
     * 选择证书操作
     *
     * @param type 0:证书选择 1:PIN输入
     */
    private void signAct(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (type == 0) {
            dialog = new CertificateSelectDialog(activity, activity.getString(R.string
                .string_choose_certificate),true);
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
                public void clickOk(String pin, String alias) {
                }

                @Override
                public void onItemSelected(Certificate selectCertificate) {
                    // A chosen certificate records its algorithm and moves on to PIN entry through
                    // signAct(1), which dismisses this dialog first; a null choice only logs and
                    // keeps the dialog open.
                    selectedCertificate = selectCertificate;
                    if (selectCertificate != null) {
                        algorithm = selectedCertificate.getX509Certificate().getAlgorithm();
                        signAct(1);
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
                public void onItemSelected(Certificate certificate) {

                }

                @Override
                public void clickOk(String pwd) {
                    // An empty PIN shows a toast and returns with the dialog still open, so the
                    // user can retry without the operation ending.
                    if (pwd == null || pwd.length() == 0) {
                        Toast.makeText(SparkApplicationContext.getInstance(), R.string.string_input_pin, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Cancelled before signing, so the dialog closes whatever the outcome.
                    dialog.cancel();
                    try {
                        DataProcessResponse dataProcessResponse = null;
                        Log.e("spark-cm-sdk", "selectedCertificate----" + selectedCertificate.getSubject());
                        // A null dataType makes the enum switch throw NullPointerException, which
                        // the catch below reports through doException.
                        switch (dataType) {
                            case DATA_BASE64_STRING_TYPE:
                                // Base64 text is decoded and turned back into a String with the
                                // platform default charset, and that text replaces the data field
                                // before it is signed by certificate id. For example, "aGk="
                                // becomes "hi".
                                byte[] textBytes = Base64.decode(SignatureP1Service.this.data);
                                data = new String(textBytes);
                                dataProcessResponse = CBSCertificateStore.getInstance().signP1Text(selectedCertificate.getId(), data, pwd);
                                processListener.doFinish(dataProcessResponse, selectedCertificate.getX509Certificate().toBase64String());
                                break;
                            case DATA_BYTE_ARRAY_BASE64_STRING:
                                // The decoded bytes are signed as they are, using the certificate
                                // object rather than its id.
                                byte[] dataBytes = Base64.decode(SignatureP1Service.this.data);
                                dataProcessResponse = CBSCertificateStore.getInstance().signP1Bytes(selectedCertificate, dataBytes, pwd);
                                processListener.doFinish(dataProcessResponse, selectedCertificate.getX509Certificate().toBase64String());
                                break;
                            case DATA_HASH_BASE64_STRING:
                                // The data is taken to be a digest already; it is signed with the
                                // algorithm of the certificate actually chosen, which is read
                                // again here.
                                byte[] digest = Base64.decode(SignatureP1Service.this.data);
                                algorithm = selectedCertificate.getX509Certificate().getAlgorithm();
                                dataProcessResponse = CBSCertificateStore.getInstance().signP1Digest(selectedCertificate, digest,
                                    algorithm, pwd);
                                processListener.doFinish(dataProcessResponse, selectedCertificate.getX509Certificate().toBase64String());
                                break;
                            case DATA_STRING_TYPE:
                                // Plain text is signed unchanged by certificate id, with no Base64
                                // decoding.
                                dataProcessResponse = CBSCertificateStore.getInstance().signP1Text(selectedCertificate.getId(), data, pwd);
                                processListener.doFinish(dataProcessResponse, selectedCertificate.getX509Certificate().toBase64String());
                                break;
                            default:
                                // Any other data type is reported to the listener and also shown
                                // as a toast on the activity.
                                processListener.doException(new CmSdkException(activity.getString(R
                                    .string.string_can_not_support_data_type)));
                                Toast.makeText(activity, R.string.string_can_not_support_data_type, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (Exception e) {
                        // Any exception from decoding, signing or encoding becomes a
                        // CmSdkException carrying the original message.
                        processListener.doException(new CmSdkException(e.getMessage()));
                    } finally {
                        // Runs on every path through the switch, so the listener gets exactly one
                        // outcome before it is released.
                        clear();
                    }
                }

                @Override
                public void clickCancel() {
                    // Cancelling PIN entry ends the whole operation, just as cancelling
                    // certificate selection does.
                    processListener.doCancel();
                    dialog.cancel();
                    clear();
                }

                @Override
                public void clickOk(String data, String alias) {

                }
            });
            dialog.show();
        }

    }

    /**
     * Only the activity and listener references are dropped; data, dataType, algorithm, dialog and
     * selectedCertificate keep their values.
     */
    private void clear() {
        activity = null;
        processListener = null;
    }
}
