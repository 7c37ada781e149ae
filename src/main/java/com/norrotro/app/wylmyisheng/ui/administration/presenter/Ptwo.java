/*
 * Presenter for FragmentTwo with two requests. getData fetches consultations through
 * findDoctorConsultation and copies them into FragmentTwo's list, the same instance its adapter
 * displays. consultationRoom asks for room data for one consultation and hands a non-empty result
 * to FragmentTwo.startVideo together with the consultation id. An empty or missing result produces
 * an error message instead.
 */
package com.norrotro.app.wylmyisheng.ui.administration.presenter;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.AdministrationOneModel;
import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.administration.fragment.FragmentTwo;

import java.util.Map;

public class Ptwo extends XPresent<FragmentTwo> {

    /**
     * false shows the loading dialog and true relies on the view's refresh indicator; the matching
     * one is closed on both success and failure.
     */
    public void getData(Map<String, String> params, Boolean isRefresh) {
        if (!isRefresh) {
            getV().showLoading();
        }

        Api.getRxbService().findDoctorConsultation(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<AdministrationOneModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (!isRefresh) {
                            getV().hideLoading();
                        } else {
                            getV().finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(AdministrationOneModel administrationOneModel) {
                        // The contents are replaced in place because FragmentTwo's adapter was
                        // constructed over this list object, and notifyDataSetChanged must follow
                        // the change.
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
     * mainid is not sent to the server; it is only carried through to startVideo when the response
     * arrives.
     */
    public void consultationRoom(Map<String, String> params, String mainid) {
        getV().showLoading();
        Api.getRxbService().consultationRoom(params)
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

                        // A null model or an empty resultValue shows an error message and does not
                        // open the video screen.
                        if (doctorEnterRoomModel == null || TextUtils.isEmpty(doctorEnterRoomModel.getResultValue())) {
                            getV().showMessage("接口返回数据错误，请稍后重试");
                        } else {
                            getV().startVideo(doctorEnterRoomModel.getResultValue(), mainid);
                        }
                    }
                });
    }
}
