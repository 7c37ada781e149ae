/*
 * Connects the prescription template screen to the backend. Each public method builds request
 * parameters and calls a service from Api. It then composes XApi's transformer and scheduler plus
 * the activity's lifecycle binding, and reports the outcome through a matching callback on the
 * attached view. The template list, detail, check, save and update calls show a loading message
 * first and hide it on both success and failure. The frequency and usage lookups run without a
 * loading message and ignore failures. The presenter keeps no fields; anything a callback needs,
 * such as the checked name or a parent id, is captured from the method's arguments.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.model.RateModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.LookAndModifyWestMedicineTemplateActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method and callback calls getV() and uses the result without a null check, so the activity
 * must be attached whenever a call is made or a response arrives.
 */
public class WesternMedicineTemplatePresenter extends XPresent<LookAndModifyWestMedicineTemplateActivity> {
    /**
     * Requests the template list filtered by the request's doctor, name, type and paging values.
     * Both the success and failure paths clear the loading message and stop the refresh indicator,
     * so a pull-to-refresh does not keep spinning after the call ends.
     */
    public void findDocPresModel(FindDocPresModelRequest request) {
        getV().showLoading("正在查询处方模板列表");
        Api.getRxbService().findDocPresModel(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDocPresModelResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindDocPresModelResponse> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (response != null) {
                            response.getResultValue();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Fetches one template's detail and clears the loading and refresh indicators on either
     * outcome.
     */
    public void findDocPresModelDtl(FindDocPresModelDtlRequest request) {
        getV().showLoading("正在查询模板详情");
        Api.getRxbService().findDocPresModelDtl(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDocPresModeDtlResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindDocPresModeDtlResponse> response) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // The view receives findDocPresModelDtlResult only when both the response
                        // and its result value are non-null; in every other case it sees only the
                        // indicators cleared.
                        if (response != null) {
                            final FindDocPresModeDtlResponse modelDtl = response.getResultValue();
                            if (modelDtl != null) {
                                getV().findDocPresModelDtlResult(modelDtl);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Asks the server about the template name carried in request. Any delivered response answers
     * the view with a boolean plus that same presName, so the view knows which name the answer
     * belongs to. A failed call only hides the loading message and sends no answer.
     */
    public void checkDocPresModel(CheckDocPresModelRequest request) {
        getV().showLoading("正在检查模板信息");
        Api.getRxbService().checkDocPresModel(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<Boolean>>() {
                    @Override
                    public void onNext(BaseResult<Boolean> response) {
                        getV().hideLoading();
                        // A missing response or a null value counts as false. For example, a
                        // response whose result value is null leads to
                        // checkDocPresModelResult(false, presName).
                        if (response != null) {
                            final Boolean result = response.getResultValue();
                            if (result != null) {
                                getV().checkDocPresModelResult(result, request.getPresName());
                            } else {
                                getV().checkDocPresModelResult(false, request.getPresName());
                            }
                        } else {
                            getV().checkDocPresModelResult(false, request.getPresName());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * Saves a new template. Any delivered response, whatever its string body, is treated as
     * success: the loading message is hidden, a toast is shown and setDocPresModelResult is
     * called. A failure only hides the loading message.
     */
    public void setDocPresModel(SetDocPresModelRequest request) {
        getV().showLoading("正在保存处方模板");
        Api.getRxbService().setDocPresModel(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> response) {
                        getV().hideLoading();
                        getV().showToast("保存成功");
                        getV().setDocPresModelResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * Loads a list of RateModel entries with no loading message. A null response or null list
     * leaves the view untouched, and a failed call is dropped silently because onFail is empty.
     */
    public void findTreatfreqList() {
        Api.getService().findTreatfreqList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<RateModel>>>() {
                    @Override
                    public void onNext(BaseResult<List<RateModel>> response) {
                        if (response == null) {
                            return;
                        }
                        final List<RateModel> models = response.getResultValue();
                        if (models != null) {
                            getV().findTreatfreqListResult(models);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * nhParentId is captured and handed back together with the list, so the view can tell which
     * parent a result belongs to if several lookups are in flight.
     */
    public void findMedidictUsage(final String nhParentId) {
        Api.getService().findMedidictUsage(nhParentId, "")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<DrugUsageModel.ResultValueBean>>>() {
                    @Override
                    public void onNext(BaseResult<List<DrugUsageModel.ResultValueBean>> response) {
                        // A null response or null list returns without notifying the view, just as
                        // a failure does.
                        if (response == null) {
                            return;
                        }
                        final List<DrugUsageModel.ResultValueBean> models = response.getResultValue();
                        if (models != null) {
                            getV().findMedidictUsageResult(nhParentId, models);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Deletes a whole template identified by doctorId and presId; the parameter map is built here
     * instead of through a request class. deleteDocPresModelResult runs on any delivered response,
     * while a failure only calls hideLoading.
     */
    public void deleteDocPresModel(final String doctorId, final String presId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("presId", presId);

        Api.getRxbService().deleteDocPresModel(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> response) {
                        getV().hideLoading();
                        getV().deleteDocPresModelResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * Deletes a single detail entry by its id for the given doctor and reports through
     * deleteDocPresModelDtlResult, with the same success and failure handling as
     * deleteDocPresModel.
     */
    public void deleteDocPresModelDtl(final String doctorId, final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("id", id);

        Api.getRxbService().deleteDocPresModelDtl(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> response) {
                        getV().hideLoading();
                        getV().deleteDocPresModelDtlResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }

    /**
     * Saves changes to an existing template. As in setDocPresModel, any delivered response counts
     * as success, but no toast is shown here, so any feedback is left to updateDocPresModelResult.
     */
    public void updateDocPresModel(UpdateDocPresModelRequest request) {
        getV().showLoading("正在保存...");
        Api.getRxbService().updateDocPresModel(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> response) {
                        getV().hideLoading();
                        getV().updateDocPresModelResult();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }
                });
    }
}
