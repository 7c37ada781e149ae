/*
 * Presenter for the prescription pool view: it requests a list and sends a receive request for one
 * entry of it. Each method shows a loading state on the view, then sends the request's parameter
 * map through the shared Rx service. Both callbacks hide loading and stop the refresh before
 * anything else happens. Results go back to the view through its own callback methods, and both
 * calls are bound to the view's lifecycle.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.prescription.PrescriptionPoolActivity;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorReceiveRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorRecpWaitsignRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorRecpWaitSignResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class PrescriptionPoolPresenter extends XPresent<PrescriptionPoolActivity> {
    private String TAG = "SetShiftPresenterLog";

    //显示待签单
    public void findDoctorRecpWaitsignList(DoctorRecpWaitsignRequest request) {
        // Loading is shown before subscribing, and both onFail and onNext hide it again.
        getV().showLoading();
        // The response passes through the library's API transformer, then its scheduler, then the
        // view's lifecycle binding, so the stream is cut off when the view's lifecycle ends.
        Api.getRxbService().findDoctorRecpWaitsignList(request.getParams())
                .compose(XApi.<BaseResult<DoctorRecpWaitSignResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<DoctorRecpWaitSignResponse>>getScheduler())
                .compose(getV().<BaseResult<DoctorRecpWaitSignResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DoctorRecpWaitSignResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<DoctorRecpWaitSignResponse> data) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null body or null result value ends with an error toast and no view
                        // callback; otherwise only the inner getResult() value is passed on.
                        if (data == null || data.getResultValue() == null) {
                            getV().showToast("出错啦！");
                            return;
                        }
                        getV().findDoctorRecpWaitsignListResult(data.getResultValue().getResult());
                    }
                });

    }

    //领取待签单
    public void doctorReceive(DoctorReceiveRequest request, int position) {
        // position is never sent to the server; it is only carried through to the view callback so
        // the view knows which entry the call was for.
        getV().showLoading("正在领取处方...");
        Api.getRxbService().doctorReceive(request.getParams())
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
                    public void onNext(BaseResult<String> data) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().showToast("领取成功");
                        getV().doctorReceiveResult(request, position);
                    }
                });

    }
}
