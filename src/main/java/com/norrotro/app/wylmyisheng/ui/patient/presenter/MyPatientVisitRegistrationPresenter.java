/*
 * Backs the follow-up registration screen with two calls. The first is a dictionary lookup whose
 * caller-supplied map is sent unchanged and whose data list goes to
 * getDictBaseBriefInfoListResult. The second is a save that reports success or failure to
 * dengjiFollowUpResult. Both run through the framework's transformer, scheduler and lifecycle
 * binding and unwrap BaseBean through getData.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientVisitRegistrationActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.DengjiFollowUpRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.DictBaseBriefInfoResponse;

import java.util.List;
import java.util.Map;

public class MyPatientVisitRegistrationPresenter extends XPresent<MyPatientVisitRegistrationActivity> {
    private String TAG = "MyPatientVisitRegistrationPresenterLog";

    /**
     * 获取字典基础信息列表
     */
    public void getDictBaseBriefInfoList(Map<String, String> map) {
        // The map is passed straight through, so the caller decides which dictionary entries are
        // requested. A failed request leaves the view without any result callback.
        Api.getRxbService().getDictBaseBriefInfoList(map)
                .compose(XApi.<BaseBean<List<DictBaseBriefInfoResponse>>>getApiTransformer())
                .compose(XApi.<BaseBean<List<DictBaseBriefInfoResponse>>>getScheduler())
                .compose(getV().<BaseBean<List<DictBaseBriefInfoResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<List<DictBaseBriefInfoResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<List<DictBaseBriefInfoResponse>> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        // Only the wrapper is null-checked; the data list it holds is handed over
                        // as it is.
                        if (baseBean != null) {
                            getV().getDictBaseBriefInfoListResult(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * 随访登记
     */
    public void dengjiFollowUp(DengjiFollowUpRequest request) {
        getV().showLoading("正在保存...");
        Api.getRxbService().dengjiFollowUp(request.getParams())
                .compose(XApi.<BaseBean<String>>getApiTransformer())
                .compose(XApi.<BaseBean<String>>getScheduler())
                .compose(getV().<BaseBean<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Unlike the lookups, a failure is reported to the view as false, so the
                        // screen can react to a save that did not go through.
                        getV().dengjiFollowUpResult(false);
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Any delivered response counts as saved. True is sent without looking
                        // inside BaseBean, even when the wrapper is null or its string payload is
                        // empty.
                        getV().dengjiFollowUpResult(true);
                    }
                });
    }
}
