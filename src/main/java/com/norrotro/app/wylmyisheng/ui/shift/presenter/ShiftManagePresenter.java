/*
 * Sends the shift-management screen's server requests to ShiftManagementActivity: the dates that
 * have shifts, one day's detail, and whether a day has appointment records. Each method hands its
 * string map to a call on Api.getRxbService(). The reply is run through XApi's transformer and
 * scheduler and bound to the activity's lifecycle. Results come back only through getV()
 * callbacks, and nothing is stored in the presenter.
 */
package com.norrotro.app.wylmyisheng.ui.shift.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.shift.ShiftManagementActivity;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkManageResponse;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.List;
import java.util.Map;

public class ShiftManagePresenter extends XPresent<ShiftManagementActivity> {
    /**
     * 展示排班的日期集合
     */
    public void getDocRankWorkManage(Map<String, String> request){
        // No loading is shown here, yet both callbacks hide it, which also clears any indicator
        // shown before the call.
        Api.getRxbService().docRankWorkManage(request)
                .compose(XApi.<BaseResult<DocRankWorkManageResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<DocRankWorkManageResponse>>getScheduler())
                .compose(getV().<BaseResult<DocRankWorkManageResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DocRankWorkManageResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view receives no data callback at all.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<DocRankWorkManageResponse> result) {
                        getV().hideLoading();
                        // Only a null wrapper is skipped; a null result value still reaches the
                        // view.
                        if (result != null){
                            getV().getDocRankWorkManageData(result.getResultValue());
                        }
                    }
                });
    }

    /**
     * 查询某天某医生组织信息
     */
    public void getDocRankWorkDesc(Map<String, String> request){
        // Same pattern as the date query, returning a list of entries for one day.
        Api.getRxbService().getDocRankWorkDesc(request)
                .compose(XApi.<BaseResult<List<DocRankWorkResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<DocRankWorkResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<DocRankWorkResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<DocRankWorkResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<List<DocRankWorkResponse>> result) {
                        getV().hideLoading();

                        if (result != null){
                            // The list is passed on unchanged and may be empty or null.
                            getV().getDocRankWorkDescData(result.getResultValue());
                        }
                    }
                });
    }

    /**
     * 查询当日是否有预约记录
     */
    public void findRankWorkIsPay(Map<String, String> request){
        // This is the one method in this class that shows loading before sending.
        getV().showLoading();
        Api.getRxbService().findRankWorkIsPay(request)
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        getV().hideLoading();
                        // The callback takes no argument, so the returned string and result code
                        // are not passed on; any onNext triggers it.
                        getV().rankWorkIsPayResult();
                    }
                });
    }
}
