/*
 * Drives the consultation calendar screen by sending five server requests and handing their
 * outcomes to the WorkCalendarContract view. Every method follows one pattern: it does nothing
 * unless a view is attached, shows a loading dialog, builds an Rx chain and subscribes. The chain
 * runs through XApi's API transformer, then its scheduler, then the view's lifecycle binding. Both
 * callbacks check the view again, since it may have detached while the request ran, and close the
 * dialog and the refresh indicator before reporting. Failures show nothing to the user except in
 * consultationRoom, which toasts a message.
 */
package com.norrotro.app.wylmyisheng.ui.work.presenter;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.work.code.AdvisoryResponse;
import com.norrotro.app.wylmyisheng.ui.work.code.DocShopCalendarResponse;
import com.norrotro.libbase.base.BasePresenter;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述:专业问询的日历页面
 *
 */
public class WorkCalendarPresenter extends BasePresenter implements WorkCalendarContract.Presenter {

    /**
     * Log tag for the debug lines written from the two calendar callbacks.
     */
    private String TAG = "WorkCalendarPresenter";

    /**
     * Casts whatever view the base presenter holds to this screen's view type. Callers compare the
     * result with null each time, because no view may be attached.
     */
    private WorkCalendarContract.View getContentView() {
        return (WorkCalendarContract.View) getView();
    }

