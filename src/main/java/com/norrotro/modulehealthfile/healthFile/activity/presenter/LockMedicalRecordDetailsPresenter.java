/*
 * Backs LookMedicalRecordDetailsActivity with the same two loads as the inspection-checklist
 * presenter: a health-description fetch and a signature-file fetch keyed by a caller title. Each
 * request shows a loader, goes through the XApi API transformer, scheduler and lifecycle binding,
 * and clears the loader and refresh state on every outcome. Missing description data is reported
 * by a null callback, while a missing file is reported by a toast that names the title.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.LookMedicalRecordDetailsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.request.FindSignaTrueFileRequest;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindSignaTrueFileResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.http.net.HealthApi;

public class LockMedicalRecordDetailsPresenter extends XPresent<LookMedicalRecordDetailsActivity> {

    /**
     * Shows a loader, then reports the description through findUserInfoTreadHealthDescResult on
     * every outcome. The value is the server's resultValue on success, and null when the response
     * or the request fails.
     */
    public void findUserInfoTreadHealthDesc(FindUserInfoTreadHealthDescRequest request){
        getV().showLoading("加载中");
        HealthApi.getRxbService().findUserInfoTreadHealthDesc(request.getParams())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getScheduler())
                .compose(getV().<BaseResult<FindUserInfoTreadHealthDescResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindUserInfoTreadHealthDescResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindUserInfoTreadHealthDescResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Only the response itself is null-checked. A null resultValue inside a
                        // non-null response reaches the view as null, the same as the other two
                        // paths.
                        if (result != null ) {
                            getV().findUserInfoTreadHealthDescResult(result.getResultValue());
                        }else{
                            getV().findUserInfoTreadHealthDescResult(null);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Because failure is reported as null too, the view's callback is the
                        // single place that must handle no data.
                        getV().findUserInfoTreadHealthDescResult(null);
                    }
                });
    }

    /**
     * The title travels only inside this method. It labels the result passed to
     * findSignaTrueFileResult, or fills the toast when the server returns no file.
     */
    public void findSignaTrueFile(final String title, FindSignaTrueFileRequest request){
        getV().showLoading("加载中");
        HealthApi.getRxbService().findSignaTrueFile(request.getParams())
                .compose(XApi.<BaseResult<FindSignaTrueFileResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindSignaTrueFileResponse>>getScheduler())
                .compose(getV().<BaseResult<FindSignaTrueFileResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindSignaTrueFileResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindSignaTrueFileResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A file is delivered only when the response and its resultValue are both
                        // non-null. Any other reply shows the title-based toast instead.
                        if (result != null && result.getResultValue() != null) {
                            getV().findSignaTrueFileResult(title,result.getResultValue());
                        }else{
                            getV().showToast("该"+title+"暂时不可以查看！");
                        }
                    }

                    // A failed request hides the loader and stops refreshing, but shows no toast
                    // and makes no callback, so the screen stays as it was.
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }
}
