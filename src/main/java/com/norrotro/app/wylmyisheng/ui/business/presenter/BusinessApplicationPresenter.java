/*
 * Loads and submits business-application data for BusinessApplicationActivity over the Rx service,
 * and hands each result to a matching view callback. Every method follows the same sequence: it
 * shows a loading indicator, sends the parameters, and chains the API transformer, the scheduler
 * and the activity's lifecycle binding. It then hides the indicator and stops any pull-to-refresh
 * in both the failure and the success callback. The rule check passes its result together with the
 * original request to the view, and the apply call uses the same request type, so the two calls
 * share their parameters.
 */
package com.norrotro.app.wylmyisheng.ui.business.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.business.BusinessApplicationActivity;
import com.norrotro.app.wylmyisheng.ui.business.request.UserApplyPlatBusiRequest;
import com.norrotro.app.wylmyisheng.ui.business.request.UserPlatBusiRecordRequest;
import com.norrotro.app.wylmyisheng.ui.business.response.DocApplyPlatBusiValidRuleResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.MyCbbInfoResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.UserPlatBusiApplyInfoResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.UserPlatBusiRecordResponse;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getV() is the attached activity, and every callback calls view methods through it.
 */
public class BusinessApplicationPresenter extends XPresent<BusinessApplicationActivity> {

    //获取应用列表
    public void getMyCbbList(String userId, String userType){
        // The loading indicator is shown before the request, and both callbacks below hide it, so
        // no path leaves it on screen.
        getV().showLoading();

        // These keys are the request parameters; a null userId or userType is stored as is.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        paramsMap.put("userType", userType);


        // The lifecycle binding ties the subscription to the activity, so responses are delivered
        // only while that binding allows.
        Api.getRxbService().getMyCbbList(paramsMap)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<MyCbbInfoResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure only resets the indicators; no message or empty result reaches
                        // the view.
                        getV().hideLoading();
                        getV().stopRefresh();

                    }
                    @Override
                    public void onNext(BaseResult<List<MyCbbInfoResponse>> listBaseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // This method checks only for a null wrapper, not the result code, so any
                        // non-null response has its value passed on, even when that value is null.
                        if(listBaseResult == null){
                            return;
                        }

                        getV().getMyCbbListResult(listBaseResult.getResultValue());

                    }
                });
    }

    //获取业务申请信息列表
    public void getUserPlatBusiApplyInfoList(String userId,String cbbCode){
        getV().showLoading();

        // The parameters are the user and the cbbCode of the application chosen in the list.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        paramsMap.put("cbbCode", cbbCode);


        Api.getRxbService().getUserPlatBusiApplyInfoList(paramsMap)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<UserPlatBusiApplyInfoResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }
                    @Override
                    public void onNext(BaseResult<List<UserPlatBusiApplyInfoResponse>> listBaseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // As with the application list, only a null wrapper stops delivery here;
                        // the result code is not checked.
                        if(listBaseResult == null){
                            return;
                        }

                        getV().getUserPlatBusiApplyInfoListResult(listBaseResult.getResultValue());

                    }
                });
    }

    //用户申请业务权限时校验业务审核规则
    public void docApplyPlatBusiValidRule(UserApplyPlatBusiRequest request){
        getV().showLoading();


        // The request object builds its own parameter map, and the same object is handed back to
        // the view on success.
        Api.getRxbService().docApplyPlatBusiValidRule(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DocApplyPlatBusiValidRuleResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult<DocApplyPlatBusiValidRuleResponse> docApplyPlatBusiValidRuleResponseBaseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Unlike the list calls, delivery needs a non-null wrapper and a result
                        // code equal to the OK code; any other code is dropped after the
                        // indicators are cleared.
                        if(docApplyPlatBusiValidRuleResponseBaseResult == null || !docApplyPlatBusiValidRuleResponseBaseResult.getResultCode().equals(NetworkRequestCode.NETWORK_REQUEST_OK_CODE)){
                            return;
                        }

                        // The original request goes back with the rule result, so the view can
                        // resubmit the same parameters in userApplyPlatBusi.
                        getV().docApplyPlatBusiValidRuleResult(docApplyPlatBusiValidRuleResponseBaseResult.getResultValue(),request);

                    }
                });
    }

    //申请业务
    public void userApplyPlatBusi(UserApplyPlatBusiRequest request){
        getV().showLoading();


        // The apply call takes the same request type as the rule check and returns the same
        // response type.
        Api.getRxbService().userApplyPlatBusi(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DocApplyPlatBusiValidRuleResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult<DocApplyPlatBusiValidRuleResponse> docApplyPlatBusiValidRuleResponseBaseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Same gate as the rule check: a null wrapper or a non-OK code stops here
                        // without a toast.
                        if(docApplyPlatBusiValidRuleResponseBaseResult == null || !docApplyPlatBusiValidRuleResponseBaseResult.getResultCode().equals(NetworkRequestCode.NETWORK_REQUEST_OK_CODE)){
                            return;
                        }

                        // The server's result message is shown before the value is handed to the
                        // view.
                        getV().showToast(docApplyPlatBusiValidRuleResponseBaseResult.getResultMsg());

                        getV().userApplyPlatBusiResult(docApplyPlatBusiValidRuleResponseBaseResult.getResultValue());

                    }
                });
    }

    //用户平台申请列表
    public void getUserPlatBusiRecordList(UserPlatBusiRecordRequest request){
        getV().showLoading();


        // The record request builds its own parameter map.
        Api.getRxbService().getUserPlatBusiRecordList(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<UserPlatBusiRecordResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();

                    }

                    @Override
                    public void onNext(BaseResult<UserPlatBusiRecordResponse> userPlatBusiRecordResponseBaseResult) {
                        // On success only the indicators are reset; the response value is not
                        // passed to the view.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

}
