/*
 * Presenter for the signature view, with two ways to load one prescription's detail: one from a
 * DoctorMedicalDocumentDetailRequest, the other from a SelectDoctorMedicalDocumentDetailRequest.
 * They call different service endpoints but share the response type and deliver to the same view
 * callback. The view therefore handles both results the same way and cannot tell which call
 * produced them. Each method shows loading first and clears loading and refresh on success or
 * failure.
 */
package com.norrotro.app.wylmyisheng.ui.prescription.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.prescription.PrescriptionSignatureActivity;
import com.norrotro.app.wylmyisheng.ui.prescription.request.DoctorMedicalDocumentDetailRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.request.SelectDoctorMedicalDocumentDetailRequest;
import com.norrotro.app.wylmyisheng.ui.prescription.response.SelectDoctorMedicalDocumentDetailResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class PrescriptionSignaturePresenter extends XPresent<PrescriptionSignatureActivity> {
    private String TAG = "SetShiftPresenterLog";

    //显示处方
    public void findDoctorMedicalDocumentDetail(DoctorMedicalDocumentDetailRequest request) {
        // This hits the findDoctorMedicalDocumentDetail endpoint, unlike the same-named method in
        // PrescriptionPresenter, which uses the detail-file endpoint.
        getV().showLoading();
        Api.getRxbService().findDoctorMedicalDocumentDetail(request.getParams())
                .compose(XApi.<BaseResult<SelectDoctorMedicalDocumentDetailResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectDoctorMedicalDocumentDetailResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectDoctorMedicalDocumentDetailResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectDoctorMedicalDocumentDetailResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<SelectDoctorMedicalDocumentDetailResponse> data) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null body or value gives the error toast and no view update.
                        if (data == null || data.getResultValue() == null) {
                            getV().showToast("出错啦！");
                            return;
                        }
                        getV().selectDoctorMedicalDocumentDetailResult(data.getResultValue());
                    }
                });

    }

    //查询处方详情
    public void selectDoctorMedicalDocumentDetail(SelectDoctorMedicalDocumentDetailRequest request) {
        // If both methods are called back to back, their results reach
        // selectDoctorMedicalDocumentDetailResult in whatever order the responses complete.
        getV().showLoading();
        Api.getRxbService().selectDoctorMedicalDocumentDetail(request.getParams())
                .compose(XApi.<BaseResult<SelectDoctorMedicalDocumentDetailResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectDoctorMedicalDocumentDetailResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectDoctorMedicalDocumentDetailResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectDoctorMedicalDocumentDetailResponse>>() {

                    @Override
                    protected void onFail(NetError error) {
                        // Failure shows no toast; only the indicators are cleared.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<SelectDoctorMedicalDocumentDetailResponse> data) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (data == null || data.getResultValue() == null) {
                            getV().showToast("出错啦！");
                            return;
                        }
                        getV().selectDoctorMedicalDocumentDetailResult(data.getResultValue());
                    }
                });

    }
}
