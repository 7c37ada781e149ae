/*
 * Shows one follow-up record to a doctor and lets them act on it. The screen reads a record id
 * from the launching intent and loads the record through the presenter. The public result methods
 * take each response, fill the views and keep the response in fields for later taps. For phone
 * (method "2") or video (method "3") records, the record result at once requests the media
 * address. A shared state counter lets a tap made while that request is running start the audio
 * once the address arrives. Audio plays through one MediaPlayer that each tap starts or stops and
 * releases; it is paused in onPause and released in finish.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.content.Intent;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.patient.event.SetAccessMembersEvent;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientRecordsAccessEvent;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientRecordsAccessInfoEvent;
import com.norrotro.app.wylmyisheng.ui.patient.follow.FollowUpRegistrationCommonSymptomsActivity;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientRecordDetailsActivityPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.CheckIsHisFollowUpRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.DeleteFollowRecordRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.DengjiFollowUpRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.DocSuiFangChuZhiRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPhoneRecordUrlRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CheckIsHisFollowUpResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPhoneRecordUrlResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.VideoRecordUrlResponse;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WylmFileUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound with ButterKnife, and the last loaded record and the playback state live in
 * fields, so each click handler works from the most recent record result; several handlers check
 * followRecordVoBean and do nothing or show a toast while it is still null.
 */
