/*
 * Loads and saves a patient's chronic-condition records (hypertension, diabetes, hyperlipidemia,
 * coronary) and loads dictionary lists for CommonSymptomsActivity, handing each result back
 * through a callback on that view. Every method builds the same Rx chain: call a HealthApi service
 * method, apply the XApi API transformer and scheduler, bind to the view's lifecycle, then
 * subscribe with an ApiSubscriber. Each condition has a select method that takes a patient id and
 * an insert method that takes a request object's params. The presenter keeps no state of its own,
 * so calls can be made in any order, and every response reaches the view only through getV().
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.CommonSymptomsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.request.InsertCoronaryRequest;
import com.norrotro.modulehealthfile.healthFile.activity.request.InsertDiabetesRequest;
import com.norrotro.modulehealthfile.healthFile.activity.request.InsertHyperlipidemiaRequest;
import com.norrotro.modulehealthfile.healthFile.activity.request.InsertHypertensionRequest;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectCoronaryResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectDiabetesResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectHyperlipidemiaResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectHypertensionResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class CommonSymptomsAcPresenter extends XPresent<CommonSymptomsActivity> {

    /**
     * Loads one patient's hypertension record. Unlike the insert methods, it shows no loading
     * indicator first, so stopRefresh is the only UI reset on either outcome.
     */
    public void selectHypertensionByPatiId(String id) {

        // The id is sent as the only entry of a string map under the key patientId. The other
        // select methods use the same single-key map.
        HashMap<String, String> params = new HashMap<>();
        params.put("patientId", id);

        // The order is server call, API transformer, scheduler, lifecycle binding. Binding last
        // ties the whole subscription to the activity, so callbacks go through getV() only while
        // the activity is bound.
        HealthApi.getRxbService().selectHypertensionByPatiId(params)
                .compose(XApi.<BaseResult<SelectHypertensionResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectHypertensionResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectHypertensionResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectHypertensionResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectHypertensionResponse> result) {
                        // stopRefresh runs before the null check, so the refresh state ends even
                        // when no data is delivered.
                        getV().stopRefresh();
                        // If the response or its resultValue is null, the view callback is
                        // skipped, so the view gets no data and no signal beyond stopRefresh.
                        if (result != null && result.getResultValue() != null) {
                            getV().selectHypertensionResult(result.getResultValue());
                        }
                    }

                    // A failed request only stops the refresh. No message, empty value or callback
                    // reaches the view, so the screen keeps whatever it showed before.
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Saves hypertension data from request.getParams() after showing a saving loader. The reply is
     * typed as SelectHypertensionResponse, but only whether its resultValue is non-null matters,
     * because insertHypertensionResult takes no arguments.
     */
    public void insertHypertension(InsertHypertensionRequest request) {
        getV().showLoading("正在保存");
        HealthApi.getRxbService().insertHypertension(request.getParams())
                .compose(XApi.<BaseResult<SelectHypertensionResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectHypertensionResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectHypertensionResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectHypertensionResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectHypertensionResponse> result) {
                        getV().stopRefresh();
                        // The save counts as successful only when the server returns a non-null
                        // resultValue. A response with a null value is treated like no response,
                        // and no callback is made.
                        if (result != null && result.getResultValue() != null) {
                            getV().insertHypertensionResult();
                        }
                    }

                    // A failed save gets the same handling as a failed load: only stopRefresh is
                    // called, and the view is not told that saving failed.
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Same flow as selectHypertensionByPatiId, but against the diabetes endpoint. The record is
     * delivered to selectDiabetesResult.
     */
    public void selectDiabetesByPatiId(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("patientId", id);

        HealthApi.getRxbService().selectDiabetesByPatiId(params)
                .compose(XApi.<BaseResult<SelectDiabetesResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectDiabetesResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectDiabetesResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectDiabetesResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectDiabetesResponse> result) {
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().selectDiabetesResult(result.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Diabetes counterpart of insertHypertension. It uses the same saving loader, and a non-null
     * resultValue is the only success signal.
     */
    public void insertDiabetes(InsertDiabetesRequest request) {
        getV().showLoading("正在保存");
        HealthApi.getRxbService().insertDiabetes(request.getParams())
                .compose(XApi.<BaseResult<SelectDiabetesResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectDiabetesResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectDiabetesResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectDiabetesResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectDiabetesResponse> result) {
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().insertDiabetesResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Loads the hyperlipidemia record for the given patient id. A missing response, a null value
     * or a failure all leave the view with only stopRefresh.
     */
    public void selectHyperlipidemiaByPatiId(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("patientId", id);

        HealthApi.getRxbService().selectHyperlipidemiaByPatiId(params)
                .compose(XApi.<BaseResult<SelectHyperlipidemiaResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectHyperlipidemiaResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectHyperlipidemiaResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectHyperlipidemiaResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectHyperlipidemiaResponse> result) {
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().selectHyperlipidemiaResult(result.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Hyperlipidemia save. The view learns of success only through the argument-less
     * insertHyperlipidemiaResult.
     */
    public void insertHyperlipidemia(InsertHyperlipidemiaRequest request) {
        getV().showLoading("正在保存");
        HealthApi.getRxbService().insertHyperlipidemia(request.getParams())
                .compose(XApi.<BaseResult<SelectHyperlipidemiaResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectHyperlipidemiaResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectHyperlipidemiaResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectHyperlipidemiaResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectHyperlipidemiaResponse> result) {
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().insertHyperlipidemiaResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Coronary counterpart of the other select methods, with the same patientId map and the same
     * null and failure handling.
     */
    public void selectCoronaryByPatiId(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("patientId", id);
        HealthApi.getRxbService().selectCoronaryByPatiId(params)
                .compose(XApi.<BaseResult<SelectCoronaryResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectCoronaryResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectCoronaryResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectCoronaryResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectCoronaryResponse> result) {
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().selectCoronaryResult(result.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Coronary save. Unlike the three other insert methods, its success path shows a toast itself
     * before notifying the view.
     */
    public void insertCoronary(InsertCoronaryRequest request) {
        getV().showLoading("正在保存");
        HealthApi.getRxbService().insertCoronary(request.getParams())
                .compose(XApi.<BaseResult<SelectCoronaryResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectCoronaryResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectCoronaryResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectCoronaryResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectCoronaryResponse> result) {
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            // Of the four insert methods, only this one shows the saved message
                            // here. It is shown before insertCoronaryResult, so the toast is
                            // raised before the view reacts to the save.
                            getV().showToast("保存成功");
                            getV().insertCoronaryResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Fetches the entries for one dictionary key and passes type back to the view unchanged. For
     * example, requests with type 1 and type 2 each come back tagged with their own type, so one
     * callback can tell the lists apart. type is final because the anonymous subscriber captures
     * it.
     */
    public void selectDictBase(String dict, final int type) {
        getV().showLoading("");
        HashMap<String, String> params = new HashMap<>();
        // The key is sent as dictKey. It is the only parameter of this request.
        params.put("dictKey", dict);

        HealthApi.getRxbService().selectDictBase(params)
                .compose(XApi.<BaseResult<List<SelectDictBaseResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<SelectDictBaseResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<SelectDictBaseResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<SelectDictBaseResponse>>>() {
                    @Override
                    public void onNext(BaseResult<List<SelectDictBaseResponse>> result) {
                        getV().stopRefresh();
                        // Only a null list is dropped here. A non-null empty list still reaches
                        // selectDictBaseResult, so the view has to handle zero entries.
                        if (result != null && result.getResultValue() != null) {
                            getV().selectDictBaseResult(type, result.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }
}
