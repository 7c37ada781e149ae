/*
 * Sends a follow-up registration to the server and reports the outcome to the bound activity.
 * hisDengjiFollowUp shows a loading message and posts the request's parameter map through the Rx
 * service. Before subscribing, it applies the library's API transformer, its scheduler and the
 * view's lifecycle binding. Success and failure both hide the loading message and stop the
 * refresh, and only a non-null success result reaches the view.
 */
package com.norrotro.app.wylmyisheng.ui.patient.follow.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.follow.FollowUpRegistrationCommonSymptomsActivity;
import com.norrotro.app.wylmyisheng.ui.patient.follow.request.HisDengjiFollowUpRequest;
import com.norrotro.libbase.http.model.BaseResult;

public class FollowUpRegistrationCommonSymptomsPresenter extends XPresent<FollowUpRegistrationCommonSymptomsActivity> {
    private String TAG = "CalendarTaskPresenterLog";

    public void hisDengjiFollowUp(HisDengjiFollowUpRequest request) {
        getV().showLoading("加载中...");
        Api.getRxbService().hisDengjiFollowUp(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (result == null) {
                            return;
                        }
                        // Only the result value is passed on, not the whole result wrapper.
                        getV().hisDengjiFollowUpResult(result.getResultValue());
                    }
                });
    }
}
