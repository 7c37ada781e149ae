/*
 * Requests the user's health description data for the medical record details screen.
 * findUserInfoTreadHealthDesc shows a loading indicator, sends the request's params to HealthApi,
 * and delivers the answer to the activity through findUserInfoTreadHealthDescResult. Success, a
 * null wrapper and failure all end in that one callback, with null standing for "no data".
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.MedicalRecordDetailsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.http.net.HealthApi;

public class MedicalRecordPresenter extends XPresent<MedicalRecordDetailsActivity> {

    public void findUserInfoTreadHealthDesc(FindUserInfoTreadHealthDescRequest request){

        getV().showLoading("加载中");
        // The transformers run in order: the API transformer, then scheduling, then lifecycle
        // binding. Once the activity's lifecycle ends, replies stop reaching it.
        HealthApi.getRxbService().findUserInfoTreadHealthDesc(request.getParams())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getScheduler())
                .compose(getV().<BaseResult<FindUserInfoTreadHealthDescResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindUserInfoTreadHealthDescResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindUserInfoTreadHealthDescResponse> pBaseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null wrapper becomes a null callback argument. A non-null wrapper with
                        // a null value also yields null, by passing getResultValue() straight
                        // through.
                        if (pBaseResult!=null){
                            getV().findUserInfoTreadHealthDescResult(pBaseResult.getResultValue());
                        }else{
                            getV().findUserInfoTreadHealthDescResult(null);
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Indicators are stopped before the null result is sent, so the view's
                        // result handler runs with loading already hidden.
                        getV().findUserInfoTreadHealthDescResult(null);
                    }
                });

    }
}
