/*
 * Presenter for FragmentTwo; each public method makes one network call and reports back to the
 * view. Every call follows the same path: show loading, call the service, apply the API
 * transformer, the scheduler and the lifecycle binding, then hide loading in both the success
 * branch and the failure branch. The presenter keeps no state of its own and reaches the view only
 * through getV(). On failure, none of the result callbacks are called, so the view learns about an
 * error only by the loading being hidden.
 */
package com.norrotro.app.wylmyisheng.ui.records.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentTwo;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordNewResponse;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.Map;

/**
 * 正在就诊
 */
public class Ptwo extends XPresent<FragmentTwo> {

    /**
     * 正在就诊列表
     */
    public void findDoctrTreatrecordNew(Map<String, String> paramMap) {
        // The loading indicator is shown before the request, and each branch below hides it first,
        // so it never stays on screen after a response or an error.
        getV().showLoading();
        // bindToLifecycle comes after the transformer and the scheduler, so the subscription is
        // tied to the fragment's lifecycle.
        Api.getRxbService().findDoctrTreatrecordNew(paramMap)
                .compose(XApi.<BaseResult<FindDoctorTreatRecordNewResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDoctorTreatRecordNewResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDoctorTreatRecordNewResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDoctorTreatRecordNewResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        // The refresh is ended on failure too, so a pull-to-refresh never stays
                        // spinning.
                        getV().finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<FindDoctorTreatRecordNewResponse> s) {
                        getV().hideLoading();
                        getV().finishRefresh();
                        // A null envelope or a null value returns early, after loading and refresh
                        // are already cleared, and the view gets no list. A value whose inner list
                        // is null is still passed on as null.
                        if (s == null || s.getResultValue() == null) {
                            return;
                        }
                        // The list is passed on as is, and it may be empty or null.
                        getV().findDoctrTreatrecordNewResult(s.getResultValue().getResult());
                    }
                });
    }

    /**
     * 获取医生视频接诊信息
     */
    public void getVideoData(Map<String, String> params) {
        getV().showLoading();
        Api.getRxbService().doctorEnterRoom(params)
                .compose(XApi.<DoctorEnterRoomModel>getApiTransformer())
                .compose(XApi.<DoctorEnterRoomModel>getScheduler())
                .compose(getV().<DoctorEnterRoomModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure only hides loading, and startVideo is not called.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(DoctorEnterRoomModel doctorEnterRoomModel) {
                        getV().hideLoading();
                        // getResultValue is passed without a null check, so startVideo may receive
                        // null.
                        getV().startVideo(doctorEnterRoomModel.getResultValue());
                    }
                });
    }

    /**
     * 医生进入聊天室
     */
    public void doctorEnterChatRoom(Map<String, String> params, String id, String groupName) {
        // id and groupName come from the caller and are captured for the success callback.
        getV().showLoading();
        Api.getRxbService().doctorEnterChatRoom(params)
                .compose(XApi.<DoctorEnterRoomModel>getApiTransformer())
                .compose(XApi.<DoctorEnterRoomModel>getScheduler())
                .compose(getV().<DoctorEnterRoomModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(DoctorEnterRoomModel doctorEnterRoomModel) {
                        getV().hideLoading();
                        // The response body is not read. Success only tells the view to go on with
                        // the id and group name it supplied.
                        getV().doctorEnterChatRoomSuccess(id, groupName);
                    }
                });
    }

    /**
     * 修改就诊状态（完成 / 过号）
     */
    public void updateDoctorTreatrecordStatus(Map<String, String> params, boolean showDialog) {
        getV().showLoading();
        Api.getRxbService().updateDoctorTreatrecordStatus(params)
                .compose(XApi.<DoctorEnterRoomModel>getApiTransformer())
                .compose(XApi.<DoctorEnterRoomModel>getScheduler())
                .compose(getV().<DoctorEnterRoomModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure, the showDialog choice is dropped, and only loading is
                        // hidden.
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(DoctorEnterRoomModel doctorEnterRoomModel) {
                        getV().hideLoading();
                        // The caller's showDialog flag is handed back unchanged, so the view
                        // decides whether to show a dialog after the status change.
                        getV().updateDoctorTreatrecordStatusResult(showDialog);
                    }
                });
    }
}
