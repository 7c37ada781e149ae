/*
 * Presenter for the quick-consultation order history screen. Each public method shows a loading
 * indicator, sends one request through a service from Api, and reports the outcome to the bound
 * QuickConsultationOrderHistoryActivity obtained with getV(). Every request passes through the
 * same XApi transformers, and the subscription is tied to the view's lifecycle with
 * bindToLifecycle. The presenter keeps no state between calls. Values the view needs afterwards,
 * such as ids, titles and info objects, are captured as final parameters and handed back unchanged
 * in the success callback. onFail never shows a message itself; it only clears loading and, for
 * some calls, the refresh state.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation.presenter;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.model.downLoadCompleteTreattrcordModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.QuickConsultationOrderHistoryActivity;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.request.DoctorQuickEnterRoomRequest;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.request.GetQuickDiagnosisRequest;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.response.QuickDiagnosisPatientResponse;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.info.QuickWorkStationInfo;

import java.util.Map;

public class QuickConsultationOrderHistoryPresenter extends XPresent<QuickConsultationOrderHistoryActivity> {
    private String TAG = "QuickConsultationOrderHistoryPresenterLog";

    /**
     * Loads quick-diagnosis patient data for the request's parameters. A non-null result value is
     * unwrapped once more with getResult() before it reaches the view. A null body or a null
     * result value produces the generic error toast instead.
     */
    public void getQuickDiagnosisPatient(GetQuickDiagnosisRequest request) {
        getV().showLoading();
        Api.getRxbService()
                .getQuickDiagnosisPatient(request.getParams())
                .compose(XApi.<BaseResult<QuickDiagnosisPatientResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<QuickDiagnosisPatientResponse>>getScheduler())
                .compose(getV().<BaseResult<QuickDiagnosisPatientResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<QuickDiagnosisPatientResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Both the loading indicator and the refresh state are cleared on failure,
                        // so the screen does not stay busy; no toast is shown from here.
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<QuickDiagnosisPatientResponse> baseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (baseResult != null && baseResult.getResultValue() != null) {
                            getV().getQuickDiagnosisPatientResult(baseResult.getResultValue().getResult());
                        } else {
                            getV().showToast("出错啦！");
                        }

                    }
                });
    }

    /**
     * Sends the doctor's enter-room request. id, patientInfo and urlInfo are not part of the
     * request; they are captured and passed to doctorQuickEnterRoomResult together with the
     * returned string.
     */
    public void doctorQuickEnterRoom(DoctorQuickEnterRoomRequest request,
                                     final String id, final String patientInfo, final QuickWorkStationInfo urlInfo) {
        getV().showLoading();
        Api.getRxbService()
                .doctorQuickEnterRoom(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(getV().<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        if (baseResult != null && baseResult.getResultValue() != null) {
                            getV().doctorQuickEnterRoomResult(baseResult.getResultValue(), id, patientInfo, urlInfo);
                        } else {
                            getV().showToast("出错啦！");
                        }

                    }
                });
    }

    /**
     * Updates a treatment record's status using a map built by the caller. The response body is
     * never read: any successful emission shows the completion toast and returns groupId to the
     * view. Unlike the other calls in this class, the refresh state is not touched on either
     * outcome.
     */
    public void updateDoctorTreatrecordStatus(Map<String, String> map,
                                              final String groupId) {
        getV().showLoading();
        Api.getRxbService().updateDoctorTreatrecordStatus(map)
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
                        getV().showToast("已完成就诊");
                        getV().updateDoctorTreatrecordStatusResult(groupId);

                    }
                });
    }

    /**
     * Fetches a file description and opens the file in the view. title is used both in the
     * unavailable message and as the viewer title. isSign only matters when no signed file path
     * exists.
     */
    public void getPDF(Map<String, String> params, final String title, final boolean isSign) {
        getV().showLoading("正在加载处方...");
        Api.getRxbService()
                .downLoadCompleteTreattrcord(params)
                .compose(XApi.<downLoadCompleteTreattrcordModel>getApiTransformer())
                .compose(XApi.<downLoadCompleteTreattrcordModel>getScheduler())
                .compose(getV().<downLoadCompleteTreattrcordModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<downLoadCompleteTreattrcordModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(downLoadCompleteTreattrcordModel downLoadCompleteTreattrcordModel) {
                        getV().hideLoading();
                        final downLoadCompleteTreattrcordModel.ResultValueBean bean = downLoadCompleteTreattrcordModel.getResultValue();
                        // A missing result value means there is nothing to open. The method stops
                        // here with a toast that has title spliced into the middle of a fixed
                        // message.
                        if (bean == null) {
                            getV().showToast("该" + title + "暂时不可以查看！");
                            return;
                        }
                        // There are three outcomes. A non-empty signed path always wins, whatever
                        // isSign says. Otherwise, isSign true opens the unsigned file path through
                        // startFileWithNoSign, along with the business code, id and type. isSign
                        // false just opens the unsigned path. TextUtils.isEmpty treats null and ""
                        // alike.
                        if (TextUtils.isEmpty(bean.getSignaFilePath())) {
                            if (isSign) {
                                // Each path becomes a full URL by plain string concatenation with
                                // Api.Wylm_SingaTrueServer. The server value and the stored paths
                                // must therefore agree on the separator between them.
                                getV().startFileWithNoSign(Api.Wylm_SingaTrueServer+bean.getFilePath(), title,
                                        bean.getBusinessCode(), bean.getBusinessId(), bean.getBusinessType());
                            } else {
                                getV().startFile(Api.Wylm_SingaTrueServer+bean.getFilePath(), title);
                            }
                        } else {
                            getV().startFile(Api.Wylm_SingaTrueServer+bean.getSignaFilePath(), title);
                        }
                    }
                });
    }

    /**
     * Imports an account on the WapPat service using phone and image. The Integer in the reply is
     * ignored. On success the remaining arguments go to importAccountResult, while image is only
     * sent to the server. On failure only loading is cleared, so the view callback does not run.
     */
    public void importAccount(final String urlInfo,
                              final String name,
                              final String phone,
                              final QuickWorkStationInfo info,
                              final String image) {
        getV().showLoading("正在进入图文诊室...");
        Api.getWapPatService().importAccount(phone, image)
                .compose(XApi.<BaseWapPatResult<Integer>>getApiTransformer())
                .compose(XApi.<BaseWapPatResult<Integer>>getScheduler())
                .compose(getV().<BaseWapPatResult<Integer>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> integerBaseWapPatResult) {
                        getV().hideLoading();
                        getV().importAccountResult(urlInfo, name, phone, info);
                    }
                });
    }
}
