/*
 * Presenter for the online consultation screen that loads the consultation type. The request's
 * parameters go through the shared service with the usual transformers and lifecycle binding, and
 * the unwrapped result value is delivered to the activity.
 */
package com.norrotro.app.wylmyisheng.ui.home.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.home.consultation.TuiKitOnlineActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.request.GetConsultTypeRequest;
import com.norrotro.app.wylmyisheng.ui.tuikit.response.GetConsultTypeResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class TuiKitOnlinePresenter extends XPresent<TuiKitOnlineActivity> {

    public void getConsultType(GetConsultTypeRequest request) {

        Api.getRxbService().getConsultType(request.getParams()).compose(XApi.<BaseResult<GetConsultTypeResponse>>getApiTransformer()).compose(XApi.<BaseResult<GetConsultTypeResponse>>getScheduler())
                .compose(getV().<BaseResult<GetConsultTypeResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetConsultTypeResponse>>() {
                    @Override
                    public void onNext(BaseResult<GetConsultTypeResponse> result) {
                        getV().hideLoading();

                        // Without this check a null response would be unwrapped; the loader is
                        // hidden either way.
                        if (result != null) {
                            getV().getConsultTypeResponseResult(result.getResultValue());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets no result, only loader hiding and a stop to its
                        // refresh indicator.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }
}
