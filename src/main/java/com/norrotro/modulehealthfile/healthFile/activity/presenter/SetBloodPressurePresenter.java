/*
 * Saves the patient's basic info from the blood pressure screen. insertBaseInfo posts the
 * request's params through HealthApi. When the server returns a value, it tells the activity that
 * the save finished by calling insertBaseInfoResult, which carries no data.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.SetBloodPressureActivity;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertBaseInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectPatientBasicInfoResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

public class SetBloodPressurePresenter extends XPresent<SetBloodPressureActivity> {

    public void insertBaseInfo(InsertBaseInfoRequest request){

        getV().showLoading("修改中");
        // The reply is typed as SelectPatientBasicInfoResponse. Its content is never forwarded and
        // serves only as a success signal.
        HealthApi.getRxbService().insertBaseInfo(request.getParams())
                .compose(XApi.<BaseResult<SelectPatientBasicInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectPatientBasicInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectPatientBasicInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectPatientBasicInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectPatientBasicInfoResponse> pBaseResult) {
                        getV().stopRefresh();
                        // Both the wrapper and its value must be non-null before success is
                        // reported. Otherwise the only effect is the stopped refresh indicator.
                        if (pBaseResult!=null&&pBaseResult.getResultValue()!=null){
                            getV().insertBaseInfoResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        // A failed save stops the refresh indicator and sends no callback to the
                        // activity.
                        getV().stopRefresh();
                    }
                });

    }
}
