/*
 * Deletes a user's certificate after PIN entry in a SingleInputDialog. The PIN is checked by
 * calling updatePin(pin, pin) on the signing certificate's private key. With IS_PUHUA set, only
 * certificateId is deleted. Otherwise certificateId is deleted first and encCertificateId after
 * it, if one is given. Each path reports to processListener and then clears the activity and
 * listener.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.com.ixvolio.jcee.cm.impl.IPrivateKey;
import cn.com.ixvolio.jcee.exception.InvalidPinException;
import cn.com.ixvolio.jcee.exception.PrivateKeyAccessException;
import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.SparkApplicationContext;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.business.ChannelConfig;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.data.response.BaseResponse;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.data.response.ObjectResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;
import cn.valnetia.spark.cm.sdk.view.dialog.BaseDialog;
import cn.valnetia.spark.cm.sdk.view.dialog.SingleInputDialog;

public class DeleteCertService {
    private Activity activity;
    /**
     * Created on the first deleteCertificate call and kept. Each call replaces its listener with
     * one bound to the new ids.
     */
    private SingleInputDialog dialog;
    private CBSCertificateStore certificateStore;
    private ProcessListener<DataProcessResponse> processListener;

    public DeleteCertService(Activity act, String userId, ProcessListener<DataProcessResponse> processListener) {
        if (userId == null || "".equals(userId)) {
            throw new RuntimeException("userId can not be empty");
        }
        CBSCertificateStore.getInstance().setUserId(userId);
        this.processListener = processListener;
        this.certificateStore = CBSCertificateStore.getInstance();
        activity = act;
    }

    public void deleteCertificate(final String certificateId, final String encCertificateId) {
        // Building the dialog needs the activity, which clear() sets to null, so only a first call
        // on this instance builds it.
        if (dialog == null) {
            dialog = new SingleInputDialog(activity, activity.getString(R.string.string_input_pin_title), "");
        }

        dialog.setListener(new BaseDialog.AlertDialogListener() {
            @Override
            public void clickOk(String first, String second) {
            }

            @Override
            public void clickOk(String pin) {
                if (pin == null || "".equals(pin)) {
                    Toast.makeText(SparkApplicationContext.getInstance(), R.string.string_input_pin, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.cancel();
                    Certificate tmpCert = ((Certificate) CBSCertificateStore.getInstance().getCertificate(certificateId).getObject());

                    IPrivateKey privateKey = tmpCert.getX509Certificate().getPrivateKey();
                    try {
                        // verifies the PIN by setting it to itself
                        privateKey.updatePin(pin, pin);
                        // In this branch a null response or one whose ret is not MSG_SUCCESS
                        // becomes an exception, carrying the response message when there is one.
                        if (ChannelConfig.IS_PUHUA) {
                            ObjectResponse res = certificateStore.deleteCertificate(certificateId);
                            if (res != null && res.getRet() == BaseResponse.MSG_SUCCESS) {
                                processListener.doFinish(new DataProcessResponse(BaseResponse.MSG_SUCCESS, "success", null), null);
                            } else {
                                processListener.doException(new CmSdkException(res == null ? "delete failed" : res.getMessage()));
                            }
                        } else {
                            // The encryption certificate is deleted only after the signing
                            // certificate is deleted. For example, if the signing certificate goes
                            // but the encryption deletion fails, the signing certificate stays
                            // deleted and the listener still gets doException.
                            ObjectResponse res1 = certificateStore.deleteCertificate(certificateId);
                            if (res1 != null && res1.getRet() == BaseResponse.MSG_SUCCESS) {
                                if (encCertificateId != null && !"".equals(encCertificateId)) {
                                    ObjectResponse res2 = certificateStore.deleteCertificate(encCertificateId);
                                    if (res2 != null && res2.getRet() == BaseResponse.MSG_SUCCESS) {
                                        processListener.doFinish(new DataProcessResponse(BaseResponse.MSG_SUCCESS, "success", null), null);
                                    } else {
                                        Log.e("spark-cm-sdk", "加密证书删除失败");
                                        processListener.doException(new CmSdkException("加密证书删除失败"));
                                    }
                                } else {
                                    processListener.doFinish(new DataProcessResponse(BaseResponse.MSG_SUCCESS, "success", null), null);
                                }
                            } else {
                                Log.e("spark-cm-sdk", "签名证书删除失败");
                                processListener.doException(new CmSdkException("签名证书删除失败"));
                            }
                        }
                    } catch (InvalidPinException e) {
                        // Both exceptions reach the listener through doException; a wrong PIN also
                        // shows a PIN toast.
                        processListener.doException(new CmSdkException("delete failed"));
                        Toast.makeText(SparkApplicationContext.getInstance(), R.string.string_invalidate_pin, Toast.LENGTH_SHORT).show();
                        Log.e("cm-sdk", "Invalid Pin:" + e.getMessage());
                    } catch (PrivateKeyAccessException e) {
                        processListener.doException(new CmSdkException(e.getMessage()));
                        Log.e("cm-sdk", e.getMessage());
                    } finally {
                        // Runs after success and after both caught exceptions, so each PIN
                        // confirmation is the final step for this service.
                        clear();
                    }
                }
            }

            @Override
            public void onItemSelected(Certificate certificate) {
            }

            @Override
            public void clickCancel() {
                // Cancelling closes the dialog, tells the listener, and releases it.
                dialog.cancel();
                processListener.doCancel();
                clear();
            }
        });
        dialog.show();
    }

    private void clear() {
        this.activity = null;
        this.processListener = null;
    }

}
