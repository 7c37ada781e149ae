/*
 * Loads, removes and adjusts the people on a follow-up task for DeleteTaskSelectPatientActivity.
 * selectDoctorTaskById and deleteDocTaskUserById build their parameters in the method as a two-key
 * map. changeDoctorTask instead sends the params of an AddDoctorTaskRequest. Every call follows
 * the same steps: show loading, apply the XApi transformer and scheduler, bind to the lifecycle,
 * then end loading and refresh in both callbacks before any result reaches the view. The three
 * success paths differ in what they check before they call the view.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.prestener;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.request.AddDoctorTaskRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.DeleteTaskSelectPatientActivity;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.SelectDoctorTaskByIdResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述：删除微应用选择患者--接口访问
 */

public class DeleteTaskSelectPatientPresenter extends XPresent<DeleteTaskSelectPatientActivity> {
    private String TAG = "TaskStatisticsPresenterLog";

    /**
     * 根据id获取随访任务
     */
    public void selectDoctorTaskById(String docUserId, String id) {
        getV().showLoading("加载中...");

        // The map holds exactly the keys "id" and "docUserId". Passing a null id or docUserId
        // still puts that key into the HashMap with a null value.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("docUserId", docUserId);

        Api.getRxbService()
                .selectDoctorTaskById(map)
                .compose(XApi.<BaseResult<List<SelectDoctorTaskByIdResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<SelectDoctorTaskByIdResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<SelectDoctorTaskByIdResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<SelectDoctorTaskByIdResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult<List<SelectDoctorTaskByIdResponse>> response) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        // The view is called only when both the wrapper and its result list are
                        // non-null, so selectDoctorTaskResult never gets null from here, though it
                        // may get an empty list.
                        if (response != null && response.getResultValue() != null) {
                            getV().selectDoctorTaskResult(response.getResultValue());
                        }


                    }
                });

    }


    /**
     * 根据随访任务id删除任务人员
     */
    public void deleteDocTaskUserById(String docUserId, String id) {
        getV().showLoading("加载中...");

        // The map has the same keys as in selectDoctorTaskById, but here it goes to the delete
        // endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("docUserId", docUserId);

        // The raw BaseResult type is used because no payload is read from the delete reply.
        Api.getRxbService()
                .deleteDocTaskUserById(map)
                .compose(XApi.<BaseResult>getApiTransformer())
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult response) {
                        getV().hideLoading();
                        getV().stopRefresh();

                        // The response is never looked at, so deleteDocTaskUserByIdResult runs on
                        // any onNext, even when the wrapper is null.
                        getV().deleteDocTaskUserByIdResult();


                    }
                });

    }

    /**
     * 微应用任务人员调整
     */
    public void changeDoctorTask(AddDoctorTaskRequest request) {
        getV().showLoading("人员调整中...");
        Api.getRxbService()
                .changeDoctorTask(request.getParams())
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
                    public void onNext(BaseBean<String> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Unlike the delete path, a null wrapper here skips the result call, so
                        // the view gets no changeDoctorTaskResult.
                        if (response == null) {
                            return;
                        }

                        getV().changeDoctorTaskResult();

                    }
                });

    }


}
