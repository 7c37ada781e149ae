/*
 * Loads treatment records for the FragmentThree view as a list of
 * FindDoctorTreatRecordModelResponse entries, opens record documents, and sends a status change.
 * Every request shows the loading indicator, is passed through XApi's transformer and scheduler
 * and bound to the view's lifecycle, then hides the indicator when it finishes. getPDF chooses
 * which document to open. It prefers a signed file, otherwise opens the unsigned file with or
 * without a signing entry depending on isShowSign. It builds each address by putting
 * Api.Wylm_SingaTrueServer in front of the path returned by the server.
 */
package com.norrotro.app.wylmyisheng.ui.records.presenter;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.FindDoctrTreatrecordModel;
import com.norrotro.app.wylmyisheng.http.model.downLoadCompleteTreattrcordModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentThree;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordNewResponse;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.List;
import java.util.Map;

public class Pthree extends XPresent<FragmentThree> {

    /**
     * Only a null body is skipped. A non-null body whose result value is null still calls
     * findDoctrTreatrecordThreeModelResult with null, so that callback must handle null.
     */
    public void getData(Map<String, String> paramMap) {
        getV().showLoading();
        Api.getRxbService().findDoctrTreatrecordThreeModel(paramMap)
                .compose(XApi.<BaseResult<List<FindDoctorTreatRecordModelResponse>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<FindDoctorTreatRecordModelResponse>>>getScheduler())
                .compose(getV().<BaseResult<List<FindDoctorTreatRecordModelResponse>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<FindDoctorTreatRecordModelResponse>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<List<FindDoctorTreatRecordModelResponse>> s) {
                        getV().hideLoading();
                        getV().finishRefresh();
                        if (s != null) {
                            getV().findDoctrTreatrecordThreeModelResult(s.getResultValue());
                        }
                    }
                });
    }

    public void findDoctrTreatrecordNew(Map<String, String> paramMap) {
        getV().showLoading();
        Api.getRxbService().findDoctrTreatrecordNew(paramMap)
                .compose(XApi.<BaseResult<FindDoctorTreatRecordNewResponse>>getApiTransformer())
                .compose(XApi.<BaseResult<FindDoctorTreatRecordNewResponse>>getScheduler())
                .compose(getV().<BaseResult<FindDoctorTreatRecordNewResponse>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<FindDoctorTreatRecordNewResponse>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                        getV().finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResult<FindDoctorTreatRecordNewResponse> s) {
                        getV().hideLoading();
                        getV().finishRefresh();
                        // Unlike getData, this method also returns early when the result value is
                        // null, and only the inner getResult() part reaches the view.
                        if (s != null) {
                            if (s.getResultValue() == null) {
                                return;
                            }
                            getV().findDoctrTreatrecordNewResult(s.getResultValue().getResult());
                        }
                    }
                });
    }

    /**
     * title is used both in the not-available message and as the document title handed to the
     * view. isShowSign matters only when no signed file exists yet.
     */
    public void getPDF(Map<String, String> paramMap,final String title,final boolean isShowSign) {
        getV().showLoading();
        Api.getRxbService().downLoadCompleteTreattrcord(paramMap)
                .compose(XApi.<downLoadCompleteTreattrcordModel>getApiTransformer())
                .compose(XApi.<downLoadCompleteTreattrcordModel>getScheduler())
                .compose(getV().<downLoadCompleteTreattrcordModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<downLoadCompleteTreattrcordModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(downLoadCompleteTreattrcordModel model) {
                        getV().hideLoading();
                        downLoadCompleteTreattrcordModel.ResultValueBean resultValue = model.getResultValue();
                        // A null result value means there is no document to open. The view shows a
                        // message built around title saying it cannot be viewed yet, and no file
                        // is started.
                        if (resultValue == null) {
                            getV().showMessage("该"+title+"暂时不可以查看！");
                            return;
                        }

                        // TextUtils.isEmpty treats null and an empty string the same, so either
                        // one counts as not signed yet.
                        if (TextUtils.isEmpty(resultValue.getSignaFilePath())) {
                            if (isShowSign) {
                                //尚无签名文件，需显示签名入口
                                getV().startFileWithNoSign(Api.Wylm_SingaTrueServer + resultValue.getFilePath(),title,resultValue.getBusinessCode(),resultValue.getBusinessId(),resultValue.getBusinessType());
                            }else {
                                //尚无签名文件，直接查看原文件
                                getV().startFile(Api.Wylm_SingaTrueServer + resultValue.getFilePath(),title);
                            }
                        } else {
                            //已有签名文件
                            getV().startFile(Api.Wylm_SingaTrueServer + resultValue.getSignaFilePath(),title);
                        }
                    }
                });
    }

    /**
     * Works the same way as the Pfour version. On success it shows the back-to-waiting toast and
     * then starts a refresh. On failure it only hides the indicator.
     */
    public void updateDocTreatOrStatus(Map<String, String> params) {
        getV().showLoading();
        Api.getRxbService().updateDocTreatOrStatus(params)
                .compose(XApi.<FindDoctrTreatrecordModel>getApiTransformer())
                .compose(XApi.<FindDoctrTreatrecordModel>getScheduler())
                .compose(getV().<FindDoctrTreatrecordModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<FindDoctrTreatrecordModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hideLoading();
                    }

                    @Override
                    public void onNext(FindDoctrTreatrecordModel model) {
                        getV().hideLoading();
                        ToastUtil.showShort(getV().getContext(), "该订单号已返回等待就诊");
                        getV().startRefresh();
                    }
                });
    }
}
