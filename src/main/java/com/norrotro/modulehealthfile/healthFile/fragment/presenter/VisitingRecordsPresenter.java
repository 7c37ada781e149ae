/*
 * Loads visit records, a record's description and dictionary option lists for the attached
 * VisitingRecordsFragment. Each method sends a map through the shared health service. It applies
 * the API and scheduler transformers, binds to the fragment's lifecycle, and passes any non-null
 * result value to a matching callback. Every success and failure callback here calls hideLoading
 * and then stopRefresh.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.fragment.VisitingRecordsFragment;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthRequest;
import com.norrotro.modulehealthfile.healthFile.response.FindUserInfoTreadHealthResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class VisitingRecordsPresenter extends XPresent<VisitingRecordsFragment> {

    /**
     * Loads visit records using the map the request object builds. A loading message is shown
     * before the call and dismissed in either callback.
     */
    public void findUserInfoTreadHealth(FindUserInfoTreadHealthRequest request) {
        getV().showLoading("加载中");
        HealthApi.getRxbService().findUserInfoTreadHealth(request.getParams())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthResponse>>getScheduler())
                .compose(getV().<BaseResult<FindUserInfoTreadHealthResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindUserInfoTreadHealthResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindUserInfoTreadHealthResponse> result) {
                        // The loading message is hidden before the null check, so it is dismissed
                        // even when the reply carries no value.
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().findUserInfoTreadHealthResult(result.getResultValue());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the error is dropped, and only the loading message and
                        // refresh state are cleared.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Loads a single record's description from the request's map. Unlike the other two methods, it
     * shows no loading message of its own, yet both callbacks still call hideLoading.
     */
    public void findUserInfoTreadHealthDesc(FindUserInfoTreadHealthDescRequest request){
        HealthApi.getRxbService().findUserInfoTreadHealthDesc(request.getParams())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getScheduler())
                .compose(getV().<BaseResult<FindUserInfoTreadHealthDescResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindUserInfoTreadHealthDescResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindUserInfoTreadHealthDescResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            // The description reaches the fragment only when both the body and its
                            // result value are non-null.
                            getV().findUserInfoTreadHealthDescResult(result.getResultValue());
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
     * Fetches the option list for one dictionary key, sent as the single "dictKey" entry. No extra
     * argument is handed back, so selectDictBaseResult receives only the list.
     */
    public void selectDictBase(String dictKey){
        getV().showLoading("");
        HashMap<String, String> params = new HashMap<>();
        params.put("dictKey", dictKey);
        HealthApi.getRxbService().selectDictBase(params)
                .compose(XApi.<BaseResult<List<SelectDictBaseResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<SelectDictBaseResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<SelectDictBaseResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<SelectDictBaseResponse>>>() {
                    @Override
                    public void onNext(BaseResult<List<SelectDictBaseResponse>> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            // A null body or null result value skips the callback, and the
                            // fragment keeps any list it already holds.
                            getV().selectDictBaseResult(result.getResultValue());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }
                });
    }

}
