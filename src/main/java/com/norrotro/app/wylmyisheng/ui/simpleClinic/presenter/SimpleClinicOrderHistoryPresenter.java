/*
 * Fetches the simple-clinic order history and the clinic base data for
 * SimpleClinicOrderHistoryActivity, the view this presenter is attached to. Each public method
 * shows a loading indicator, sends the request's params through the shared Rx service, and applies
 * the same chain: XApi's API transformer, XApi's scheduler, then a binding to the view's
 * lifecycle. On failure and on success alike the loading indicator is hidden and the refresh is
 * stopped. Only a non-null response with a non-null resultValue reaches the view's result
 * callback.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.SimpleClinicOrderHistoryActivity;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.request.SimpleOutPatientRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.LoadBaseDataResponse;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SimpleOutPatientResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class SimpleClinicOrderHistoryPresenter extends XPresent<SimpleClinicOrderHistoryActivity> {
    private String TAG = "SetShiftPresenterLog";

    /**
     * 简单门诊订单历史
     */
    public void getSimpleOutPatient(SimpleOutPatientRequest simpleOutPatientRequest) {
        // Shown before the request starts; both callbacks below hide it again, whether the call
        // fails or succeeds.
        getV().showLoading();
        Api.getRxbService()
                .getSimpleOutPatient(simpleOutPatientRequest.getParams())
                .compose(XApi.<BaseResult<SimpleOutPatientResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SimpleOutPatientResponse>>getScheduler())
                .compose(getV().<BaseResult<SimpleOutPatientResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SimpleOutPatientResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<SimpleOutPatientResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null result or a null resultValue gets the generic error toast instead
                        // of a callback; the inner getResult() value is handed on without its own
                        // null check.
                        if (result == null || result.getResultValue() == null) {
                            getV().showToast("出错啦！");
                        } else {
                            getV().getSimpleOutPatientResult(result.getResultValue().getResult());
                        }
                    }
                });
    }

    /**
     * Uses the same request type and the same indicator handling as getSimpleOutPatient, but
     * passes the whole resultValue to the view rather than its getResult().
     */
    public void loadBaseData(SimpleOutPatientRequest simpleOutPatientRequest) {
        getV().showLoading();
        Api.getRxbService()
                .loadBaseData(simpleOutPatientRequest.getParams())
                .compose(XApi.<BaseResult<LoadBaseDataResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<LoadBaseDataResponse>>getScheduler())
                .compose(getV().<BaseResult<LoadBaseDataResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<LoadBaseDataResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<LoadBaseDataResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (result == null || result.getResultValue() == null) {
                            getV().showToast("出错啦！");
                        } else {
                            getV().getLoadBaseDataResult(result.getResultValue());
                        }
                    }
                });
    }

}
