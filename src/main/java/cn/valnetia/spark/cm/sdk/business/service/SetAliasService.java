/*
 * Gives two certificates, identified by id, the same alias in the shared certificate store. update
 * sets the alias on oldId first and on newId only if that step succeeded, then reports one outcome
 * to processListener. The listener is nulled on every path, so an instance handles one update
 * call.
 */
package cn.valnetia.spark.cm.sdk.business.service;

import android.util.Log;

import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.data.response.BaseResponse;
import cn.valnetia.spark.cm.sdk.data.response.DataProcessResponse;
import cn.valnetia.spark.cm.sdk.data.response.ObjectResponse;
import cn.valnetia.spark.cm.sdk.exception.CmSdkException;
import cn.valnetia.spark.cm.sdk.listener.ProcessListener;

/**
 * 证书备注名修改业务类
 */
public class SetAliasService {
    private ProcessListener<DataProcessResponse> processListener;
    private String alias;

    /**
     * @param userId          用户id
     * @param alias           新别名
     * @param processListener 处理监听
     */
    public SetAliasService(String userId, String alias, ProcessListener<DataProcessResponse> processListener) {
        // Checked first, so the store's user id is never set to an empty value here.
        if (userId == null || userId.length() == 0) {
            throw new RuntimeException("userId can not be empty");
        }
        this.processListener = processListener;
        this.alias = alias;
        CBSCertificateStore.getInstance().setUserId(userId);
    }

    /**
     * 修改两个证书的备注名
     *
     * @param oldId 证书id
     * @param newId 证书id
     */
    public void update(String oldId, String newId) {
        // A null or empty alias is reported without any call to the store.
        if (alias == null || alias.equals("")) {
            processListener.doException(new CmSdkException("alias is empty"));
            processListener = null;
        } else {
            try {
                ObjectResponse suc = CBSCertificateStore.getInstance().setAlias(oldId, alias);
                // A null response or any ret other than MSG_SUCCESS stops here, and newId is never
                // attempted. For example, if oldId fails, only one store call is made.
                if (suc != null && suc.getRet() == BaseResponse.MSG_SUCCESS) {
                    suc = CBSCertificateStore.getInstance().setAlias(newId, alias);
                    if (suc != null && suc.getRet() == BaseResponse.MSG_SUCCESS) {
                        // Success is reported with empty strings and no certificate argument.
                        DataProcessResponse dataProcessResponse = new DataProcessResponse(BaseResponse.MSG_SUCCESS, "", "");
                        processListener.doFinish(dataProcessResponse, null);
                    } else {
                        processListener.doException(new CmSdkException("alias modified failed"));
                    }
                } else {
                    processListener.doException(new CmSdkException("alias modified failed"));
                }
            } catch (Exception e) {
                Log.e("setAlias", e.getMessage(), e);
                processListener.doException(new CmSdkException(e.getMessage()));
            } finally {
                // Runs after success, failure or exception, so the listener is released by the
                // time update returns.
                processListener = null;
            }

        }

    }
}
