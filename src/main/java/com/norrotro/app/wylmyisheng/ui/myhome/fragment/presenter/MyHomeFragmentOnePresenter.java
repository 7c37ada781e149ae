/*
 * Presenter for MyHomeFragmentOne that issues three requests through the shared Rx service:
 * setting the online consult price, loading doctor details and loading the online registration
 * fee. Each request applies the API transformer, the scheduler and the view's lifecycle binding,
 * then passes successful results back through getV(). Only setConsultPrice shows and hides a
 * loading indicator.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.MyHomeFragmentOne;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.request.SetConsultPriceRequest;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.DocDetailResponse;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.OnlineConsultationFeeResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.Map;

public class MyHomeFragmentOnePresenter extends XPresent<MyHomeFragmentOne> {

    /**
     * 个人中心-设置在线咨询费
     */
    public void setConsultPrice(SetConsultPriceRequest setConsultPriceRequest) {
        // The indicator shown here is hidden in both onNext and onFail, so it clears on either
        // outcome.
        getV().showLoading("正在修改咨询价格");
        // The request body comes from the request object's getParams map.
        Api.getRxbService()
                .setConsultPrice(setConsultPriceRequest.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> data) {
                        getV().hideLoading();

                        // The response body is not passed on; the view is only told that the
                        // change succeeded.
                        getV().setConsultPriceResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 获取医护人员信息
     */
    public void getDocDetail(Map<String, String> params) {
        Api.getRxbService()
                .getDocDetail(params)
                .compose(XApi.<BaseResult<DocDetailResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<DocDetailResponse>>getScheduler())
                .compose(getV().<BaseResult<DocDetailResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DocDetailResponse>>() {
                    @Override
                    public void onNext(BaseResult<DocDetailResponse> data) {
                        // Only the wrapper is checked, so a null result value still reaches
                        // setConsultingPrice.
                        if (data != null) {

                            getV().setConsultingPrice(data.getResultValue());
                        }
                    }

                    // Failures are ignored and the view is not notified.
                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * 个人中心-在线挂号诊金
     */
    public void getDoctorGuaHaoFee(Map<String,String> params) {
        Api.getRxbService()
                .getDoctorGuaHaoFee(params)
                .compose(XApi.<BaseResult<OnlineConsultationFeeResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<OnlineConsultationFeeResponse>>getScheduler())
                .compose(getV().<BaseResult<OnlineConsultationFeeResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<OnlineConsultationFeeResponse>>() {
                    @Override
                    public void onNext(BaseResult<OnlineConsultationFeeResponse> data) {
                        // Both the wrapper and its result value must be non-null before the view
                        // callback runs.
                        if  (data != null && data.getResultValue() != null) {
                            getV().getDoctorGuaHaoFeeResult(data.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }
}
