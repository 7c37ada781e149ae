/*
 * Saves edited patient information through the remote service and tells the modification activity
 * when the save has succeeded. It uses the same reactive chain as the other patient presenters.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientInformationModificationActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.UpdPatInfoRequest;

public class MyPatientInfoModificationPresenter extends XPresent<MyPatientInformationModificationActivity> {

    private String TAG = "MyPatientInfoModificationPresenterLog";

    /**
     * Shows a saving message first, and both callbacks clear it and stop refresh. Only success
     * calls updPatInfResult, so after a failure the activity gets its indicators cleared but no
     * result call.
     */
    public void updPatInfo(UpdPatInfoRequest request) {
        getV().showLoading("正在保存...");
       Api.getRxbService().updPatInfo(request.getParams())
               .compose(XApi.<BaseBean<String>>getApiTransformer())
               .compose(XApi.<BaseBean<String>>getScheduler())
               .compose(getV().<BaseBean<String>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseBean<String>>() {

                   @Override
                   protected void onFail(NetError error) {

                       getV().hideLoading();
                       getV().stopRefresh();
                   }

                   @Override
                   public void onNext(BaseBean<String> stringBaseBean) {
                       getV().hideLoading();
                       getV().stopRefresh();
                       getV().updPatInfResult();
                   }
               });
    }
}
