/*
 * Loads a doctor's task plan for the calendar fragment and hands the resulting list back to it.
 * The fragment shows a loading indicator before the request. Whichever way the request ends, the
 * indicator is hidden and pull-to-refresh is stopped before anything else happens.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.CalendarTaskFragment;
import com.norrotro.app.wylmyisheng.ui.patient.request.FindDoctorTaskPlanRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.FindDoctorTaskPlanResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.List;

/**
 * 调用Presenter获取数据
 */
public class CalendarTaskPresenter extends XPresent<CalendarTaskFragment> {
    private String TAG = "CalendarTaskPresenterLog";

    //获取医生任务计划
    public void findDoctorTaskPlan(FindDoctorTaskPlanRequest request) {
        getV().showLoading("加载中...");
        // Request parameters come from request.getParams(). The chain runs through the library's
        // API transformer and scheduler and is bound to the fragment's lifecycle before it
        // subscribes.
        Api.getRxbService().findDoctorTaskPlan(request.getParams())
                .compose(XApi.<BaseResult<List<FindDoctorTaskPlanResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<FindDoctorTaskPlanResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<FindDoctorTaskPlanResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<FindDoctorTaskPlanResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the fragment gets no result callback; only the loading and
                        // refresh states are reset.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<List<FindDoctorTaskPlanResponse>> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A null response ends here after the UI reset. Otherwise the list held in
                        // the BaseResult, read with getResultValue, is passed to
                        // findDoctorTaskPlanResult.
                        if (response == null)
                            return;
                        //数据获取成功
                        getV().findDoctorTaskPlanResult(response.getResultValue());
                    }
                });
    }
}
