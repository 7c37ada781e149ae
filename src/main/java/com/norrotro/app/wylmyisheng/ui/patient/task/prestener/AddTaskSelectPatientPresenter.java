/*
 * Runs the network calls for the screen that picks patients for a new task and passes the results
 * back to AddTaskSelectPatientActivity. Each method follows the same steps: show loading, get the
 * request from Api.getRxbService(), apply XApi's response transformer and scheduler, bind to the
 * view's lifecycle, then subscribe. Both callbacks end the loading and refresh states before
 * anything else happens. The view therefore has to provide showLoading, hideLoading, stopRefresh
 * and the matching result methods. It must also still be attached when a callback arrives, because
 * every step goes through getV().
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.prestener;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.request.FindDoctorTaskPlanRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPatFamilyDoctorShipListRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.FindDoctorTaskPlanResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.AddTaskSelectPatientActivity;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.List;

/**
 * 微应用添加任务选择患者--接口访问
 */

public class AddTaskSelectPatientPresenter extends XPresent<AddTaskSelectPatientActivity> {

    private String TAG = "AddTaskSelectPatientPresenterLog";
    /**
     * 获取签约患者列表
     */
    public void getPatFamilyDoctorShipList(GetPatFamilyDoctorShipListRequest request) {
        // Loading starts before the request is built, and both onFail and onNext close it again,
        // so the indicator cannot stay open whichever way the call ends.
        getV().showLoading("加载中...");
        // The three compose steps run in a fixed order: the library's response transformer, then
        // its scheduler, then bindToLifecycle. The last one ties the subscription to the
        // activity's lifecycle, so a reply that arrives after the screen is gone is not delivered
        // to it.
        Api.getRxbService()
                .getPatFamilyDoctorShipList(request.getParams())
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
                    public void onNext(BaseBean<GetPatFamilyDoctorShipListResponse> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // This only guards against a null wrapper. If response.getData() is null,
                        // that null is still passed to getPatFamilyDoctorShipListResult.
                        if (response != null) {
                            getV().getPatFamilyDoctorShipListResult(response.getData());
                        }

                    }
                });
    }


    /*
    * 获取随访医生人群类型
    * */
    public void getCrowdCategoryList() {
        // This call passes an empty message, unlike the others, so how the indicator looks with no
        // text is decided by the view's showLoading.
        getV().showLoading("");
        // The request takes no parameters, so every call asks for the same category list.
        Api.getRxbService()
                .getCrowdCategoryList()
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
                        // The result list from getData() goes to the view as it is, which may be
                        // null or empty.
                        if (response != null) {
                            getV().getCrowdCategoryListResult(response.getData());
                        }


                    }
                });
    }

    /**
     * 查找医生任务计划
     */
    public void findDoctorTaskPlan(FindDoctorTaskPlanRequest request) {
        getV().showLoading("加载中...");
        // This request's list is wrapped in BaseResult from the base library instead of the app's
        // BaseBean, so its payload would be read with getResultValue rather than getData.
        Api.getRxbService()
                .findDoctorTaskPlan(request.getParams())
                .compose(XApi.<BaseResult<List<FindDoctorTaskPlanResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<FindDoctorTaskPlanResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<FindDoctorTaskPlanResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<FindDoctorTaskPlanResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult<List<FindDoctorTaskPlanResponse>> response) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }
                });
    }


}
