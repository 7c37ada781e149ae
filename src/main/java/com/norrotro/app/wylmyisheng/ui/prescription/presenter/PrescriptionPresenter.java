/*
 * Presenter for the prescription view: it loads a page of documents and, separately, the detail
 * file of one document. Both methods show loading, then send the request's parameter map through
 * the Rx service with the library's transformer, scheduler and lifecycle binding. They clear
 * loading and refresh in both callbacks. A null response produces an error toast instead of a view
 * callback, and failures are silent apart from clearing the indicators.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.prescription.PrescriptionActivity;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorMedicalDocumentDetailRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorMedicalDocumentRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorMedicalDocumentDetailFileResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorMedicalDocumentListResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class PrescriptionPresenter extends XPresent<PrescriptionActivity> {
    private String TAG = "SetShiftPresenterLog";

    //显示处方
    public void findDoctorMedicalDocumentList(DoctorMedicalDocumentRequest request) {
        // stopRefresh is called in both callbacks whether or not a refresh was actually running.
        getV().showLoading();
        Api.getRxbService().findDoctorMedicalDocumentList(request.getParams())
                .compose(XApi.<BaseResult<DoctorMedicalDocumentListResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<DoctorMedicalDocumentListResponse>>getScheduler())
                .compose(getV().<BaseResult<DoctorMedicalDocumentListResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DoctorMedicalDocumentListResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<DoctorMedicalDocumentListResponse> data) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null body or value shows the error toast; otherwise only the inner
                        // result of the response value reaches the view.
                        if (data == null || data.getResultValue() == null) {
                            getV().showToast("出错啦！");
                            return;
                        }
                        getV().findDoctorMedicalDocumentListResult(data.getResultValue().getResult());
                    }
                });

    }

    //显示处方-详情
    public void findDoctorMedicalDocumentDetail(DoctorMedicalDocumentDetailRequest request) {
        // Despite the method name, this calls the detail-file endpoint, and the view receives the
        // whole response value rather than an inner result.
        getV().showLoading();
        Api.getRxbService().findDoctorMedicalDocumentDetailFile(request.getParams())
                .compose(XApi.<BaseResult<DoctorMedicalDocumentDetailFileResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<DoctorMedicalDocumentDetailFileResponse>>getScheduler())
                .compose(getV().<BaseResult<DoctorMedicalDocumentDetailFileResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DoctorMedicalDocumentDetailFileResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<DoctorMedicalDocumentDetailFileResponse> data) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Same null guard as the list call: an empty body or value gives a toast
                        // and skips the view callback.
                        if (data == null || data.getResultValue() == null) {
                            getV().showToast("出错啦！");
                            return;
                        }
                        getV().doctorMedicalDocumentDetailFileResult(data.getResultValue());
                    }
                });

    }
}
