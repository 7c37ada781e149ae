/*
 * Drives the my-patients fragment with two loads: the family doctor ship list and the list of
 * crowd categories. Each method shows a loading indicator and runs its request through the
 * library's API transformer and scheduler, bound to the fragment's lifecycle. On success or
 * failure, each callback hides loading and stops refresh. Results reach the fragment only on
 * success with a non-null response; a failure just resets the UI.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.MyPatientFragment;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPatFamilyDoctorShipListRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;

import java.util.List;

/**
 * 调用Presenter获取数据
 */
public class MyPatientFragmentPresenter extends XPresent<MyPatientFragment> {
    private String TAG = "MyPatientFragmentPresenterLog";

    /**
     * Parameters come from GetPatFamilyDoctorShipListRequest.getParams(). The response data object
     * is handed to getPatFamilyDoctorShipListResult unchanged.
     */
    public void getPatFamilyDoctorShipList(GetPatFamilyDoctorShipListRequest request) {
        getV().showLoading("加载中...");
        Api.getRxbService().getPatFamilyDoctorShipList(request.getParams())
                .compose(XApi.<BaseBean<GetPatFamilyDoctorShipListResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<GetPatFamilyDoctorShipListResponse>>getScheduler())
                .compose(getV().<BaseBean<GetPatFamilyDoctorShipListResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<GetPatFamilyDoctorShipListResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The loading and refresh state is reset before anything else, so a failed
                        // reload or a null response does not leave the indicator running.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<GetPatFamilyDoctorShipListResponse> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (response != null) {
                            //数据获取成功
                            getV().getPatFamilyDoctorShipListResult(response.getData());
                        }
                    }
                });
    }

    /**
     * Uses the same endpoint and handling as the category request in CrowdClassificationPresenter,
     * except that this one shows loading first. The category list goes to
     * getCrowdCategoryListResult.
     */
    public void getCrowdCategoryList() {
        getV().showLoading("");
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
                        // The UI is reset before the null check, so a null response still clears
                        // the loading and refresh state but delivers no list.
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (response != null) {
                            //数据获取成功
                            getV().getCrowdCategoryListResult(response.getData());
                        }
                    }
                });
    }
}