    @Override
    public void docShopCalendar(Map<String, String> map) {
        // With no view attached the request is never sent and no callback will fire.
        if(getContentView() !=null){
            getContentView().showLoadingDialog();

            // Each compose wraps the stream in turn: XApi's API transformer and scheduler, then
            // the view's getBindToLifecycle, which ties the subscription to the view's lifecycle.
            Api.getRxbService().docShopCalendar(map)
                    .compose(XApi.<BaseResult<List<DocShopCalendarResponse>>>getApiTransformer())
                    .compose(XApi.<BaseResult<List<DocShopCalendarResponse>>>getScheduler())
                    .compose(getContentView().<BaseResult<List<DocShopCalendarResponse>>>getBindToLifecycle())
                    .subscribe(new ApiSubscriber<BaseResult<List<DocShopCalendarResponse>>>() {

                        // On failure only the dialog and the refresh indicator are closed. The
                        // view gets no data callback and no message.
                        @Override
                        protected void onFail(NetError error) {
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                //刷新失败
                            }
                        }

                        @Override
                        public void onNext(BaseResult<List<DocShopCalendarResponse>> result) {
                            LogUtils.d(TAG, "DocShopCalendarResponse ");
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                //刷新成功
                                if (result != null) {
                                    // Only a non-null result whose value passes
                                    // ListUtils.isNoEmpty is passed through. Every other case
                                    // falls through to a new empty ArrayList, so
                                    // docShopCalendarData never receives null from here.
                                    if (ListUtils.isNoEmpty(result.getResultValue())) {
                                        getContentView().docShopCalendarData(result.getResultValue());
                                        // This return keeps the empty-list fallback below from
                                        // replacing the real data just sent.
                                        return;
                                    }
                                }
                                //无数据时传空列表
                                getContentView().docShopCalendarData(new ArrayList<DocShopCalendarResponse>());
                            }else{
                                // A view that detached while the request ran only gets this log
                                // line, and the response is dropped.
                                LogUtils.d(TAG, "getContentView() is null. ");
                            }
                        }
                    });
        }
    }

    @Override
    public void advisoryCalendar(Map<String, String> map) {
        // Same flow as docShopCalendar, but the result is one AdvisoryResponse holding separate
        // online, video and phone lists, and its content is not checked.
        if(getContentView() !=null){
            getContentView().showLoadingDialog();

            Api.getRxbService().advisoryCalendar(map)
                    .compose(XApi.<BaseResult<AdvisoryResponse>>getApiTransformer())
                    .compose(XApi.<BaseResult<AdvisoryResponse>>getScheduler())
                    .compose(getContentView().<BaseResult<AdvisoryResponse>>getBindToLifecycle())
                    .subscribe(new ApiSubscriber<BaseResult<AdvisoryResponse>>() {

                        @Override
                        protected void onFail(NetError error) {
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                //刷新失败
                            }
                        }

                        @Override
                        public void onNext(BaseResult<AdvisoryResponse> result) {
                            LogUtils.d(TAG, "advisoryCalendar ");
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                //刷新成功
                                if (result != null) {
                                    // The value is passed as it is, so advisoryCalendarData can
                                    // get null, or an AdvisoryResponse whose lists are null. The
                                    // view must guard against both.
                                    getContentView().advisoryCalendarData(result.getResultValue());
                                    return;
                                }
                                // Reached only when the result object itself is null.
                                getContentView().advisoryCalendarData(null);
                            }else{
                                LogUtils.d(TAG, "getContentView() is null. ");
                            }
                        }
                    });
        }
    }

    /**
     * 更新就诊记录状态接口
     * @param map
     */
    @Override
    public void updateDoctorTreatrecordStatus(Map<String, String> map) {
        // Sets the treatment record status from whatever fields the caller puts in the map. The
        // request and its handling match updateDocTreatOrStatus except for the success message.
        if (getContentView() != null) {
            getContentView().showLoadingDialog();
            Api.getRxbService().updateDoctorTreatrecordStatus(map)
                    .compose(XApi.<DoctorEnterRoomModel>getApiTransformer())
                    .compose(XApi.<DoctorEnterRoomModel>getScheduler())
                    .compose(getContentView().<DoctorEnterRoomModel>getBindToLifecycle())
                    .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                        // A failed update makes no updateError call, so the user sees only the
                        // dialog close.
                        @Override
                        protected void onFail(NetError error) {
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                //刷新失败
                            }
                        }

                        // Any delivered result counts as success: its content is not read, and the
                        // fixed message always goes to updateSuccess.
                        @Override
                        public void onNext(DoctorEnterRoomModel result) {
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                  //刷新成功
                                getContentView().updateSuccess("开启成功");
                            }
                        }
                    });
        }
    }

    /**
     * 更新订单状态，使其返回等待就诊
     *
     * @param map
     */
    @Override
    public void updateDocTreatOrStatus(Map<String, String> map) {
        if (getContentView() != null) {
            getContentView().showLoadingDialog();
            // Calls the same updateDoctorTreatrecordStatus service as the method above, so which
            // status is set depends wholly on the map the caller builds.
            Api.getRxbService().updateDoctorTreatrecordStatus(map)
                    .compose(XApi.<DoctorEnterRoomModel>getApiTransformer())
                    .compose(XApi.<DoctorEnterRoomModel>getScheduler())
                    .compose(getContentView().<DoctorEnterRoomModel>getBindToLifecycle())
                    .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                        @Override
                        protected void onFail(NetError error) {
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                //刷新失败
                            }
                        }

                        @Override
                        public void onNext(DoctorEnterRoomModel userModel) {
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                // The success text says the order went back to waiting, but
                                // nothing in the response is checked.
                                getContentView().updateSuccess("该订单号已返回等待就诊");
                            }
                        }
                    });
        }
    }

    /**
     *
     * 用户点击开始视频问询时，医生进入修改状态接口
     * @param map
     */
    @Override
    public void consultationRoom(Map<String, String> map,String mainid) {
        // Asks the server for room details before a video consultation. mainid is not sent with
        // the request; the callback keeps it and hands it to startVideo together with the returned
        // value.
        if (getContentView() != null) {
            getContentView().showLoadingDialog();
            Api.getRxbService().consultationRoom(map)
                    .compose(XApi.<DoctorEnterRoomModel>getApiTransformer())
                    .compose(XApi.<DoctorEnterRoomModel>getScheduler())
                    .compose(getContentView().<DoctorEnterRoomModel>getBindToLifecycle())
                    .subscribe(new ApiSubscriber<DoctorEnterRoomModel>() {
                        @Override
                        protected void onFail(NetError error) {
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                //刷新失败
                                if (error != null) {
                                    // Prefers the error's own message. A null error, or one whose
                                    // message fails StringUtils.isNoEmpty, falls back to the
                                    // generic retry toast below.
                                    if (StringUtils.isNoEmpty(error.getMessage())) {
                                        getContentView().showToast(error.getMessage());
                                        return;
                                    }
                                }
                                getContentView().showToast("操作失败，请重试！");
                            }
                        }

                        @Override
                        public void onNext(DoctorEnterRoomModel result) {
                            if (getContentView() != null) {
                                getContentView().closeDialog();
                                getContentView().closeRefresh();
                                //刷新成功
                                if (result!=null&&!TextUtils.isEmpty(result.getResultValue())) {
                                    // Reached only when the result is non-null and
                                    // TextUtils.isEmpty is false for its value, so startVideo
                                    // never receives a null or empty room string. mainid is the
                                    // caller's value, unchanged.
                                    getContentView().startVideo(result.getResultValue(),mainid);
                                }else{
                                    // A successful call with no room value goes to updateError
                                    // rather than showToast, unlike the failure path.
                                    getContentView().updateError("接口返回数据错误，请稍后重试");
                                }
                            }
                        }
                    });

        }
    }
}
