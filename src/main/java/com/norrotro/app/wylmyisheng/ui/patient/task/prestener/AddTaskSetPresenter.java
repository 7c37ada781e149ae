/*
 * Sends create and edit requests for a follow-up task from AddTaskSetActivity. Both methods take
 * the same AddDoctorTaskRequest and pass its getParams() to a different service call. Both handle
 * the reply the same way: they end loading and refresh first, then tell the view the call
 * succeeded. The String payload is never read. The view's result methods take no arguments, so the
 * screen learns only that a non-null reply arrived.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.prestener;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.request.AddDoctorTaskRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.AddTaskSetActivity;

/**
 * 微应用创建任务设置--接口访问
 */

public class AddTaskSetPresenter extends XPresent<AddTaskSetActivity> {
    private String TAG = "AddTaskSelectPatientPresenterLog";


    /**
     * 创建随访任务
     */
    public void addDoctorTask(AddDoctorTaskRequest request) {
        // Each method opens the indicator before subscribing; both callbacks close it before
        // anything else runs.
        getV().showLoading("加载中...");
        Api.getRxbService()
                .addDoctorTask(request.getParams())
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
                        // A null reply leaves the view with loading stopped but no result call,
                        // which looks the same to the screen as a failure.
                        if (response == null) {
                            return;
                        }

                        // The result call carries no data, so anything the screen shows after
                        // creating a task must come from its own state or from a later request.
                        getV().addDoctorTaskResult();

                    }
                });

    }

    /*
    * 修改随访任务
    * */
    public void changeDoctorTask(AddDoctorTaskRequest request) {
        // changeDoctorTask differs from addDoctorTask only in the service method it calls; the
        // request type and the reply handling are the same.
        getV().showLoading("加载中...");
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
                        if (response == null) {
                            return;
                        }

                        getV().changeDoctorTaskResult();

                    }
                });

    }

}
