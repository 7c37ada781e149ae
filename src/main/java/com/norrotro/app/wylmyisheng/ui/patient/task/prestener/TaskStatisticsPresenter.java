/*
 * Gets follow-up task statistics for TaskStatisticsActivity. findDocTaskStatistics passes the
 * params of a TaskStatisticsRequest to the service and uses the same XApi transformer, scheduler
 * and lifecycle binding as the other presenters. Both callbacks end loading and refresh, and only
 * a non-null statistics object is passed on to the view.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task.prestener;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.task.TaskStatisticsActivity;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.request.TaskStatisticsRequest;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.FindDocTaskStatisticeResponse;
import com.norrotro.libbase.http.model.BaseResult;

/**
 * 微应用统计--接口访问
 */

public class TaskStatisticsPresenter extends XPresent<TaskStatisticsActivity> {
    private String TAG = "TaskStatisticsPresenterLog";


    /**
     * 微应用统计
     */
    public void findDocTaskStatistics(TaskStatisticsRequest request) {
        getV().showLoading("加载中...");

        // The request object builds its own parameter map with getParams(), so filters such as
        // dates or ranges live in TaskStatisticsRequest and not here.
        Api.getRxbService()
                .findDocTaskStatistics(request.getParams())
                .compose(XApi.<BaseResult<FindDocTaskStatisticeResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDocTaskStatisticeResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDocTaskStatisticeResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDocTaskStatisticeResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult<FindDocTaskStatisticeResponse> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Both the wrapper and its value must be non-null; otherwise
                        // findDocTaskStatisticsResult is skipped and the previous figures stay on
                        // screen.
                        if (response != null && response.getResultValue() != null) {
                            getV().findDocTaskStatisticsResult(response.getResultValue());
                        }


                    }
                });

    }

}
