/*
 * Presenter for the notice screen that fetches the consultation type. getConsultType sends the
 * request object's parameter map through the shared service, and on a response passes the wrapped
 * result value to the view.
 */
package com.norrotro.app.wylmyisheng.ui.home.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.home.activity.TuiKitNoticeActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.request.GetConsultTypeRequest;
import com.norrotro.app.wylmyisheng.ui.tuikit.response.GetConsultTypeResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class TuiKitNoticePresenter extends XPresent<TuiKitNoticeActivity> {

    public void getConsultType(GetConsultTypeRequest request) {
        Api.getRxbService().getConsultType(request.getParams()).compose(XApi.<BaseResult<GetConsultTypeResponse>>getApiTransformer()).compose(XApi.<BaseResult<GetConsultTypeResponse>>getScheduler())
                .compose(getV().<BaseResult<GetConsultTypeResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetConsultTypeResponse>>() {
                    @Override
                    public void onNext(BaseResult<GetConsultTypeResponse> result) {
                        getV().hideLoading();
                        // A null response still hides the loader but skips the view callback.
                        if (result != null) {
                            getV().getConsultTypeResponseResult(result.getResultValue());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        // Only the failure path calls stopRefresh; the success path hides the
                        // loader alone.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

}
