/*
 * Sends the feedback form fields to the server and reports the outcome to FeedbackActivity. The
 * request passes through the API transformer and scheduler and is bound to the activity lifecycle,
 * so the subscription ends with that lifecycle. Both callbacks hide the loading indicator.
 */
package com.norrotro.app.wylmyisheng.ui.feedback.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.feedback.FeedbackActivity;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.Map;

public class FeedbackPresenter extends XPresent<FeedbackActivity> {

    public void toFeedback(Map<String, String> params) {
        Api.getRxbService().toFeedback(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure only hides the loading indicator, and no success callback is
                        // made.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        getV().hideLoading();
                        // A null result is still reported as a success, with an empty message.
                        if (result != null) {
                            getV().toFeedbackSuccess(result.getResultMsg());
                        } else {
                            getV().toFeedbackSuccess("");
                        }
                    }
                });
    }
}
