/*
 * Sends the shift-setting screen's server requests and reports each outcome back to
 * SetShiftActivity: the month's scheduled dates, one day's detail, saving a shift, validating a
 * shift, and a stop-clinic application. Every method takes a ready-made string map and passes it
 * unchanged to a call on Api.getRxbService(). The reply then goes through XApi's API transformer
 * and scheduler. It is finally bound to the view's lifecycle, so the subscription ends with the
 * activity. Outcomes reach the view only through getV() callbacks; no method returns a value or
 * keeps state between calls.
 */
package com.norrotro.app.wylmyisheng.ui.shift.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.shift.SetShiftActivity;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkManageResponse;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkResponse;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class SetShiftPresenter extends XPresent<SetShiftActivity> {
    /**
     * Log tag, used only when a validation reply carries no result code.
     */
    private String TAG = "SetShiftPresenterLog";

    /**
     * 排班日期 展示排班的日期集合
     */
    public void getDocRankWorkManage(Map<String, String> request){
        // This method shows no loading indicator of its own but hides it on both outcomes, so it
        // also dismisses one shown before the call.
        Api.getRxbService().docRankWorkManage(request)
                .compose(XApi.<BaseResult<DocRankWorkManageResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<DocRankWorkManageResponse>>getScheduler())
                .compose(getV().<BaseResult<DocRankWorkManageResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DocRankWorkManageResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure only dismisses loading; the view gets no data callback and
                        // keeps what it already shows.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<DocRankWorkManageResponse> result) {
                        getV().hideLoading();
                        // A null wrapper is dropped silently, while a non-null one is passed on
                        // even when its result value is null.
                        if (result != null){
                            getV().getDocRankWorkManageData(result.getResultValue());
                        }
                    }
                });
    }

    /**
     * 某月-排班日期详情 查询某天某医生组织信息
     */
    public void getDocRankWorkDesc(Map<String, String> request){
        // Same flow as the month query, but the reply is a list of entries for the requested day.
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
                            // The list goes to the view exactly as received, so it may be null or
                            // empty.
                            getV().getDocRankWorkDescData(result.getResultValue());
                        }
                    }
                });
    }

    /***
     * 医生进行出诊设置
     */
    public void setDocRankWork(Map<String, String> request){
        // Loading is shown before the request so that both callbacks below have something to
        // dismiss.
        getV().showLoading("正在提交当前排班信息...");
        Api.getRxbService().setDocRankWork(request)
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
                        // Success is reported whenever onNext fires; neither the result code nor
                        // the returned list is read.
                        getV().setDocRankWorkSuccess();
                    }
                });
    }

    /***
     * 校验排班信息
     */
    public void checkRankWorkIstrue(Map<String, String> request){
        // An empty message shows the indicator without text.
        getV().showLoading("");
        Api.getRxbService().checkRankWorkIstrue(request)
                .compose(XApi.<BaseResult<List<String>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<String>>>getScheduler())
                .compose(getV().<BaseResult<List<String>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<String>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        // The null check runs before getErrorCode(). A failure whose code equals
                        // "400" shows the same hint as a 400 result code, and any other failure
                        // only hides loading.
                        if (error != null && error.getErrorCode().equals("400")){
                            getV().checkRankWorkHint();
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<String>> result) {
                        // Trace: a null reply, or a missing or empty code, is only logged. A code
                        // equal to NETWORK_REQUEST_OK_CODE calls checkRankWorkSuccess. "400" calls
                        // checkRankWorkHint. Any other code does nothing, and the returned string
                        // list is never read.
                        if (result == null || !StringUtils.isNoEmpty(result.getResultCode())){
                            LogUtils.i(TAG, "result is null.");
                        } else if (result.getResultCode().equals(NetworkRequestCode.NETWORK_REQUEST_OK_CODE)){
                            getV().checkRankWorkSuccess();
                        } else if (result.getResultCode().equals("400")){
                            getV().checkRankWorkHint();
                        }
                    }
                });
    }

    /***
     * 医生进行停诊申请设置
     */
    public void setCloseDocRankWork(Map<String, String> request){
        // Mirrors setDocRankWork with its own loading message.
        getV().showLoading("正在提交当前停诊信息...");
        Api.getRxbService().setCloseDocRankWork(request)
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
                        // Any onNext counts as success; the reply body is ignored.
                        getV().setCloseDocRankWork();
                    }
                });
    }

}
