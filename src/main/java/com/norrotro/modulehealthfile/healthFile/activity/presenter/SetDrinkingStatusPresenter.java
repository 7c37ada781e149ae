/*
 * Backs the drinking-status edit screen with two independent requests. insertGeneralInfo saves
 * general info and hands the saved value back to the activity. selectDictBase loads the dictionary
 * entries for one key and returns them together with a caller-chosen int type, so the activity can
 * run several lookups and tell their replies apart. Each call reports to the view only when it
 * gets a non-null value; failures just stop the refresh indicator.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.SetDrinkingStatusActivity;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertGeneralInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class SetDrinkingStatusPresenter extends XPresent<SetDrinkingStatusActivity> {

    public void insertGeneralInfo(InsertGeneralInfoRequest request){

        getV().showLoading("修改中");
        // The request's params go out as built by InsertGeneralInfoRequest. The response is typed
        // as SelectGeneralInfoResponse inside BaseResult.
        HealthApi.getRxbService().insertGeneralInfo(request.getParams())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectGeneralInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectGeneralInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectGeneralInfoResponse> pBaseResult) {
                        getV().stopRefresh();
                        if (pBaseResult!=null&&pBaseResult.getResultValue()!=null){
                            // The saved general info goes to the activity as an argument, whereas
                            // the eating and exercise presenters call insertGeneralInfoResult with
                            // no arguments.
                            getV().insertGeneralInfoResult(pBaseResult.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        getV().stopRefresh();
                    }
                });

    }


    /**
     * type is final so the subscriber can capture it. It is echoed unchanged: selectDictBase(key,
     * 2) ends in selectDictBaseResult(2, list).
     */
    public void selectDictBase(String dictKey, final int type) {
        getV().showLoading("");
        // The dictionary query is a one-entry map whose only key is "dictKey", passed straight to
        // the API instead of a request object.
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
                        // An empty list still passes this check and reaches the view. Only a null
                        // wrapper or a null value is dropped.
                        if (pBaseResult != null && pBaseResult.getResultValue() != null) {
                            getV().selectDictBaseResult(type,pBaseResult.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        // No callback on failure, so the activity gets no selectDictBaseResult for
                        // that type.
                        getV().stopRefresh();
                    }
                });
    }
}
