/*
 * Presenter for PatientBasicInfoFragment that loads the patient's workstation info and health
 * history, and sends the video-room entry, chat-room entry and treatment-status updates. The two
 * loaders go through Api.getService(); the other three take a parameter map built by the caller
 * and go through Api.getRxbService(). Every call is composed with the library's API transformer,
 * its scheduler and the fragment's lifecycle binding, and reports back through a fragment
 * callback. getHealthInfo2 takes no argument and reads the patient id from MMKV under the key
 * "patientId", so that value must be stored before it is called.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.model.PastModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.PatientInfo;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.PatientBasicInfoFragment;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;

import java.util.Map;

public class PatientBasicInfoPresenter extends XPresent<PatientBasicInfoFragment> {
    private String TAG = "PatientBasicInfoPresenterLog";


    /**
     * 看病  --> 进入工作站
     */
    public void docWorkstation(String patientId){
        // Loads workstation data with the fixed type "1". Both paths stop the refresh, and a null
        // model or null value ends the call without a callback.
        Api.getService().docWorkstation(patientId, "1")
                .compose(XApi.<PatientInfo>getApiTransformer())
                .compose(XApi.<PatientInfo>getScheduler())
                .compose(getV().<PatientInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<PatientInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().stopRefresh();
                    }

                    @Override
                    public void onNext(PatientInfo patientInfo) {
                        getV().stopRefresh();
                        if (patientInfo == null || patientInfo.getResultValue() == null){
                            return;
                        }

                        getV().docWorkstationResult(patientInfo.getResultValue());
                    }
                });
    }

    /**
     * 看病  --> 获取诊断病史
     */
    public void getHealthInfo2(){
        // The patient id comes from MMKV storage, not from a parameter. The fragment receives null
        // after a network failure or a null response. A non-OK code, or an OK code with a null
        // value, returns with no callback at all.
        Api.getService().getHealthInfo2(MMKVUtil.getString("patientId"), "1")
                .compose(XApi.<BaseResult<PastModel>>getApiTransformer())
                .compose(XApi.<BaseResult<PastModel>>getScheduler())
                .compose(getV().<BaseResult<PastModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<PastModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().getHealthInfo2Result(null);
                    }

                    @Override
                    public void onNext(BaseResult<PastModel> baseResult) {
                        if (baseResult != null) {
                            if (!NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseResult.getResultCode())) {
                                // 操作失败
                                return;
                            }

                            if (baseResult.getResultValue() != null) {
                                getV().getHealthInfo2Result(baseResult.getResultValue());
                            }
                        }else {
                            getV().getHealthInfo2Result(null);
                        }

                    }
                });
    }


    /**
     * 获取医生视频接诊信息
     */
    public void getVideoData(Map<String, String> params){
        // Shows loading, asks the server to enter the video room with the caller's params, and
        // hands the response's result value straight to startVideo.
        getV().showLoading();
        Api.getRxbService().doctorEnterRoom(params)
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
                        getV().startVideo(doctorEnterRoomModel.getResultValue());
                    }
                });
    }

    /**
     * 医生进入聊天室
     */
    public void doctorEnterChatRoom(Map<String, String> params, String id, String groupName){
        // id and groupName are not sent to the server. They are only passed back to
        // doctorEnterChatRoomSuccess once any response arrives, and the response content itself is
        // not read.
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
                        getV().doctorEnterChatRoomSuccess(id, groupName);
                    }
                });
    }

    /**
     * 更新就诊记录状态
     */
    public void updateDoctorTreatrecordStatus(Map<String, String> params){
        // Any response counts as completion: it shows a "visit completed" message and then calls
        // updateDoctorTreatrecordStatusResult, without checking the result code.
        getV().showLoading();
        Api.getRxbService().updateDoctorTreatrecordStatus(params)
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
                        getV().showMessage("已完成就诊");
                        getV().updateDoctorTreatrecordStatusResult();
                    }
                });
    }
}
