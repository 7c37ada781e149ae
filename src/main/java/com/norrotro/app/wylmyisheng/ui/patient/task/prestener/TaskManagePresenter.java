/*
 * Loads the task management list for one doctor and passes it to TaskManageActivity.
 * manageDoctorTask sends a single-key map through the service, then applies the XApi transformer,
 * the scheduler and the lifecycle binding. Both callbacks end loading and refresh. Only a non-null
 * reply moves on to manageDoctorTaskResult.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.prestener;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.task.TaskManageActivity;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.ManageDoctorTaskResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微应用管理--接口访问
 */

public class TaskManagePresenter extends XPresent<TaskManageActivity> {

    private String TAG = "TaskManagePresenterLog";


    /**
     * 微应用管理
     */
    public void manageDoctorTask(String docUserId) {
        getV().showLoading("加载中...");

        // The only parameter is "docUserId"; a null id is still sent as a map entry with a null
        // value.
        Map<String, String> map = new HashMap<>();
        map.put("docUserId", docUserId);

        Api.getRxbService()
                .manageDoctorTask(map)
                .compose(XApi.<BaseResult<List<ManageDoctorTaskResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<ManageDoctorTaskResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<ManageDoctorTaskResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<ManageDoctorTaskResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult<List<ManageDoctorTaskResponse>> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Only the wrapper is checked: a null getResultValue() still reaches
                        // manageDoctorTaskResult, so the view must handle a null list.
                        if (response == null) {
                            return;
                        }

                        getV().manageDoctorTaskResult(response.getResultValue());

                    }
                });

    }

}
