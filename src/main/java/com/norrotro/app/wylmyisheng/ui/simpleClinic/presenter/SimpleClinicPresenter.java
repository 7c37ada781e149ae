/*
 * Loads a page of simple-clinic treatment records and sends the grab-order request for
 * SimpleClinicActivity. Both methods follow one Rx chain: show loading, call the shared service
 * with the request's params, and apply XApi's transformer and scheduler. The chain is then bound
 * to the view's lifecycle, and loading is hidden and refresh stopped on either outcome. The view
 * must therefore offer showLoading, hideLoading, stopRefresh and a result callback for each call.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.SimpleClinicActivity;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.request.DocRobSingleRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.request.SelectTreatrecordPageRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SelectTreatRecordResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class SimpleClinicPresenter extends XPresent<SimpleClinicActivity> {
    private String TAG = "SetShiftPresenterLog";

    /**
     * 简单门诊订单列表
     */
    public void selectTreatrecordPage(SelectTreatrecordPageRequest selectTreatrecordPageRequest) {
        getV().showLoading();
        Api.getRxbService()
                .selectTreatrecordPage(selectTreatrecordPageRequest.getParams())
                .compose(XApi.<BaseResult<SelectTreatRecordResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectTreatRecordResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectTreatRecordResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectTreatRecordResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<SelectTreatRecordResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null result or resultValue shows the generic error toast; otherwise
                        // the record list from getResult() goes to the view.
                        if (result == null || result.getResultValue() == null) {
                            getV().showToast("出错啦！");
                        } else {
                            getV().getSelectTreatRecordResult(result.getResultValue().getResult());
                        }
                    }
                });
    }

    /**
     * 抢单
     */
    public void docRobSingle(DocRobSingleRequest docRobSingleRequest) {
        // Uses the labelled loading overload; the same hideLoading() call clears it on both
        // outcomes.
        getV().showLoading("正在抢单...");
        Api.getRxbService()
                .docRobSingle(docRobSingleRequest.getParams())
                .compose(XApi.<BaseResult<Object>>getApiTransformer())
                .compose(XApi.<BaseResult<Object>>getScheduler())
                .compose(getV().<BaseResult<Object>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().getDocRobSingleResult();
                    }
                });
    }
}
