/*
 * Presenter for FragmentOne that loads a doctor's consultation details and updates a
 * consultation's status. getData fetches a list through findDocConsDtlByDocIdOrOrgId and replaces
 * the contents of the view's public list before notifying its adapter. It closes either the
 * loading dialog or the refresh indicator, depending on how the load was started.
 * updateDocConsDtlConStatus posts a status change and, on success, asks the view to reload.
 */
package com.norrotro.app.wylmyisheng.ui.administration.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.AdministrationOneModel;
import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.administration.fragment.FragmentOne;

import java.util.Map;

public class Pone extends XPresent<FragmentOne> {

    /**
     * isRefresh must not be null, because the negation unboxes it; false means a first load with a
     * dialog, true means a pull-to-refresh.
     */
    public void getData(Map<String, String> params, Boolean isRefresh) {
        if (!isRefresh) {
            getV().showLoading();
        }
        // Each request is bound to the view's lifecycle, so callbacks stop arriving once that
        // lifecycle ends.
        Api.getRxbService().findDocConsDtlByDocIdOrOrgId(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<AdministrationOneModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure leaves the current list untouched and only closes whichever
                        // indicator this load opened.
                        if (!isRefresh) {
                            getV().hideLoading();
                        } else {
                            getV().finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(AdministrationOneModel administrationOneModel) {
                        // Clearing and then adding keeps the same list object, and the notify call
                        // must follow so the adapter redraws the new contents.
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

    /**
     * Always shows the loading dialog; no refresh mode is offered here.
     */
    public void updateDocConsDtlConStatus(Map<String, String> params) {
        getV().showLoading();
        Api.getRxbService().updateDocConsDtlConStatus(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(DoctorEnterRoomModel doctorEnterRoomModel) {
                        getV().hideLoading();
                        getV().showMessage("成功");
                        // Reloads through the view, so the list reflects the changed status.
                        getV().startRefresh();
                    }
                });
    }
}
