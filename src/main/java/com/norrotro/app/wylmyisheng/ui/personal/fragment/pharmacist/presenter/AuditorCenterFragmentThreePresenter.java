/*
 * Presenter for AuditorCenterFragmentThree that runs four network calls: load the prescription
 * list, reject a prescription, roll one back, and fetch a signature file. Each call shows a
 * loading message first. The request then goes through the shared API transformer and the
 * scheduler, and is tied to the view's lifecycle. On success the result is handed to a matching
 * view callback. On failure all four hide the loading message, and the list, reject and rollback
 * calls also stop the pull-to-refresh indicator, but none of them passes the error to the view.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.AuditorCenterFragmentThree;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.AuditNoPassRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.GetMyPresRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.RecipelFallbackRequest;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.response.GetMyPresResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class AuditorCenterFragmentThreePresenter extends XPresent<AuditorCenterFragmentThree> {

    private String TAG = "PatientBasicInfoPresenterLog";

    /**
     * Loads the list with the request's params. Both the loading message and the refresh indicator
     * are cleared whether the call succeeds or fails.
     */
    public void docWorkstation(GetMyPresRequest request) {
        getV().showLoading("加载中...");
        // The compose order is response transformer, then threading, then lifecycle binding, so
        // the subscriber is the last link and only receives a result while the view is still
        // alive.
        Api.getRxbService().getMyPres(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<GetMyPresResponse>>() {
                    @Override
                    public void onNext(BaseResult<GetMyPresResponse> baseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        // A null body or a null resultValue skips getMyPresResult, so the view
                        // keeps whatever list it already shows.
                        if (baseResult != null && baseResult.getResultValue() != null) {
                            getV().getMyPresResult(baseResult.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Sends a rejection built from the request's params. The returned string body is never read,
     * so any successful response triggers auditNoPassResult.
     */
    public void auditNoPass(AuditNoPassRequest request) {
        getV().showLoading("正在驳回处方...");
        Api.getRxbService().auditNoPass(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        getV().stopRefresh();
                        getV().auditNoPassResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Sends a rollback for a prescription. As with rejection, the response body is ignored and
     * success alone calls recipelFallbackResult.
     */
    public void recipelFallback(RecipelFallbackRequest request) {
        getV().showLoading("正在回退处方...");
        Api.getRxbService().recipelFallback(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        getV().stopRefresh();
                        getV().recipelFallbackResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Fetches a signature file by name, type and id through getService, not the getRxbService used
     * by the other three calls. The info record is passed back unchanged so the view knows which
     * prescription the file belongs to. The refresh indicator is left alone.
     */
    public void lookSignFile(String fileName, String fileType, String fileId, GetMyPresResponse.ResultBean info) {
        getV().showLoading("加载中...");
        Api.getService().findSignaTrueFile(fileName, fileType, fileId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SignFileModel>>() {
                    @Override
                    public void onNext(BaseResult<SignFileModel> baseResult) {
                        getV().hideLoading();

                        // If the body or its value is null, findSignaTrueFileResult is not called,
                        // so nothing opens; only the loading message is cleared.
                        if (baseResult != null && baseResult.getResultValue() != null) {
                            SignFileModel result = baseResult.getResultValue();
                            getV().findSignaTrueFileResult(info, result);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }
}
