/*
 * Supports the health-file address screen with a save of basic info and a dictionary lookup.
 * insertBaseInfo posts the request's params through HealthApi and, when a value comes back, calls
 * insertBaseInfoResult without data. selectDictBase fetches the entries for one dictKey and hands
 * the list to the activity. Unlike the habits presenters, it carries no type tag. In both calls a
 * null reply or a failure only stops the refresh indicator.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.SetHealthFileAddressActivity;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertBaseInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectPatientBasicInfoResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class SetHealthFileAddressPresenter  extends XPresent<SetHealthFileAddressActivity> {

    public void insertBaseInfo(InsertBaseInfoRequest request){

        getV().showLoading("修改中");
        // The reply is typed as SelectPatientBasicInfoResponse, the same type used by the blood
        // pressure presenter's save.
        HealthApi.getRxbService().insertBaseInfo(request.getParams())
                .compose(XApi.<BaseResult<SelectPatientBasicInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectPatientBasicInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectPatientBasicInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectPatientBasicInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectPatientBasicInfoResponse> pBaseResult) {
                        getV().stopRefresh();
                        // The wrapper and its value must both be present. The value itself is not
                        // passed on.
                        if (pBaseResult!=null&&pBaseResult.getResultValue()!=null){
                            getV().insertBaseInfoResult();
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        getV().stopRefresh();
                    }
                });
    }


    /**
     * With no type parameter, the activity's selectDictBaseResult receives only the list.
     * Overlapping lookups for different keys therefore cannot be told apart by that callback.
     */
    public void selectDictBase(String dictKey) {
        getV().showLoading("");
        // The dictionary key is sent as the single "dictKey" entry of a plain map.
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
                        // An empty list is still delivered. Only a null wrapper or a null value is
                        // dropped.
                        if (pBaseResult != null && pBaseResult.getResultValue() != null) {
                            getV().selectDictBaseResult(pBaseResult.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        getV().stopRefresh();
                    }
                });
    }
}
