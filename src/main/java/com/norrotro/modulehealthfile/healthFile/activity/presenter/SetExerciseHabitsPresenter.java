/*
 * Serves the exercise-habits edit screen with a save call and a dictionary lookup.
 * insertGeneralInfo posts the request's params and signals success to the activity without data.
 * selectDictBase sends one dictKey and returns the entry list together with the caller's int type,
 * which tells apart concurrent lookups for different fields. Neither call forwards anything when
 * the reply or its value is null, and failures only stop the refresh indicator.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.SetExerciseHabitsActivity;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertGeneralInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class SetExerciseHabitsPresenter  extends XPresent<SetExerciseHabitsActivity> {

    public void insertGeneralInfo(InsertGeneralInfoRequest request){

        getV().showLoading("修改中");
        // The request object supplies the parameter map through getParams. The reply is wrapped in
        // BaseResult and passes through the library's transformer and scheduler before reaching
        // the subscriber.
        HealthApi.getRxbService().insertGeneralInfo(request.getParams())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectGeneralInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectGeneralInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectGeneralInfoResponse> pBaseResult) {
                        getV().stopRefresh();
                        // A non-null value is required before success is reported. Its contents
                        // are discarded because insertGeneralInfoResult takes no arguments.
                        if (pBaseResult!=null&&pBaseResult.getResultValue()!=null){
                            getV().insertGeneralInfoResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        getV().stopRefresh();
                    }
                });
    }


    /**
     * type is final for capture by the subscriber. selectDictBase(key, 3) ends, on success, in
     * selectDictBaseResult(3, entries).
     */
    public void selectDictBase(String dictKey, final int type) {
        getV().showLoading("");
        // The only query parameter is the "dictKey" entry of this new map.
        HashMap<String, String> request = new HashMap<>();
        request.put("dictKey", dictKey);
        HealthApi.getRxbService().selectDictBase(request)
                .compose(XApi.<BaseResult<List<SelectDictBaseResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<SelectDictBaseResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<SelectDictBaseResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<SelectDictBaseResponse>>>() {
                    @Override
                    public void onNext(BaseResult<List<SelectDictBaseResponse>> pBaseResult) {
                        getV().stopRefresh();
                        // Empty lists pass this check, so the view must handle zero entries.
                        if (pBaseResult != null && pBaseResult.getResultValue() != null) {
                            getV().selectDictBaseResult(type,pBaseResult.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        // On failure nothing reaches the view apart from the stopped refresh
                        // indicator.
                        getV().stopRefresh();
                    }
                });
    }
}
