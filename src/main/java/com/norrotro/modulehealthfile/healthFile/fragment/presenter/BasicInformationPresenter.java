/*
 * Reads and saves a patient's basic information and fetches dictionary option lists for the
 * attached BasicInformationFragment. Each method sends a parameter map through the shared health
 * service. It applies the API and scheduler transformers, binds the call to the fragment's
 * lifecycle, and passes any non-null result value to a matching fragment callback. Both callbacks
 * of every call end with stopRefresh.
 */
package com.norrotro.modulehealthfile.healthFile.fragment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.fragment.BasicInformationFragment;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertBaseInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectPatientBasicInfoResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class BasicInformationPresenter extends XPresent<BasicInformationFragment> {

    /**
     * Loads one patient's basic information by sending the id as the single "patientId" entry. The
     * id is stored as given, so a null id goes into the map rather than being rejected here.
     */
    public void selectBaseInfoByPatiId(String patientId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("patientId", patientId);
        // The lifecycle binding is composed after the two shared transformers, so it wraps the
        // whole chain built above it.
        HealthApi.getRxbService().selectBaseInfoByPatiId(params)
                .compose(XApi.<BaseResult<SelectPatientBasicInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectPatientBasicInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectPatientBasicInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectPatientBasicInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectPatientBasicInfoResponse> result) {
                        getV().stopRefresh();
                        // A null body or a null result value skips the callback, so the fragment
                        // only sees its refresh stop and keeps what it showed before.
                        if (result != null && result.getResultValue() != null) {
                            getV().selectBaseInfoByPatiIdResult(result.getResultValue());
                        }
                    }
                    // The NetError is dropped here, so no error detail reaches the fragment.
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Saves edited basic information using the map the request object builds. The server's reply,
     * typed as a basic-information response, is passed to insertBaseInfoResult.
     */
    public void insertBaseInfo(InsertBaseInfoRequest request){
        getV().showLoading("修改中");
        HealthApi.getRxbService().insertBaseInfo(request.getParams())
                .compose(XApi.<BaseResult<SelectPatientBasicInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectPatientBasicInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectPatientBasicInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectPatientBasicInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectPatientBasicInfoResponse> result) {
                        getV().stopRefresh();
                        if (result != null && result.getResultValue() != null) {
                            getV().insertBaseInfoResult(result.getResultValue());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * Fetches the option list for one dictionary key. The type is never sent to the server and is
     * handed back unchanged, so a call with type 2 reaches selectDictBaseResult(2, list) and the
     * fragment can tell which lookup a reply answers.
     */
    public void selectDictBase(String dictKey,int type){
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
                            getV().selectDictBaseResult(type,result.getResultValue());
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }
                });
    }

}
