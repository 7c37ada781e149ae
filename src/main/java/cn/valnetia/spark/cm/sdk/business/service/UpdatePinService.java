/*
 * Changes certificate PINs through a dialog that collects the old and new PINs and passes them to
 * CBSCertificateStore.updatePin. On the IS_PUHUA channel only the signing certificate is updated.
 * Otherwise the encryption certificate is also updated when its id is given, and only after the
 * signing certificate succeeded. Each outcome reaches processListener as doFinish with a success
 * DataProcessResponse, as doException or as doCancel.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.app.Activity;
import android.util.Log;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.business.ChannelConfig;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;
import cn.valnetia.spark.cm.sdk.data.response.BaseResponse;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;
import cn.valnetia.spark.cm.sdk.view.dialog.BaseDialog;
import cn.valnetia.spark.cm.sdk.view.dialog.UpdatePinDialog;

public class UpdatePinService {
    private Activity activity;
    private ProcessListener<DataProcessResponse> processListener;
    private UpdatePinDialog dialog;

    /**
     * Sets the userId on the shared CBSCertificateStore singleton that every updatePin call below
     * goes through.
     */
    public UpdatePinService(Activity activity, String userId, ProcessListener<DataProcessResponse> processListener) {
        this.activity = activity;
        this.processListener = processListener;
        CBSCertificateStore.getInstance().setUserId(userId);
    }

    /**
     * Cancels any dialog left from an earlier call before building a new one, so repeated calls
     * show a single dialog. The same oldPin and newPin are applied to both certificates.
     */
    public void updatePin(final String signCertId, final String encCertId) {

        if (dialog != null) {
            dialog.cancel();
        }
        dialog = new UpdatePinDialog(activity, activity.getString(R.string.title_certificate_pin), null);
        dialog.setListener(new BaseDialog.AlertDialogListener() {
            @Override
            public void clickCancel() {
                dialog.cancel();
                processListener.doCancel();
                // Neither activity nor processListener is cleared here, so updatePin can be called again.

            }

            @Override
            public void clickOk(String oldPin, String newPin) {
                try {
                    // The dialog is closed before the store calls run, so failures reach the user
                    // only through the listener.
                    dialog.cancel();
                    if (ChannelConfig.IS_PUHUA) {
                        BaseResponse response = CBSCertificateStore.getInstance().updatePin(signCertId, oldPin, newPin);
                        if (response.getRet() == BaseResponse.MSG_SUCCESS) {
                            DataProcessResponse dataProcessResponse = new DataProcessResponse(BaseResponse.MSG_SUCCESS, "", "");
                            processListener.doFinish(dataProcessResponse, null);
                        } else {
                            processListener.doException(new CmSdkException(response.getMessage()));
                        }
                    } else {
                        /**
                         * 修改签名证书PIN
                         */
                        BaseResponse response = CBSCertificateStore.getInstance().updatePin(signCertId, oldPin, newPin);
                        if (response.getRet() == BaseResponse.MSG_SUCCESS) {
                            // If the encryption certificate then fails, doException is raised even
                            // though the signing certificate's PIN has already been changed.
                            if (encCertId != null && encCertId.length() > 0) {
                                /**
                                 * 修改加密证书PIN
                                 */
                                BaseResponse response2 = CBSCertificateStore.getInstance().updatePin(encCertId, oldPin, newPin);
                                if (response2.getRet() == BaseResponse.MSG_SUCCESS) {
                                    DataProcessResponse dataProcessResponse = new DataProcessResponse(BaseResponse.MSG_SUCCESS, "", "");
                                    processListener.doFinish(dataProcessResponse, null);
                                } else {
                                    processListener.doException(new CmSdkException(response2.getMessage()));
                                }
                            } else {
                                /**
                                 *没有加密证书
                                 */
                                DataProcessResponse dataProcessResponse = new DataProcessResponse(BaseResponse.MSG_SUCCESS, "", "");
                                processListener.doFinish(dataProcessResponse, null);
                            }
                        } else {
                            processListener.doException(new CmSdkException(response.getMessage()));
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage(), e);
                    processListener.doException(new CmSdkException(e.getMessage()));
                }


            }

            @Override
            public void clickOk(String input) {

            }

            @Override
            public void onItemSelected(Certificate cert) {

            }
        });

        dialog.show();
    }

}
