/*
 * Serves the screen that sets follow-up members. One call lists the patients under this doctor
 * that share a number, and the other saves the chosen members. Both send the request object's
 * parameter map, run through the framework's transformer, scheduler and lifecycle binding, and
 * clear the loading and refresh indicators on every outcome. Neither call reports a failure to the
 * view.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.SetAccessMembersActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetDocSameNumberPatBriefInfoRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.TongBuRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetDocSameNumberPatBriefInfoResponse;

import java.util.List;

public class SetAccessMembersPresenter extends XPresent<SetAccessMembersActivity> {
    private String TAG = "SetAccessMembersPresenterLog";

    /**
     * 获取医生名下相同号码的患者简要信息列表
     */
    public void getDocSameNumberPatBriefInfoList(GetDocSameNumberPatBriefInfoRequest request) {
        // No loading indicator is shown for this lookup. The data list of a non-null response goes
        // to getDocSameNumberPatBriefInfoListResult, and a null response or failure produces no
        // callback.
        Api.getRxbService().getDocSameNumberPatBriefInfoList(request.getParams())
                .compose(XApi.<BaseBean<List<GetDocSameNumberPatBriefInfoResponse>>>getApiTransformer())
                .compose(XApi.<BaseBean<List<GetDocSameNumberPatBriefInfoResponse>>>getScheduler())
                .compose(getV().<BaseBean<List<GetDocSameNumberPatBriefInfoResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<List<GetDocSameNumberPatBriefInfoResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<List<GetDocSameNumberPatBriefInfoResponse>> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (baseBean != null) {
                            getV().getDocSameNumberPatBriefInfoListResult(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * 同步 -- 设置随访成员（保存）
     */
    public void TongBu(TongBuRequest request) {
        // The message shown while saving stays up until onFail or onNext hides it.
        getV().showLoading("正在设置随访成员...");
        Api.getRxbService().TongBu(request.getParams())
                .compose(XApi.<BaseBean<String>>getApiTransformer())
                .compose(XApi.<BaseBean<String>>getScheduler())
                .compose(getV().<BaseBean<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        if (baseBean != null) {
                            // tongBuResult carries no data, so the view learns only that a
                            // non-null response arrived. It receives nothing when the wrapper is
                            // null or the call fails.
                            getV().tongBuResult();
                        }
                    }
                });
    }
}
