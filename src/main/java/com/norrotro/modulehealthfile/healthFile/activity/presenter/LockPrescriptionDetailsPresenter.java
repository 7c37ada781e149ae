/*
 * Loads one signature-file record for the prescription details screen. findSignaTrueFile shows a
 * loading indicator, sends the request's params through HealthApi's Rx service, and routes the
 * reply back to the activity obtained from getV(). The title passed in goes to the callback with
 * the data, or into the toast when nothing can be shown.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.LookPrescriptionDetailsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.request.FindSignaTrueFileRequest;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindSignaTrueFileResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

public class LockPrescriptionDetailsPresenter extends XPresent<LookPrescriptionDetailsActivity> {

    /**
     * title is final so the anonymous subscriber can capture it. request must not be null, because
     * getParams is called on it at once.
     */
    public void findSignaTrueFile(final String title,FindSignaTrueFileRequest request){

        getV().showLoading("加载中");
        HealthApi.getRxbService().findSignaTrueFile(request.getParams())
                .compose(XApi.<BaseResult<FindSignaTrueFileResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindSignaTrueFileResponse>>getScheduler())
                .compose(getV().<BaseResult<FindSignaTrueFileResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindSignaTrueFileResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindSignaTrueFileResponse> pBaseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Both the wrapper and its value must be present. A reply whose value is
                        // null is treated as "not viewable" rather than as a network error, so the
                        // user sees a toast built around the given title.
                        if (pBaseResult!=null&&pBaseResult.getResultValue()!=null){
                            getV().findSignaTrueFileResult(title,pBaseResult.getResultValue());
                        }else{
                            getV().showToast("该"+title+"暂时不可以查看！");
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });

    }
}
