/*
 * Fetches follow-up records for the access records activity and passes the returned data to it.
 * The request runs through the library's API transformer and scheduler and is tied to the
 * activity's lifecycle. On either outcome loading is hidden and refresh is stopped.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientAccessRecordsActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetFollowUpRecordRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetFollowUpRecordResponse;

/**
 * 调用Presenter获取数据
 */
public class MyPatientAccessRecordsActivityPresenter extends XPresent<MyPatientAccessRecordsActivity> {
    private String TAG = "MyPatientFragmentPresenterLog";

    /**
     * Shows no loading indicator of its own before the request, though both callbacks hide one.
     */
    public void getFollowUpRecord(GetFollowUpRecordRequest request) {
        Api.getRxbService().getFollowUpRecord(request.getParams())
                .compose(XApi.<BaseBean<GetFollowUpRecordResponse>>getApiTransformer())
                .compose(XApi.<BaseBean<GetFollowUpRecordResponse>>getScheduler())
                .compose(getV().<BaseBean<GetFollowUpRecordResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<GetFollowUpRecordResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure no result reaches the activity; only the loading and refresh
                        // states are reset.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseBean<GetFollowUpRecordResponse> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        //数据获取成功
                        if (response != null) {
                            // Reached only for a non-null response, whose data object goes to
                            // getFollowUpRecordResult as it is.
                            getV().getFollowUpRecordResult(response.getData());
                        }
                    }
                });
    }
}