public class MyPatientRecordDetailsActivity extends XActivity<MyPatientRecordDetailsActivityPresenter> {
    private String TAG = "MyPatientRecordDetailsActivityLog";

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_numbering)
    TextView tv_numbering;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_method)
    TextView tv_method;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.iv_screenshot)
    ImageView iv_screenshot;
    @BindView(R.id.tv_screenshot)
    TextView tv_screenshot;
    @BindView(R.id.iv_recording)
    ImageView iv_recording;
    @BindView(R.id.tv_recordingTitle)
    TextView tv_recordingTitle;
    @BindView(R.id.pb_loading)
    View pb_loading;
    @BindView(R.id.tv_file)
    TextView tv_file;
    @BindView(R.id.tv_memberTitle)
    TextView tv_memberTitle;
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.tv_medicationAdjustment)
    TextView tv_medicationAdjustment;
    @BindView(R.id.tv_medicationAdjustmentTitle)
    TextView tv_medicationAdjustmentTitle;
    @BindView(R.id.tv_referral)
    TextView tv_referral;
    @BindView(R.id.tv_inspect)
    TextView tv_inspect;
    @BindView(R.id.tv_other)
    TextView tv_other;
    /**
     * Built again each time playback starts; stopping only clears the animation on the image view.
     */
    private AlphaAnimation alphaAnimation;
    private String id;
    private String imageUrl;
    private String recordUrl;
    /**
     * Parsed from the JSON result of the media-address request for video records; while it is
     * null, a video tap requests it instead of opening the player.
     */
    private VideoRecordUrlResponse videoRecordUrlResponse;
    /**
     * The whole last record response, passed unchanged as a Serializable extra to the member,
     * treatment, referral and visit-registration screens.
     */
    private GetSingleFollowUpRecordResponse singleFollowUpRecordResponse;
    /**
     * The record part of that response; it stays null until a record loads, and delete, recording
     * taps, the registration check and the screenshot upload id depend on it.
     */
    private GetSingleFollowUpRecordResponse.FollowRecordVoBean followRecordVoBean;

    /**
     * getPhoneRecordUrl sets it to 1, a tap on the recording sets it to 2, and every media-address
     * result sets it back to 0; a tap during state 1 sends no second request but marks the audio
     * to start when the address arrives.
     */
    private int getPhoneRecordState = 0; //0默认 1请求中 2获取后播放

    /**
     * At most one player exists; null means the next playVoice call creates and prepares a new
     * one.
     */
    private MediaPlayer mediaPlayer;
    private boolean isLoading = false;// 是否正在播放loading
    private boolean isStop = false;// 是否直接停止播放

    @Override
    public MyPatientRecordDetailsActivityPresenter newP() {
        return new MyPatientRecordDetailsActivityPresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_record_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The record id arrives in the IntentStringType extra; without it nothing is loaded and
        // the screen closes after a toast.
        id = getIntent().getStringExtra("IntentStringType");
        if (StringUtils.isEmpty(id)) {
            showToast("参数错误！");
            finish();
        } else {
            initView();
            initListener();
            // Turning the spinner on in code does not fire the refresh listener, so the first load
            // is started by hand right after it.
            srl.setRefreshing(true);
            getData();
        }
    }

    private void initView() {
        // The title bar's right text serves as the delete button; its handler is set in
        // initListener.
        myTitleBar.setRightText("删除记录");
        // Paint.setFlags replaces the paint's other flags with the underline flag alone, so these
        // texts are drawn underlined like links.
        tv_screenshot.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_file.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_member.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_medicationAdjustment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_referral.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    private void initListener() {
        // Deletion needs a loaded record and a confirmation; the cancel button gets a null
        // listener and only the confirm button sends the delete request with the record id.
        myTitleBar.setOnRightTextClickListener(v -> {
            if (followRecordVoBean != null) {
                DialogUtils.showMessageDialog(context, "温馨提示", "是否删除随访记录？", "取消", "确定", Gravity.CENTER, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteFollowRecord(followRecordVoBean.getId());
                    }
                });
            }
        });
        srl.setOnRefreshListener(() -> {
            getData();
        });
        // Taps act only on phone ("2") and video ("3") records. Example for a phone record: the
        // record result has already sent the address request (state 1), so a tap sends nothing
        // new, sets state 2, and the arriving address is played at once.
        iv_recording.setOnClickListener(v -> {
            if (followRecordVoBean != null) {
                // A cached audio address plays straight away; otherwise the address is fetched
                // first, unless a request is already running.
                if ("2".equals(followRecordVoBean.getMethod())) {//电话
                    if (StringUtils.isNoEmpty(recordUrl)) {
                        playVoice(recordUrl);
                    } else {
                        if (getPhoneRecordState == 0) {
                            if (followRecordVoBean != null) {
                                // The phone branch needs both a phone record id and a method; if
                                // either is empty it shows a toast and returns before the state
                                // changes.
                                if (!StringUtils.isNoEmpty(followRecordVoBean.getPhoneRecordId()) || !StringUtils.isNoEmpty(followRecordVoBean.getMethod())) {
                                    showToast("未获取到录音文件，请重试！");
                                    return;
                                }
                                getPhoneRecordUrl(followRecordVoBean.getId(), followRecordVoBean.getPhoneRecordId(), followRecordVoBean.getMethod());
                            } else {
                                srl.setRefreshing(true);
                                getData();
                            }
                        }
                        // Reached whether a request was just sent or one was already running, so
                        // the next address result starts playback by itself.
                        getPhoneRecordState = 2;
                    }
                } else if ("3".equals(followRecordVoBean.getMethod())) {//视频
                    // Once the video response has been parsed, the tap opens the video player with
                    // it; before that, the tap requests it.
                    if (videoRecordUrlResponse != null) {
                        Intent intent = new Intent(context, MyVideoPlayActivity.class);
                        intent.putExtra("IntentSerializableType", videoRecordUrlResponse);
                        startActivity(intent);
                    } else {
                        if (getPhoneRecordState == 0) {
                            if (followRecordVoBean != null) {
                                if (!StringUtils.isNoEmpty(followRecordVoBean.getId())) {
                                    showToast("未获取到录音文件，请重试！");
                                    return;
                                }
                                // Video records have no separate phone record id, so the record id
                                // fills both id arguments.
                                getPhoneRecordUrl(followRecordVoBean.getId(), followRecordVoBean.getId(), followRecordVoBean.getMethod());
                            } else {
                                srl.setRefreshing(true);
                                getData();
                            }
                        }
                        // The result handler starts audio only, so for video this state has no
                        // effect beyond being reset; a further tap after parsing opens the player.
                        getPhoneRecordState = 2;
                    }
                }
            }
        });
        // imageUrl holds the full address built by setScreenshot; an empty address only shows a
        // toast.
        iv_screenshot.setOnClickListener(v -> {
            lockImage(imageUrl); // 全屏预览图片
        });
        // This underlined text is visible only when there is no screenshot; tapping it opens the
        // gallery to pick one to upload.
        tv_screenshot.setOnClickListener(v -> selectPicFromLocal());
        // The registration check runs first, and checkIsHisFollowUpResult picks the screen to
        // open.
        tv_file.setOnClickListener(v -> {
            checkIsHisFollowUp();
        });
        tv_member.setOnClickListener(v -> {
            Intent intent = new Intent(context, SetAccessMembersActivity.class);
            intent.putExtra("IntentSerializableType", singleFollowUpRecordResponse);
            startActivity(intent);
        });
        tv_other.setOnClickListener(v -> {
            //其他处理
            Intent intent = new Intent(context, MyPatientFollowUpTreatmentActivity.class);
            intent.putExtra("IntentSerializableType", singleFollowUpRecordResponse);
            startActivity(intent);
        });
        // Medication adjustment first sends a treatment request, and docSuiFangChuZhiResult opens
        // the workstation with the response.
        tv_medicationAdjustment.setOnClickListener(v -> {
            //用药调整
            docSuiFangChuZhi();
        });
        tv_referral.setOnClickListener(v -> {
            //转诊
            Intent intent_here = new Intent(context, MyPatientReferralActivity.class);
            intent_here.putExtra("IntentSerializableType", singleFollowUpRecordResponse);
            startActivity(intent_here);
        });
    }

    /**
     * Turns off the pull-to-refresh spinner only if it is showing; the load paths here turn it on.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void getData() {
        // The record id is always sent; docUserId is added only when a logged-in user is stored.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("id", id);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            requestMap.put("docUserId", userInfo.getUserId());
        }
        getP().getSingleFollowUpRecord(requestMap);
    }

    /**
     * 获取录音、视频文件地址接口
     *
     * @param id            随访记录id
     * @param phoneRecordId 电话id
     * @param method        随访记录类型 2电话 3视频
     */
    private void getPhoneRecordUrl(String id, String phoneRecordId, String method) {
        GetPhoneRecordUrlRequest request = new GetPhoneRecordUrlRequest();
        request.setId(id);
        request.setPhoneRecordId(phoneRecordId);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        request.setMethod(method);
        // Set before the request goes out, so any tap while it is running sends no duplicate and
        // only marks playback for the result.
        getPhoneRecordState = 1;
        getP().getPhoneRecordUrl(request);
    }

    /**
     * 删除随访记录
     *
     * @param id 随访记录id
     */
    final void deleteFollowRecord(String id) {
        // The doctor user id is attached only when user info is stored; on success
        // deleteFollowRecordResult closes the screen.
        DeleteFollowRecordRequest deleteFollowRecordRequest = new DeleteFollowRecordRequest();
        deleteFollowRecordRequest.setId(id);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            deleteFollowRecordRequest.setDocUserId(userInfo.getUserId());
        }
        getP().deleteFollowRecord(deleteFollowRecordRequest);
    }

    /**
     * Uploads the picked picture for this record; the record id is set only when a record has
     * loaded, and the file path is sent as given.
     */
    private void dengjiFollowUp(String filePath) {
        DengjiFollowUpRequest dengjiFollowUpRequest = new DengjiFollowUpRequest();
        if (followRecordVoBean != null) {
            dengjiFollowUpRequest.setId(followRecordVoBean.getId());
        }
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            dengjiFollowUpRequest.setDocUserId(userInfo.getUserId());
        }
        dengjiFollowUpRequest.setFilePath(filePath);
        getP().dengjiFollowUp(dengjiFollowUpRequest);
    }

    /**
     * 医生随访处置接口请求 用药调整
     */
    private void docSuiFangChuZhi() {
        // Needs both the response and its record; sId is the record id, patiId the patient user
        // id, doctorId the doctor id (not the user id), and orgId the stored doctor organisation.
        if (singleFollowUpRecordResponse != null && singleFollowUpRecordResponse.getFollowRecordVo() != null) {
            DocSuiFangChuZhiRequest docSuiFangChuZhiRequest = new DocSuiFangChuZhiRequest();
            docSuiFangChuZhiRequest.setsId(singleFollowUpRecordResponse.getFollowRecordVo().getId());
            docSuiFangChuZhiRequest.setPatiId(singleFollowUpRecordResponse.getFollowRecordVo().getPatiUserId());
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (userInfo != null) {
                docSuiFangChuZhiRequest.setDoctorId(userInfo.getDoctorId());
            }
            MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
            if (doctorOrgListBean != null) {
                docSuiFangChuZhiRequest.setOrgId(doctorOrgListBean.getOrgId());
            }
            getP().docSuiFangChuZhi(docSuiFangChuZhiRequest);
        } else {
            showToast("参数错误");
        }
    }

    /**
     * 调用检查随访记录是否已挂号接口
     */
    private void checkIsHisFollowUp() {
        // Asks whether the record is already registered; the reply arrives in
        // checkIsHisFollowUpResult.
        if (followRecordVoBean != null) {
            CheckIsHisFollowUpRequest checkIsHisFollowUpRequest = new CheckIsHisFollowUpRequest();
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (userInfo != null) {
                checkIsHisFollowUpRequest.setDocUserId(userInfo.getUserId());
            }
            checkIsHisFollowUpRequest.setFollowId(followRecordVoBean.getId());
            getP().checkIsHisFollowUp(checkIsHisFollowUpRequest);
        } else {
            showToast("参数错误");
        }
    }

    /**
     * A null response opens nothing; otherwise the doctor workstation opens with the returned
     * treatment record.
     */
    public void docSuiFangChuZhiResult(FindDoctorTreatRecordModelResponse response) {
        if (response != null) {
            StartActivityUtils.startDoctorWorkStationActivity(context, response, true, 0);
        }
    }

    /**
     * A null response clears the stored response but leaves followRecordVoBean and the views as
     * they were.
     */
    public void getSingleFollowUpRecordResult(GetSingleFollowUpRecordResponse response) {
        singleFollowUpRecordResponse = response;
        if (singleFollowUpRecordResponse != null) {
            followRecordVoBean = singleFollowUpRecordResponse.getFollowRecordVo();
            if (singleFollowUpRecordResponse.getFollowRecordVo() != null) {
                GetSingleFollowUpRecordResponse.FollowRecordVoBean followRecordVo = singleFollowUpRecordResponse.getFollowRecordVo();
                // Phone and video records request their media address as soon as the record loads,
                // so a later tap can usually play at once.
                if ("2".equals(followRecordVo.getMethod())) {//电话
                    if (StringUtils.isNoEmpty(followRecordVo.getPhoneRecordId())) {
                        getPhoneRecordUrl(followRecordVo.getId(), followRecordVo.getPhoneRecordId(), followRecordVo.getMethod());
                    }
                } else if ("3".equals(followRecordVo.getMethod())) {//视频
                    if (StringUtils.isNoEmpty(followRecordVo.getId())) {
                        getPhoneRecordUrl(followRecordVo.getId(), followRecordVo.getId(), followRecordVo.getMethod());
                    }
                }
                tv_name.setText(followRecordVo.getPatName());
                tv_numbering.setText(followRecordVo.getCode());
                tv_sex.setText(StringUtils.getGender(followRecordVo.getPatSex()));
                tv_time.setText(followRecordVo.getStartTime());
                iv_recording.setVisibility(View.VISIBLE);
                // Method "1" gets a voice-call label and icon, "2" phone and "3" video; any other
                // value hides the recording icon and blanks the method.
                if ("1".equals(followRecordVo.getMethod())) {
                    tv_method.setText("语音通话");
                    tv_recordingTitle.setText("录音");
                    iv_recording.setImageResource(R.mipmap.icon_voice_call);
                } else if ("2".equals(followRecordVo.getMethod())) {
                    tv_method.setText("电话通话");
                    tv_recordingTitle.setText("录音");
                    iv_recording.setImageResource(R.mipmap.icon_recording);
                } else if ("3".equals(followRecordVo.getMethod())) {
                    tv_method.setText("视频通话");
                    tv_recordingTitle.setText("视频");
                    iv_recording.setImageResource(R.mipmap.icon_video_call);
                } else {
                    tv_method.setText("");
                    iv_recording.setVisibility(View.GONE);
                }
                // Duration is whole seconds. Example: "45" shows 45秒钟; "75" gives 75 / 60 = 1 and
                // shows 1分钟, since integer division drops the remainder; "0", a negative or
                // non-integer value shows nothing.
                if (StringUtils.isInteger(followRecordVo.getDuration())) {
                    int second = StringUtils.strToInt(followRecordVo.getDuration());
                    if (second > 0) {
                        if (second < 60) {
                            tv_duration.setText(second + "秒钟");
                        } else {
                            tv_duration.setText((second / 60) + "分钟");
                        }
                    } else {
                        tv_duration.setText("");
                    }
                } else {
                    tv_duration.setText("");
                }
                //图片
                setScreenshot(followRecordVo.getImgUrl());
                // An isTong value of "1" or "0" hides the member row; any other value, including
                // empty or null, shows it.
                if (StringUtils.isNoEmpty(followRecordVo.getIsTong())
                        && ("1".equals(followRecordVo.getIsTong()) || "0".equals(followRecordVo.getIsTong()))) {
                    tv_memberTitle.setVisibility(View.GONE);
                    tv_member.setVisibility(View.GONE);
                } else {
                    tv_memberTitle.setVisibility(View.VISIBLE);
                    tv_member.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A non-empty hisId means the record is registered, so the symptoms screen opens with the tips
     * type; an empty hisId or a null response opens the visit-registration screen.
     */
    public void checkIsHisFollowUpResult(CheckIsHisFollowUpResponse response) {
        if (response != null) {
            if (StringUtils.isNoEmpty(response.getHisId())) {
                startFollowUpRegistrationCommonSymptomsActivity(response.getTipsType());
            } else {
                startMyPatientVisitRegistrationActivity();
            }
        } else {
            startMyPatientVisitRegistrationActivity();
        }
    }

    /**
     * @param imgUrl 文件地址
     */
    private void setScreenshot(String imgUrl) {
        // The server gives a relative path, which is prefixed with the image base URL and kept in
        // imageUrl for the full-screen preview.
        if (StringUtils.isNoEmpty(imgUrl)) {
            imageUrl = NetConfig.getImageBaseUrl() + imgUrl;
            iv_screenshot.setVisibility(View.VISIBLE);
            tv_screenshot.setVisibility(View.GONE);
            Glide.with(context).load(imageUrl).into(iv_screenshot);
        } else {
            iv_screenshot.setVisibility(View.GONE);
            tv_screenshot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param method 2代表音频，3代表视频
     */
    public void getPhoneRecordUrlResult(GetPhoneRecordUrlResponse response, String method) {
        // Phone records carry the audio address in data; video records carry JSON in result,
        // parsed into VideoRecordUrlResponse. A parse failure is only logged, and the field keeps
        // its earlier value.
        if (response != null && StringUtils.isNoEmpty(method)) {
            if ("2".equals(method)) {
                if (StringUtils.isNoEmpty(response.getData())) {
                    recordUrl = response.getData();
                }
            } else if ("3".equals(method)) {
                if (StringUtils.isNoEmpty(response.getResult())) {
                    String result = response.getResult();
                    try {
                        videoRecordUrlResponse = GsonUtils.fromJson(result, VideoRecordUrlResponse.class);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "message = " + e.getMessage());
                    }
                    if (videoRecordUrlResponse != null) {
                        LogUtils.i(TAG, "videoRecordUrlResponse = " + videoRecordUrlResponse.toString());
                    }
                }
            }
        }
        // Plays only if a tap arrived while the request was running (state 2); a prefetch from the
        // record result just caches the address.
        if (StringUtils.isNoEmpty(recordUrl) && getPhoneRecordState == 2) {
            playVoice(recordUrl);
        }
        // Reset on every result, including a null response or empty method, so the next tap can
        // send a fresh request.
        getPhoneRecordState = 0;
    }

    /**
     * @param isSuccess 图片上传结果
     */
    public void dengjiFollowUpResult(boolean isSuccess) {
        // On success the record is reloaded and the new screenshot appears through setScreenshot;
        // on failure the upload prompt is shown again.
        if (isSuccess) {
            showToast("图片上传成功");
            srl.setRefreshing(true);
            getData();
        } else {
            iv_screenshot.setVisibility(View.GONE);
            tv_screenshot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the update event before finishing, so subscribers holding the record list can refresh.
     */
    public void deleteFollowRecordResult() {
        showToast("删除成功");
        EventBus.getDefault().post(new UpdatePatientRecordsAccessEvent());
        finish();
    }


    private void startMyPatientVisitRegistrationActivity() {
        Intent intent = new Intent(context, MyPatientVisitRegistrationActivity.class);
        intent.putExtra("IntentSerializableType", singleFollowUpRecordResponse);
        startActivity(intent);
    }

    private void startFollowUpRegistrationCommonSymptomsActivity(String tipsType) {
        Intent intent = new Intent(context, FollowUpRegistrationCommonSymptomsActivity.class);
        // The symptoms screen gets only the record part plus the tips type, not the whole
        // response.
        intent.putExtra("IntentSerializableType", followRecordVoBean);
        intent.putExtra("IntentStringType", tipsType);
        startActivity(intent);
    }

    /**
     * 播放录音
     */
    private void playVoice(String url) {
        LogUtils.i(TAG, "playVoice");
        // The spinner shows at the start of every call; each branch hides it, or leaves it for
        // onPrepared while the player prepares.
        pb_loading.setVisibility(View.VISIBLE);
        // The url is used only when the player is first created. Later calls reuse the same player
        // and source, whatever url is passed, until a stop releases it.
        if (mediaPlayer == null) {
            isStop = false;
            isLoading = true;
            //创建MediaPlayer对象
            mediaPlayer = new MediaPlayer();
            //设置多媒体流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // Preparation is asynchronous; an IOException from setDataSource releases the new
                // player and clears the flags so a later tap can try again.
                mediaPlayer.setDataSource(context, Uri.parse(url));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                isLoading = false;
                pb_loading.setVisibility(View.GONE);
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            // Once prepared, the player stops if a stop was requested during loading; otherwise
            // the icon starts blinking and playback begins.
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                isLoading = false;
                pb_loading.setVisibility(View.GONE);
                if (isStop) {
                    isStop = false;
                    mediaPlayer.stop();
                } else {
                    setAlphaAnimation(iv_recording);
                    showToast("开始播放");
                    mediaPlayer.start();
                    LogUtils.i(TAG, "mediaPlayer.start()");
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                stopAlphaAnimation(iv_recording);
                LogUtils.i(TAG, "播放完毕");
            });
            // Returning false from onError makes MediaPlayer call the completion listener next,
            // which stops the blinking.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    LogUtils.i(TAG, "onError(MediaPlayer mp, int what, int extra)");
                    return false;
                }
            });
        } else {
            // An idle, prepared player (paused by onPause or finished playing) starts again from
            // the beginning because of seekTo(0), not from where it paused.
            if (!mediaPlayer.isPlaying() && !isLoading) {
                isStop = false;
                pb_loading.setVisibility(View.GONE);
                setAlphaAnimation(iv_recording);
                showToast("开始播放");
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            } else {
                // Playing or still preparing: a tap acts as stop and releases the player, so the
                // next tap prepares it again.
                LogUtils.i(TAG, "mediaPlayer.isPlaying() || isLoading " + isLoading);
                isLoading = false;
                isStop = true;
                pb_loading.setVisibility(View.GONE);
                stopAlphaAnimation(iv_recording);
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses; the player is kept, and the next tap restarts it from the start.
        pausePlay();
    }

    /**
     * 暂停播放
     */
    private void pausePlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();//暂停
        }
    }

    /**
     * 查看大图
     */
    private void lockImage(String imgUrl) {
        if (StringUtils.isNoEmpty(imgUrl)) {
            // Opens a full-screen preview that can be dragged away to close.
            ImagePreview.getInstance().setContext(context).setImage(imgUrl).setEnableDragClose(true).start();
        } else {
            showToast("图片地址为空！");
        }
    }

    /**
     * Matched in onActivityResult to recognise the gallery pick.
     */
    protected static final int REQUEST_CODE_LOCAL = 3;// 结果

    /**
     * 从图库获取图片
     */
    protected void selectPicFromLocal() {
        Intent intent;
        // Before KitKat a GET_CONTENT chooser limited to images is used; from KitKat on the picker
        // reads the external image media store.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    // 处理结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 点击确定按钮
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOCAL) {
                if (data != null) {
                    // 来自相册
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // The picked content Uri is turned into a file path, which is uploaded as
                        // the record's screenshot.
                        String filePathByUri = WylmFileUtils.getFilePathByUri(context, selectedImage);
                        LogUtils.i(TAG, "filePathByUri = " + filePathByUri);
                        dengjiFollowUp(filePathByUri);
                    } else {
                        LogUtils.e(TAG, "selectedImage is null.");
                    }
                } else {
                    LogUtils.e(TAG, "data is null.");
                }
            }
        }
    }

    @Override
    public void finish() {
        // The player is released here rather than in onDestroy, so every close path (delete,
        // member event, missing id) stops the audio and its animation.
        super.finish();
        // 资源回收
        if (mediaPlayer != null) {
            // 停止动画
            stopAlphaAnimation(iv_recording);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();// 停止播放
            }
            mediaPlayer.release();// 释放资源
            mediaPlayer = null;
        }
    }

    /**
     * 更新随访记录信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePatientRecordsAccessInfoEvent event) {
        //刷新操作
        srl.setRefreshing(true);
        // Another screen changed this record's info; reload it with the spinner shown.
        getData();
    }

    /**
     * 设置那些成员可查看事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetAccessMembersEvent event) {
        // After access members are set this screen closes, and finish releases the player.
        finish();
    }

    /**
     * 创建一个循环闪动的动画
     */
    private void setAlphaAnimation(ImageView imageView) {
        // Fades from fully opaque to transparent over one second and repeats forever, restarting
        // at full opacity, so the icon blinks until stopAlphaAnimation clears it.
        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setDuration(1000);
        imageView.startAnimation(alphaAnimation);
    }

    /**
     * 设置播放录音是停止动画
     */
    private void stopAlphaAnimation(ImageView imageView) {
        // Clears whatever animation the view runs; the AlphaAnimation object stays in its field
        // until the next start replaces it.
        imageView.clearAnimation();
    }
}
