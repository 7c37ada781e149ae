/*
 * Presenter for FragmentThree that fetches consultations through selectDoctorConsultation and
 * refills the view's public list in place before notifying its adapter. It follows the same
 * dialog-or-refresh pattern as the other presenters in this package.
 */
package com.norrotro.app.wylmyisheng.ui.administration.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.AdministrationOneModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.administration.fragment.FragmentThree;

import java.util.Map;

public class Pthree extends XPresent<FragmentThree> {

    /**
     * isRefresh is unboxed by the negation, so it must not be null.
     */
    public void getData(Map<String, String> params, Boolean isRefresh) {
        if (!isRefresh) {
            getV().showLoading();
        }
        Api.getRxbService().selectDoctorConsultation(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<AdministrationOneModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the list is kept as it was; only the loading dialog (first
                        // load) or the refresh indicator (refresh) is closed.
                        if (!isRefresh) {
                            getV().hideLoading();
                        } else {
                            getV().finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(AdministrationOneModel administrationOneModel) {
                        getV().list.clear();
                        getV().list.addAll(administrationOneModel.getResultValue());
                        getV().adapter.notifyDataSetChanged();
                        if (!isRefresh) {
                            getV().hideLoading();
                        } else {
                            getV().finishRefresh();
                        }
                    }
                });
    }

}
