/*
 * Loads follow-up records for the records-access fragment in a single request and passes the
 * result to the fragment.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.fragment.MyPatientRecordsAccessFragment;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetFollowUpRecordRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetFollowUpRecordResponse;

public class MyPatientRecordsAccessPresenter extends XPresent<MyPatientRecordsAccessFragment> {

    private String TAG = "MyPatientFragmentPresenterLog";

    /**
     * Shows a loading message before the request, and both callbacks clear it and stop refresh. A
     * failure or a null envelope skips getFollowUpRecordResult, so the fragment gets no result
     * call in those cases. A non-null envelope passes its data on even when that data is null.
     */
    public void getFollowUpRecord(GetFollowUpRecordRequest request) {
        getV().showLoading("加载中...");
       Api.getRxbService().getFollowUpRecord(request.getParams())
               .compose(XApi.<BaseBean<GetFollowUpRecordResponse>>getApiTransformer())
               .compose(XApi.<BaseBean<GetFollowUpRecordResponse>>getScheduler())
               .compose(getV().<BaseBean<GetFollowUpRecordResponse>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseBean<GetFollowUpRecordResponse>>() {

                   @Override
                   protected void onFail(NetError error) {
                       getV().hideLoading();
                       getV().stopRefresh();
                   }

                   @Override
                   public void onNext(BaseBean<GetFollowUpRecordResponse> getFollowRecordResponseBaseBean) {
                       getV().hideLoading();
                       getV().stopRefresh();
                       if (getFollowRecordResponseBaseBean != null){
                           getV().getFollowUpRecordResult(getFollowRecordResponseBaseBean.getData());
                       }

                   }
               });
    }
}
