/*
 * Runs the signed-patient search for SearchPatientActivity. The request object's parameter map is
 * sent as is, and the loading and refresh indicators are cleared on every outcome. A non-null
 * response's data goes to getPatFamilyDoctorShipListResult. A failed request produces no callback,
 * so the list on screen stays as it was.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.SearchPatientActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPatFamilyDoctorShipListRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;

public class SearchPatientActivityPresenter extends XPresent<SearchPatientActivity> {
    private String TAG = "SearchPatientActivityPresenterLog";

    /**
     * 获取签约患者列表（搜索）
     */
    public void getPatFamilyDoctorShipList(GetPatFamilyDoctorShipListRequest request) {
        getV().showLoading("加载中...");
        // The transformer, scheduler and lifecycle steps are the same as in the other presenters,
        // so callbacks reach the view only while its lifecycle binding is active.
        Api.getRxbService().getPatFamilyDoctorShipList(request.getParams())
                .compose(XApi.<BaseBean<GetPatFamilyDoctorShipListResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<GetPatFamilyDoctorShipListResponse>>getScheduler())
                .compose(getV().<BaseBean<GetPatFamilyDoctorShipListResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<GetPatFamilyDoctorShipListResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<GetPatFamilyDoctorShipListResponse> baseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        // The null check guards only the wrapper; its data object is passed on
                        // whether or not it is null.
                        if (baseBean != null) {
                            getV().getPatFamilyDoctorShipListResult(baseBean.getData());
                        }
                    }
                });
    }
}
