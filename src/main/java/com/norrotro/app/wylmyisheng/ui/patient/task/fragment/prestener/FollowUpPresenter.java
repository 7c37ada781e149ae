/*
 * Loads the doctor's follow-up task plan for one day and passes it to FollowedUpFragment. The
 * request shows a loading dialog, goes through the API and scheduler transformers, and is bound to
 * the fragment's lifecycle. Both the success and failure paths hide the loading dialog and stop
 * the refresh, and only a non-null result value reaches the fragment.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.fragment.prestener;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.FollowedUpFragment;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request.FindDoctorTaskPlanByDayRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.response.FindDoctorTaskPlanByDayResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class FollowUpPresenter extends XPresent<FollowedUpFragment> {
    private String TAG = "FollowUpPresenterLog";

    //获取医生随访信息
    public void findDoctorTaskPlanByDay(FindDoctorTaskPlanByDayRequest param) {
        getV().showLoading("加载中...");
        Api.getRxbService().findDoctorTaskPlanByDay(param.getParams())
                .compose(XApi.<BaseResult<FindDoctorTaskPlanByDayResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDoctorTaskPlanByDayResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDoctorTaskPlanByDayResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDoctorTaskPlanByDayResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure only resets the loading and refresh indicators; the error
                        // itself is not passed on.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<FindDoctorTaskPlanByDayResponse> data) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // A response with no result value ends the loading state without calling
                        // the fragment's result method.
                        if (data != null && data.getResultValue() != null) {
                            getV().findDoctorTaskPlanByDayResult(data.getResultValue());
                        }
                    }
                });
    }
}
