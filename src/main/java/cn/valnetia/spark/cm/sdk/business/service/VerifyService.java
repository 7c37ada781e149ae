/*
 * Verifies a signature with CBSCertificateStore, choosing verifyP1 or verifyP7 by the
 * DataProcessType given at construction, and reports through processListener. A completed check
 * ends in doFinish, with the certificate as second argument, whether it passed or not. Empty
 * arguments and exceptions become doException.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.common.DataProcessType;
import cn.valnetia.spark.cm.sdk.data.response.BaseResponse;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;

public class VerifyService {
    protected ProcessListener<DataProcessResponse> processListener;
    private DataProcessType verifyType;
    protected CBSCertificateStore store = null;

    /**
     * A null or empty userId throws a RuntimeException; otherwise the userId is set on the shared
     * CBSCertificateStore singleton.
     */
    public VerifyService(DataProcessType verifyType, String userId, ProcessListener<DataProcessResponse> processListener) {
        if (userId == null || "".equals(userId)) {
            throw new RuntimeException("userId can not be empty");
        }

        this.verifyType = verifyType;
        this.processListener = processListener;
        CBSCertificateStore.getInstance().setUserId(userId);
    }

    /**
     * All three arguments must be non-empty even for the non-VERIFY_P1 path, which uses only
     * signData and certB64. The first empty one is reported and the method returns.
     */
    public void verify(String origData, String signData, String certB64) {
        if (origData == null || "".equals(origData)) {
            processListener.doException(new CmSdkException("签名原文不能为空"));
            return;
        }
        if (signData == null || signData.length() == 0) {
            processListener.doException(new CmSdkException("签名后的数据不能为空"));
            return;
        }

        if (certB64 == null || certB64.length() == 0) {
            processListener.doException(new CmSdkException("证书参数不能为空"));
            return;
        }
        try {

            // store is only assigned here, so it stays null until a call to verify gets past the
            // argument checks.
            store = CBSCertificateStore.getInstance();
            boolean r;
            // VERIFY_P1 passes signature, original and certificate. Every other type passes
            // signData and the certificate to verifyP7.
            if (verifyType == DataProcessType.VERIFY_P1) {
                r = store.verifyP1(signData, origData, certB64);
            } else {
                r = store.verifyP7(signData, certB64);
            }
            // A false result still goes to doFinish: ret MSG_FAILURE with data "false", against
            // MSG_SUCCESS with "true" when the signature verified.
            if (r) {
                processListener.doFinish(new DataProcessResponse(BaseResponse.MSG_SUCCESS, "验签成功", "true"), certB64);
            } else {
                processListener.doFinish(new DataProcessResponse(BaseResponse.MSG_FAILURE, "验签失败", "false"), certB64);
            }
        } catch (Exception e) {
            processListener.doException(new CmSdkException(e.getMessage()));
        }
    }
}
