/*
 * Supports adding a patient. It first checks, by ID card number and organisation, whether the
 * patient is already registered, and then saves the new patient. Both requests pass through the
 * library's API transformer and scheduler and are bound to the activity's lifecycle. Unlike the
 * other presenters here, these callbacks only hide loading and never stop a refresh.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientAddActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.AddPatRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CheckPatRegisterInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 调用Presenter获取数据
 */
public class MyPatientAddPresenter extends XPresent<MyPatientAddActivity> {
    private String TAG = "MyPatientFragmentPresenterLog";

    /**
     * Does not show a loading indicator before the check, though both callbacks hide one. The
     * check result reaches the activity only when the response is non-null.
     */
    public void checkPatIsRegisteredReturnInfo(String idCardNum, String orgId) {
        // The endpoint receives the keys identycode and orgId; renaming either one changes what
        // the server is sent.
        Map<String, String> param = new HashMap<>();
        param.put("identycode", idCardNum);
        param.put("orgId", orgId);
        Api.getRxbService().checkPatIsRegisteredReturnInfo(param)
                .compose(XApi.<BaseBean<CheckPatRegisterInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<CheckPatRegisterInfoResponse>>getScheduler())
                .compose(getV().<BaseBean<CheckPatRegisterInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<CheckPatRegisterInfoResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed lookup only hides loading, and the activity receives no check
                        // result.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseBean<CheckPatRegisterInfoResponse> response) {
                        getV().hideLoading();
                        if (response != null) {
                            //数据获取成功
                            getV().checkPatIsRegisteredReturnInfoResult(response.getData());
                        }
                    }
                });
    }

    /**
     * Shows a saving indicator and sends the parameters built by AddPatRequest.
     */
    public void addPat(AddPatRequest upDatas) {
        getV().showLoading("正在保存...");
        Api.getRxbService().addPat(upDatas.getParams())
                .compose(XApi.<BaseBean<String>>getApiTransformer())
                .compose(XApi.<BaseBean<String>>getScheduler())
                .compose(getV().<BaseBean<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseBean<String> response) {
                        // Success calls addPatResult without checking the response or passing it
                        // on.
                        getV().hideLoading();
                        //数据获取成功
                        getV().addPatResult();
                    }
                });
    }
}
