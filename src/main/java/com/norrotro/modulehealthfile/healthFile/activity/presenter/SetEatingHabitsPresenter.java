/*
 * Drives the eating-habits edit screen with two separate API calls. insertGeneralInfo saves
 * general info and tells the activity only that it succeeded. selectDictBase fetches the
 * dictionary entries for a key and hands them back tagged with the caller's int type, so replies
 * to several lookups can be matched to the right picker. In both calls a null wrapper, a null
 * value or a failure reaches the view only as a stopped refresh indicator.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.SetEatingHabitsActivity;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertGeneralInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;
import com.norrotro.modulehealthfile.http.net.HealthApi;

import java.util.HashMap;
import java.util.List;

public class SetEatingHabitsPresenter  extends XPresent<SetEatingHabitsActivity> {

    public void insertGeneralInfo(InsertGeneralInfoRequest request){

        getV().showLoading("修改中");
        // The compose order is API transformer, scheduler, then lifecycle binding, so the
        // subscription does not outlive the activity.
        HealthApi.getRxbService().insertGeneralInfo(request.getParams())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<SelectGeneralInfoResponse>>getScheduler())
                .compose(getV().<BaseResult<SelectGeneralInfoResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<SelectGeneralInfoResponse>>() {
                    @Override
                    public void onNext(BaseResult<SelectGeneralInfoResponse> pBaseResult) {
                        getV().stopRefresh();
                        // The returned general info is used only to decide success.
                        // insertGeneralInfoResult takes no arguments.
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
     * The type tag is captured by the subscriber and returned unchanged. For example, a call with
     * type 1 produces selectDictBaseResult(1, entries).
     */
    public void selectDictBase(String dictKey, final int type) {
        getV().showLoading("");
        // The lookup key travels as the single "dictKey" entry of a plain map.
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
                        // The list may be empty and is still delivered. Nothing is sent if the
                        // wrapper or its value is null.
                        if (pBaseResult != null && pBaseResult.getResultValue() != null) {
                            getV().selectDictBaseResult(type,pBaseResult.getResultValue());
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        // A failed lookup only stops the refresh indicator, so the view gets no
                        // list for this type.
                        getV().stopRefresh();
                    }
                });
    }
}
