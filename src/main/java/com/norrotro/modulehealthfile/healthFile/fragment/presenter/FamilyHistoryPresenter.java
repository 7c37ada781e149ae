/*
 * Reads and saves a patient's family history and fetches dictionary option lists for the attached
 * FamilyHistoryFragment. Each method sends a map through the shared health service. It applies the
 * API and scheduler transformers, binds to the fragment's lifecycle, and passes any non-null
 * result value to a matching callback. Both callbacks of every call end with stopRefresh.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.fragment.FamilyHistoryFragment;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertFamilyHistoryRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectFamilyHistoryResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class FamilyHistoryPresenter extends XPresent<FamilyHistoryFragment> {

    /**
     * Despite its name, this calls the family-history endpoint, not a basic-information one. The
     * reply goes to selectFamilyHistoryResult.
     */
    public void selectBaseInfoByPatiId(String patientId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        // The single "patientId" entry is the whole request, and a null id is stored in the map as
        // given.
        HealthApi.getRxbService().selectFamilyHistory(params)
                .compose(XApi.<BaseResult<SelectFamilyHistoryResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectFamilyHistoryResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectFamilyHistoryResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectFamilyHistoryResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectFamilyHistoryResponse> result) {
                        getV().stopRefresh();
                        // A null body or null result value means the callback is skipped, so the
                        // fragment keeps its current family-history display.
                        if (result != null && result.getResultValue() != null) {
                            getV().selectFamilyHistoryResult(result.getResultValue());
                        }
                    }
                    // Failures only stop the refresh, and the NetError itself is not passed on.
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Sends the map produced by the request object and shows a loading message first. The server's
     * reply, typed like the read response, is passed to insertFamilyHistoryResult.
     */
    public void insertFamilyHistory(InsertFamilyHistoryRequest request){
        getV().showLoading("修改中");
        HealthApi.getRxbService().insertFamilyHistory(request.getParams())
                .compose(XApi.<BaseResult<SelectFamilyHistoryResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectFamilyHistoryResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectFamilyHistoryResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectFamilyHistoryResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectFamilyHistoryResponse> result) {
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().insertFamilyHistoryResult(result.getResultValue());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Fetches options for one dictionary key. The isShow flag never reaches the server and is
     * returned unchanged with the list, so a call with true reaches selectDictBaseResult(true,
     * list).
     */
    public void selectDictBase(String dictKey,boolean isShow){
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
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().selectDictBaseResult(isShow,result.getResultValue());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

}
