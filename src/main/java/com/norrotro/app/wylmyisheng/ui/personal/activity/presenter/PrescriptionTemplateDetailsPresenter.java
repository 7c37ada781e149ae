/*
 * Runs the network calls for the prescription-template details screen. Each public method opens a
 * loading dialog on the attached PrescriptionTemplateDetailsActivity, sends the request's
 * parameters through the Rxb service, and closes the dialog in whichever callback fires. Every
 * call is composed with the library's API transformer, then its scheduler, then the view's
 * lifecycle binding, before subscribing. Only the detail query hands data back to the view,
 * through findDocPresModelDtlResult. The two queries also end the view's refresh state.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.personal.activity.PrescriptionTemplateDetailsActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.libbase.http.model.BaseResult;

/**
 * All view access goes through getV(), the activity this presenter is attached to, and each method
 * follows the same order: show the dialog, build the chain, then hide the dialog in both onFail
 * and onNext.
 */
public class PrescriptionTemplateDetailsPresenter extends XPresent<PrescriptionTemplateDetailsActivity> {

    /**
     * 医生列出自己的处方模板
     *
     * @see FindDocPresModelRequest
     * @see FindDocPresModelResponse
     */
    public void findDocPresModel(FindDocPresModelRequest request) {
        // Shown before subscribing so the dialog covers the whole request; both callbacks below
        // close it again, so it is never left open after a result or an error.
        getV().showLoading("正在查询处方模板列表");
        // The composition order is the same in every method: the transformer handles the
        // BaseResult wrapper, the scheduler sets the threads the request runs and is observed on,
        // and bindToLifecycle ties the subscription to the activity so callbacks stop once it is
        // gone.
        Api.getRxbService()
                .findDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<FindDocPresModelResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDocPresModelResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDocPresModelResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDocPresModelResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        // A failed query also ends the refresh state, so a pull-to-refresh that
                        // errors does not leave the indicator spinning.
                        getV().finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<FindDocPresModelResponse> result) {
                        getV().hideLoading();
                        getV().finishRefresh();
                        if (result != null) {
                            //查询成功处理模块
                            result.getResultValue();
                        }
                    }
                });
    }

    /**
     * 查询模板详情
     *
     * @see FindDocPresModelDtlRequest
     * @see FindDocPresModeDtlResponse
     */
    public void findDocPresModelDtl(FindDocPresModelDtlRequest request) {
        getV().showLoading("正在查询模板详情");
        Api.getRxbService()
                .findDocPresModelDtl(request.getParams())
                .compose(XApi.<BaseResult<FindDocPresModeDtlResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDocPresModeDtlResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDocPresModeDtlResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDocPresModeDtlResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<FindDocPresModeDtlResponse> result) {
                        getV().hideLoading();
                        getV().finishRefresh();
                        // Both the wrapper and its resultValue are checked, so
                        // findDocPresModelDtlResult only ever receives a non-null detail response;
                        // a null body just closes the dialog and the refresh state.
                        if (result != null) {
                            //查询成功处理模块
                            if (result.getResultValue() != null) {
                                getV().findDocPresModelDtlResult(result.getResultValue());
                            }
                        }
                    }
                });
    }

    /**
     * 检查模板信息
     *
     * @see CheckDocPresModelRequest
     */
    public void checkDocPresModel(CheckDocPresModelRequest request) {
        // Unlike the two queries, this call leaves the refresh state alone, and each outcome only
        // closes the loading dialog.
        getV().showLoading("正在检查模板信息");
        Api.getRxbService()
                .checkDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<Boolean>>getApiTransformer())
                .compose(XApi.<BaseResult<Boolean>>getScheduler())
                .compose(getV().<BaseResult<Boolean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<Boolean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<Boolean> result) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 保存模板信息
     *
     * @see SetDocPresModelRequest
     */
    public void setDocPresModel(SetDocPresModelRequest request) {
        // Saving follows the check call's pattern: whether the request succeeds or fails, the only
        // effect on the view is that the dialog closes.
        getV().showLoading("正在保存处方模板");
        Api.getRxbService()
                .setDocPresModel(request.getParams())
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
                    }
                });
    }
}
