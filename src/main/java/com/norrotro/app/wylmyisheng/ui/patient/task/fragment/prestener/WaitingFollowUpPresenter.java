/*
 * Fetches the doctor's follow-up tasks for a given day and passes them to WaitingFollowUpFragment.
 * The call opens a loading dialog, applies the API and scheduler transformers, and is tied to the
 * fragment's lifecycle. Whether it succeeds or fails, loading is hidden and the refresh is
 * stopped, and only a non-null result value is forwarded to the fragment.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment.prestener;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.WaitingFollowUpFragment;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request.FindDoctorTaskPlanByDayRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.response.FindDoctorTaskPlanByDayResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class WaitingFollowUpPresenter extends XPresent<WaitingFollowUpFragment> {
    private String TAG = "CalendarTaskPresenterLog";

    //获取医生当天的随访任务
    public void findDoctorTaskPlanByDay(FindDoctorTaskPlanByDayRequest param) {
        getV().showLoading("加载中...");
        Api.getRxbService().findDoctorTaskPlanByDay(param.getParams())
                .compose(XApi.<BaseResult<FindDoctorTaskPlanByDayResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDoctorTaskPlanByDayResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDoctorTaskPlanByDayResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDoctorTaskPlanByDayResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The NetError is dropped here, so the fragment learns of a failure only
                        // through the cleared indicators.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<FindDoctorTaskPlanByDayResponse> data) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // If the body or its result value is null, the fragment's result method is
                        // not called at all.
                        if (data != null && data.getResultValue() != null) {
                            getV().findDoctorTaskPlanByDayResult(data.getResultValue());
                        }
                    }
                });
    }
}
