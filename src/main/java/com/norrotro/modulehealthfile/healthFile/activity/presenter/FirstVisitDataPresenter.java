/*
 * Loads a user's health-description data for FirstVisitDataActivity and hands it to the view. The
 * view receives exactly one findUserInfoTreadHealthDescResult call per request, whether the
 * request succeeds, returns nothing or fails.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.FirstVisitDataActivity;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.http.net.HealthApi;

public class FirstVisitDataPresenter extends XPresent<FirstVisitDataActivity> {

    /**
     * Shows a loader, sends request.getParams() through the same XApi transformer, scheduler and
     * lifecycle chain used by the other presenters, then clears both the loader and the refresh
     * state on every outcome.
     */
    public void findUserInfoTreadHealthDesc(FindUserInfoTreadHealthDescRequest request){
        getV().showLoading("加载中");
        HealthApi.getRxbService().findUserInfoTreadHealthDesc(request.getParams())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getScheduler())
                .compose(getV().<BaseResult<FindUserInfoTreadHealthDescResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindUserInfoTreadHealthDescResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindUserInfoTreadHealthDescResponse> result) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // The view is notified even when data is missing: a null response passes
                        // null, and a response with a null resultValue also passes null through
                        // getResultValue. The callback must therefore accept null.
                        if (result != null ) {
                            getV().findUserInfoTreadHealthDescResult(result.getResultValue());
                        }else{
                            getV().findUserInfoTreadHealthDescResult(null);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().findUserInfoTreadHealthDescResult(null);
                    }
                });
    }
}
