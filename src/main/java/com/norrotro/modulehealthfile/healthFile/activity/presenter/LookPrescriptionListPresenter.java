/*
 * Fetches the user's health description data for the prescription list screen.
 * findUserInfoTreadHealthDesc shows loading and calls the health API with the request's params.
 * Every outcome handled here ends in findUserInfoTreadHealthDescResult on the activity, with
 * either the value or null, so the view fills or clears its list in one place.
 */
package com.norrotro.modulehealthfile.healthFile.activity.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.LookPrescriptionListActivity;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.fragment.request.FindUserInfoTreadHealthDescRequest;
import com.norrotro.modulehealthfile.http.net.HealthApi;

public class LookPrescriptionListPresenter extends XPresent<LookPrescriptionListActivity> {

    public void findUserInfoTreadHealthDesc(FindUserInfoTreadHealthDescRequest request){

        getV().showLoading("加载中");
        // The compose chain applies the library's API transformer, then its thread scheduler, and
        // then binds the call to the activity lifecycle, so the subscription ends with the view.
        HealthApi.getRxbService().findUserInfoTreadHealthDesc(request.getParams())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindUserInfoTreadHealthDescResponse>>getScheduler())
                .compose(getV().<BaseResult<FindUserInfoTreadHealthDescResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindUserInfoTreadHealthDescResponse>>() {
                    @Override
                    public void onNext(BaseResult<FindUserInfoTreadHealthDescResponse> pBaseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Only the wrapper is null-checked. A null result value passes through
                        // unchanged, so the view must accept null from this branch as well as from
                        // onFail.
                        if (pBaseResult!=null){
                            getV().findUserInfoTreadHealthDescResult(pBaseResult.getResultValue());
                        }else{
                            getV().findUserInfoTreadHealthDescResult(null);
                        }
                    }

                    @Override
                    protected void onFail(NetError pNetError) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        // Sending null on failure lets the view reset in the same way as for an
                        // empty reply, after both indicators are stopped.
                        getV().findUserInfoTreadHealthDescResult(null);
                    }
                });

    }
}
