/*
 * Sends one new or edited inspection line item to the server for its activity. The parameters come
 * from the request object's getParams, and the reply stream goes through the shared XApi
 * transformer, the scheduler and the activity's lifecycle binding. A loading message stays up
 * while the call runs. A non-null reply then triggers addOrUpdateDocRecipesDtlResult on the
 * activity.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddInspectionItemActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateInspectionRequest;
import com.norrotro.libbase.http.model.BaseResult;

public class AddInspectionItemPresenter extends XPresent<AddInspectionItemActivity> {

    /**
     * 新增或修改检验单项
     * @param addOrUpdateInspectionRequest
     */
    public void addOrUpdateDocRecipesDtl(AddOrUpdateInspectionRequest addOrUpdateInspectionRequest) {
        getV().showLoading("保存中...");
        Api.getService().addOrUpdateDocRecipesDtl(addOrUpdateInspectionRequest.getParams())
                .compose(XApi.<BaseResult<String>> getApiTransformer())
                .compose(XApi.<BaseResult<String>> getScheduler())
                .compose(getV().<BaseResult<String>> bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> result) {
                        // The view may already be detached when the reply arrives, so every call
                        // into it here is guarded by a null check.
                        if (getV() != null) {
                            getV().hideLoading();
                        }
                        // A null reply hides the indicator but makes no callback, so the activity
                        // sees no success.
                        if (result == null) {
                            return;
                        }
                        if(getV() != null) {
                            getV().addOrUpdateDocRecipesDtlResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Failure only hides the indicator and makes no callback, so the activity
                        // gets neither a message nor a result.
                        if (getV() != null) {
                            getV().hideLoading();
                        }
                    }
                });
    }
}
