/*
 * Backs the crowd classification screen with two requests: one fetches the list of crowd
 * categories and one saves updated patient information. Each call composes its response through
 * the library's API transformer and scheduler and binds it to the activity's lifecycle. On success
 * or failure, each callback hides loading and stops refresh before reporting back.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.CrowdClassificationActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.UpdPatInfoRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;

import java.util.List;

/**
 * 调用Presenter获取数据
 */
public class CrowdClassificationPresenter extends XPresent<CrowdClassificationActivity> {
    private String TAG = "MyPatientFragmentPresenterLog";

    /**
     * No loading indicator is shown before this request, unlike updPatInfo. A non-null response
     * hands its data list to getCrowdCategoryListResult.
     */
    public void getCrowdCategoryList() {
        Api.getRxbService().getCrowdCategoryList()
                .compose(XApi.<BaseBean<List<CrowdCategoryResponse>>>getApiTransformer())
                .compose(XApi.<BaseBean<List<CrowdCategoryResponse>>>getScheduler())
                .compose(getV().<BaseBean<List<CrowdCategoryResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<List<CrowdCategoryResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<List<CrowdCategoryResponse>> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (response != null) {
                            //数据获取成功
                            getV().getCrowdCategoryListResult(response.getData());
                        }
                    }
                });
    }

    /**
     * Shows a saving indicator, then sends the parameters built by the request object.
     */
    public void updPatInfo(UpdPatInfoRequest upDatas) {
        getV().showLoading("正在保存...");
        Api.getRxbService().updPatInfo(upDatas.getParams())
                .compose(XApi.<BaseBean<String>>getApiTransformer())
                .compose(XApi.<BaseBean<String>>getScheduler())
                .compose(getV().<BaseBean<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        // A failed save gives the activity no result callback, so all it sees is
                        // the indicator disappearing.
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<String> response) {
                        // Success is reported without looking at the response: there is no null
                        // check, and the String payload is not passed to updPatInfResult.
                        getV().hideLoading();
                        getV().stopRefresh();
                        //数据获取成功
                        getV().updPatInfResult();
                    }
                });
    }
}
