/*
 * Runs the network calls for the prescription-template list screen: listing the doctor's
 * templates, fetching, checking and saving one template, inserting a template into a prescription,
 * and creating a new prescription. Each method shows a loading dialog on
 * PrescriptionTemplateActivity, sends the request through an Api service composed with the
 * library's transformer, its scheduler and the view's lifecycle binding, and hides the dialog in
 * both onFail and onNext. Results reach the view through findDocPresModelResult,
 * addDocPresModelInDocRecipeResult and addDocRecipesResult. Only newRecipe uses Api.getService()
 * and takes plain strings instead of a request object.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.PrescriptionTemplateActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddDocPresModelInDocRecipeRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.AddDocPresModelInDocRecipeResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.libbase.http.model.BaseResult;

public class PrescriptionTemplatePresenter extends XPresent<PrescriptionTemplateActivity> {

    /**
     * 医生列出自己的处方模板
     *
     * @see FindDocPresModelRequest
     * @see FindDocPresModelResponse
     */
    public void findDocPresModel(FindDocPresModelRequest request) {
        // The dialog and the refresh state are both cleared in each callback, so a failed list
        // query still stops pull-to-refresh.
        getV().showLoading("正在查询处方模板列表");
        // Transformer, scheduler, then lifecycle binding: the binding comes last so it governs the
        // whole chain and no callback reaches the activity after its lifecycle ends.
        Api.getRxbService()
                .findDocPresModel(request.getParams())
                .compose(XApi.<BaseResult<FindDocPresModelResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDocPresModelResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDocPresModelResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDocPresModelResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<FindDocPresModelResponse> result) {
                        getV().hideLoading();
                        getV().finishRefresh();
                        // The view is called only when both the wrapper and its resultValue are
                        // non-null; otherwise nothing is passed on and only the dialog and refresh
                        // state are cleared.
                        if (result != null) {
                            //查询成功处理模块,把数据取出
                            if (result.getResultValue() != null) {
                                getV().findDocPresModelResult(result.getResultValue());
                            }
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
        // Unlike the details screen's version of this query, this one does not end the refresh
        // state, and both outcomes only close the dialog.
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
                    }

                    @Override
                    public void onNext(BaseResult<FindDocPresModeDtlResponse> result) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * 检查模板信息
     *
     * @see CheckDocPresModelRequest
     */
    public void checkDocPresModel(CheckDocPresModelRequest request) {
        // Each outcome only closes the loading dialog here, and the view gets no separate
        // callback.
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
        // The same dialog-only handling as the check call applies to saving, on success and on
        // failure alike.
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

    /**
     * 将模板插入到处方单据
     *
     * @see AddDocPresModelInDocRecipeRequest
     * @see AddDocPresModelInDocRecipeResponse
     */
    public void addDocPresModelInDocRecipe(AddDocPresModelInDocRecipeRequest request) {
        // On success the view is told without any payload, so the response object is not read. On
        // failure only the dialog closes and the view gets no callback.
        getV().showLoading("正在添加...");
        Api.getRxbService()
                .addDocPresModelInDocRecipe(request.getParams())
                .compose(XApi.<BaseResult<AddDocPresModelInDocRecipeResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<AddDocPresModelInDocRecipeResponse>>getScheduler())
                .compose(getV().<BaseResult<AddDocPresModelInDocRecipeResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<AddDocPresModelInDocRecipeResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<AddDocPresModelInDocRecipeResponse> result) {
                        getV().hideLoading();
                        getV().addDocPresModelInDocRecipeResult();
                    }
                });
    }

    /**
     * patId and outDocId go straight to the addDocRecipes endpoint of Api.getService(), a
     * different service from the Rxb one every other method here uses.
     */
    public void newRecipe(String patId, String outDocId) {
        getV().showLoading("加载中...");
        Api.getService().addDocRecipes(patId, outDocId)
                .compose(XApi.<BaseResult<NewRecipeModel>>getApiTransformer())
                .compose(XApi.<BaseResult<NewRecipeModel>>getScheduler())
                .compose(getV().<BaseResult<NewRecipeModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<NewRecipeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        // On failure the view receives null, so addDocRecipesResult must treat
                        // null as meaning that no prescription was created.
                        getV().addDocRecipesResult(null);
                    }

                    @Override
                    public void onNext(BaseResult<NewRecipeModel> result) {
                        getV().hideLoading();
                        // resultValue is passed on without a null check, so the view can also get
                        // null on success when the body carries no value.
                        getV().addDocRecipesResult(result.getResultValue());
                    }
                });
    }
}
