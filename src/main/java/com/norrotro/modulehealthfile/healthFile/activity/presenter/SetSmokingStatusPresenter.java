/*
 * Sends two server calls for the SetSmokingStatusActivity view: one saves general info built from
 * a request object, the other fetches dictionary entries for a key. Each method first asks the
 * view to show loading. It then runs the HealthApi call through the API transformer, the scheduler
 * and the view's lifecycle binding, in that order. It calls stopRefresh on the view whether the
 * call succeeds or fails. Data reaches the view only through insertGeneralInfoResult or
 * selectDictBaseResult.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.SetSmokingStatusActivity;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertGeneralInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class SetSmokingStatusPresenter extends XPresent<SetSmokingStatusActivity> {


    /**
     * 新增/修改概要信息
     */
    public void insertGeneralInfo(InsertGeneralInfoRequest request) {
        // The request must be non-null. getParams() is called on it after showLoading has already
        // run, so a null request throws with the loading call already made.
        getV().showLoading("修改中");
        HealthApi.getRxbService().insertGeneralInfo(request.getParams())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectGeneralInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectGeneralInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectGeneralInfoResponse> result) {
                        getV().stopRefresh();
                        // A null result, or a null resultValue, is dropped without a callback, so
                        // in that case the view sees only stopRefresh.
                        if (result != null && result.getResultValue() != null){
                            getV().insertGeneralInfoResult(result.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The NetError is not passed to the view. Apart from
                        // insertGeneralInfoResult not being called, a failure ends the same way as
                        // an empty result.
                        getV().stopRefresh();
                    }
                });
    }

    /**
     * 字典表基本数据查询
     *
     * @param key 字典key
     */
    public void selectDictBase(String key) {
        getV().showLoading("");
        // Builds a one-entry body {dictKey=key}. A null key is still stored, because HashMap
        // accepts null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("dictKey", key);
        HealthApi.getRxbService().selectDictBase(map)
                .compose(XApi.<BaseResult<List<SelectDictBaseResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<SelectDictBaseResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<SelectDictBaseResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<SelectDictBaseResponse>>>() {
                    @Override
                    public void onNext(BaseResult<List<SelectDictBaseResponse>> result) {
                        getV().stopRefresh();
                        // As in insertGeneralInfo, a missing result or resultValue skips
                        // selectDictBaseResult and leaves only stopRefresh.
                        if (result != null && result.getResultValue() != null){
                            getV().selectDictBaseResult(result.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The error is not passed on to the view, so only stopRefresh marks the
                        // end of the call.
                        getV().stopRefresh();
                    }
                });
    }

}
