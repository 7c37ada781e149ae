/*
 * Fetches consult-type data for TuiKitPublicUIActivity and passes it back to that view.
 * getConsultType first shows a loading indicator. It then sends the request's params through the
 * shared Rx service, applies the API transformer and the scheduler, and binds the call to the
 * view's lifecycle. Either callback hides the indicator again; a failure also stops any refresh in
 * progress.
 */
package com.norrotro.app.wylmyisheng.ui.tuikit.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.tuikit.TuiKitPublicUIActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.request.GetConsultTypeRequest;
import com.norrotro.app.wylmyisheng.ui.tuikit.response.GetConsultTypeResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class TuiKitPublicUIActivityPresenter extends XPresent<TuiKitPublicUIActivity> {

    private String TAG = "MyPatientFragmentPresenterLog";


    public TuiKitPublicUIActivityPresenter() {

    }


    /**
     * getV() is used before sending and again in both callbacks, so the view must be attached for
     * the whole call.
     */
    public void getConsultType(GetConsultTypeRequest request) {
        getV().showLoading("");
        Api.getRxbService()
                .getConsultType(request.getParams())
                .compose(XApi.<BaseResult<GetConsultTypeResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<GetConsultTypeResponse>>getScheduler())
                .compose(getV().<BaseResult<GetConsultTypeResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetConsultTypeResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        // On failure nothing reaches the view except these two state resets.
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<GetConsultTypeResponse> result) {
                        getV().hideLoading();
                        if (result != null) {
                            // Only the resultValue part of the BaseResult wrapper is handed over.
                            // A null result object skips this step entirely, leaving just the
                            // indicator hidden.
                            getV().getConsultTypeResponseResult(result.getResultValue());
                        }
                    }
                });
    }

}
