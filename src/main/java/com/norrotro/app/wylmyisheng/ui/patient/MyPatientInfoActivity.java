/*
 * Shows one patient's details to the logged-in doctor and starts contact actions: a text chat, a
 * phone call through a shared number, or a video call. initData reads the record id and patient
 * user id from the intent and loads the data through the presenter; getPatInfoResult stores the
 * response in patInfoResponse and fills the views. Click handlers read patInfoResponse and show a
 * toast while it is still null. openPhone sends a request, and openPhoneResult keeps the reply in
 * phoneResponse. cancelBind and finishVideoCallback later read that reply, so they rely on a call
 * having been opened first.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ll.liveengine.service.VideoLiveService;
import com.suke.widget.SwitchButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MemberAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.event.MyPatientUpdateNumberEvent;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientInformationEvent;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientInfoActivityPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.CancelBindRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.DelPatFamilyDoctorShipRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.FinishVideoCallbackRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.OpenPhoneRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.UpdAllowPatCallStateRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.OpenPhoneResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.PatFamilyDoctorShipResponse;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.CountDownTimerUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.event.BaseEngineHelperInitEvent;
import com.norrotro.libbase.event.UpdateVideoCallStatusEvent;
import com.norrotro.libbase.request.UploadVideoInfoRequest;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.SaveDataInfoUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WindowUtils;
import com.norrotro.libbase.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的患者信息页面
 */
public class MyPatientInfoActivity extends XActivity<MyPatientInfoActivityPresenter> implements EasyPermissions.PermissionCallbacks {

    /**
     * Views below are injected by ButterKnife from the ids in the layout returned by getLayoutId.
     */
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    /**
     * Content container, hidden by initView and shown only once getPatInfoResult receives non-null
     * data.
     */
    @BindView(R.id.cl_view)
    View cl_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_interviewTime)
    TextView tv_interviewTime;
    @BindView(R.id.tv_nextVisitDate)
    TextView tv_nextVisitDate;
    @BindView(R.id.tv_crowdClassificationList)
    TextView tv_crowdClassificationList;

    @BindView(R.id.tv_healthFile)
    TextView tv_healthFile;
    /**
     * A SwitchButton despite its text-view style name; its checked state mirrors isCall.
     */
    @BindView(R.id.tv_banCall)
    SwitchButton tv_banCall;
    /**
     * Holds the comma-joined names of patients who share the same phone number; tapping it opens
     * the member grid built from memberList.
     */
    @BindView(R.id.tv_memberDate)
    TextView tv_memberDate;
    @BindView(R.id.tv_sendMessage)
    TextView tv_sendMessage;
    @BindView(R.id.tv_videoCall)
    TextView tv_videoCall;
    @BindView(R.id.tv_callPhone)
    TextView tv_callPhone;
    @BindView(R.id.tv_voiceCall)
    TextView tv_voiceCall;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_access)
    TextView tv_access;
    /**
     * Pull-to-refresh reruns getData; stopRefresh clears the spinner.
     */
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;


    /**
     * Used as the log tag and also passed as the "name" extra when starting the video service.
     */
    private String TAG = MyPatientInfoActivity.class.getSimpleName() + "Log";

    /**
     * Rationale text shown by EasyPermissions when it asks for the permissions in PERMS.
     */
    private String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";//提示用户申请的权限描述
    private int PERMISSION_STORAGE_CODE = 10001;//申请权限的请求码
    /**
     * Only CALL_PHONE is requested, and only from the tv_access click handler.
     */
    private String[] PERMS = {Manifest.permission.CALL_PHONE};

    /**
     * Created on the first showListDialog call around the same memberList instance, so refilling
     * that list and calling notifyDataSetChanged updates it.
     */
    private MemberAdapter memberAdapter;
    private List<String> memberList = new ArrayList<>();
    /**
     * Null until the first successful load, and reset to whatever each later load returns,
     * including null.
     */
    private GetPatInfoResponse patInfoResponse;
    /**
     * Last reply from openPhoneResult; cancelBind reads its subscription id and
     * finishVideoCallback its record id, and each new result overwrites it.
     */
    private OpenPhoneResponse phoneResponse;
    /**
     * Both popups are built on first use and reused afterwards.
     */
    private PopupWindow accessPopupWindow;
    private PopupWindow callPopupWindow;
    /**
     * Record id from the "IntentStringType" extra, sent as "id" when loading and when updating the
     * call switch.
     */
    private String id;
    /**
     * Optional extras, copied into the open-phone request only when non-empty.
     */
    private String taskId;
    private String dateTime;
    /**
     * Required patient user id from "IntentStringType1"; the chat flow uses it.
     */
    private String patUserId;
    /**
     * Last known switch state: true when the server's allowPatCall is "0". The switch listener
     * compares against it so that no duplicate update is sent.
     */
    private boolean isCall;

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_info;
    }

    @Override
    protected String getMessage() {
        return "加载中";
    }

    @Override
    protected void setSettings() {
    }

    @Override
    public MyPatientInfoActivityPresenter newP() {
        return new MyPatientInfoActivityPresenter();
    }

    /**
     * Both id and patUserId must be non-empty. Otherwise only a toast is shown, and no listeners
     * are wired and nothing is loaded.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("IntentStringType");
        patUserId = getIntent().getStringExtra("IntentStringType1");
        taskId = getIntent().getStringExtra("taskId");
        dateTime = getIntent().getStringExtra("dateTime");
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(patUserId)) {
            showToast("参数错误！");
        } else {
            initView();
            initListener();
            // Shows the spinner for the first load; stopRefresh clears it later.
            srl.setRefreshing(true);
            getData();
        }
    }

    private void initView() {
        // Keeps the content hidden until getPatInfoResult has data to show.
        cl_view.setVisibility(View.GONE);
    }

    private void initListener() {
        srl.setOnRefreshListener(() -> getData());

        tv_crowdClassificationList.setOnClickListener(v -> {
            if (patInfoResponse != null) {
                StartActivityUtils.startCrowdClassificationActivity(context, patInfoResponse);
            } else {
                showToast("参数错误");
            }
        });
        tv_healthFile.setOnClickListener(v -> {
            LogUtils.i(TAG, "tv_healthFile");
            if (patInfoResponse != null) {
                // Saves the patient id in MMKV under "patientId" before opening the basic
                // information screen.
                MMKVUtil.saveValue("patientId", patInfoResponse.getPatientId());
                StartActivityUtils.startBasicInformationActivity(context, patInfoResponse.getPatientId());
            } else {
                showToast("参数错误");
            }
        });
        tv_interviewTime.setOnClickListener(v -> {
            if (patInfoResponse != null) {
                Intent intent = new Intent(context, MyPatientAccessRecordsActivity.class);
                // Passes the patient user id taken from the loaded response, not the intent extra.
                intent.putExtra("IntentStringType", patInfoResponse.getPatUserId());
                startActivity(intent);
            } else {
                showToast("参数错误");
            }
        });
        tv_memberDate.setOnClickListener(v -> {
            if (patInfoResponse != null) {
                showListDialog();
            } else {
                showToast("参数错误");
            }
        });

        tv_sendMessage.setOnClickListener(v -> {
            if (patInfoResponse != null) {
                String patName = patInfoResponse.getPatientName();
                // An empty name falls back to "未知" so importAccount always gets a display name.
                if (TextUtils.isEmpty(patName)) {
                    patName = "未知";
                }
                // patUserId is passed as importAccount's userSig parameter.
                importAccount(patUserId, patName);
            } else {
                showToast("参数错误");
            }
        });
        // Method codes sent to openPhone: 2 is a phone call and 3 is a video call; openPhoneResult
        // acts only on these two.
        tv_callPhone.setOnClickListener(v -> openPhone(2));
        tv_videoCall.setOnClickListener(v -> openPhone(3));
        //屏蔽
        tv_delete.setVisibility(View.GONE);
        tv_delete.setOnClickListener(v -> showDeleteDialog());
        // Without CALL_PHONE this only requests the permission. onPermissionsGranted just logs, so
        // the user has to tap again after granting.
        tv_access.setOnClickListener(v -> {
            if (EasyPermissions.hasPermissions(this, PERMS)) {
                if (patInfoResponse != null) {
                    // The access popup needs a non-empty identity code.
                    if (StringUtils.isNoEmpty(patInfoResponse.getIdentycode())) {
                        showAccessPopWindow(context, myTitleBar);
                    } else {
                        showToast("患者信息不完整");
                    }
                } else {
                    showToast("参数错误");
                }
            } else {
                // 申请权限
                EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
            }
        });
    }

    /**
     * Safe to call whether or not a refresh is running, because it only clears an active spinner.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * The popup is built once. Calling this while it is showing closes it; otherwise the window is
     * dimmed with lightOff, and the dismiss listener restores it with lightOn.
     */
    private void showAccessPopWindow(Activity context, View parent) {
        if (accessPopupWindow == null) {
            // 一个自定义的布局，作为显示的内容
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_my_patient_access, null, false);
            TextView tv_video = contentView.findViewById(R.id.tv_video);
            // Each option dismisses the popup before sending its open-phone request.
            tv_video.setOnClickListener(v -> {
                accessPopupWindow.dismiss();
                openPhone(3);
            });
            TextView tv_voice = contentView.findViewById(R.id.tv_voice);
            // The voice option is hidden, but its listener is still wired with method code 1.
            tv_voice.setVisibility(View.GONE);
            tv_voice.setOnClickListener(v -> {
                accessPopupWindow.dismiss();
                openPhone(1);
            });
            TextView tv_phone = contentView.findViewById(R.id.tv_phone);
            tv_phone.setOnClickListener(v -> {
                accessPopupWindow.dismiss();
                openPhone(2);
            });

            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(view -> accessPopupWindow.dismiss());

            accessPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            accessPopupWindow.setOutsideTouchable(true);
            // A background drawable, together with outside-touchable and focusable, lets a tap
            // outside the popup or the back key dismiss it.
            accessPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            accessPopupWindow.setFocusable(true);
            accessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.lightOn(context);
                }
            });
        }
        if (accessPopupWindow.isShowing()) {
            accessPopupWindow.dismiss();
        } else {
            WindowUtils.lightOff(context);
            accessPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Builds a non-cancelable CommonDialog. An empty title, cancel or confirm text hides that
     * part, and confirming dismisses the dialog.
     */
    private void showMessageDialog(Context con, String title, CharSequence content, String cancel, String sure, int gravity, View.OnClickListener cancelOnClickListener, View.OnClickListener confirmOnClickListener) {
        CommonDialog dialog = new CommonDialog(con);
        if (StringUtils.isNoEmpty(title)) {
            dialog.setTitleVisibility(View.VISIBLE);
            dialog.setTitle(title);
        } else {
            dialog.setTitleVisibility(View.GONE);
        }
        dialog.setMessage(content);
        if (StringUtils.isNoEmpty(cancel)) {
            dialog.setCancelVisibility(View.VISIBLE);
            dialog.setCancelText(cancel);
        } else {
            dialog.setCancelVisibility(View.GONE);
        }
        if (StringUtils.isNoEmpty(sure)) {
            dialog.setConfirmVisibility(View.VISIBLE);
            dialog.setConfirmText(sure);
        } else {
            dialog.setConfirmVisibility(View.GONE);
        }
        dialog.setMsgGravity(gravity);
        dialog.setCancelable(false);
        dialog.setCancelOnClickListener(cancelOnClickListener);
        dialog.setConfirmOnClickListener(confirmOnClickListener);
        dialog.setConfirmOnClickDismiss(true);
        dialog.show();

        // The countdown gets the cancel button's text view, 60000 ms total and 1000 ms ticks. When
        // it finishes and the dialog is still showing, cancelBind runs and the dialog closes, so
        // an unanswered prompt cancels the binding after a minute.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(dialog.getCancelTextView(), 60000, 1000, true, cancel);
        countDownTimerUtils.start();
        countDownTimerUtils.setCountDownTimerListener(() -> {
            if (dialog != null && dialog.isShowing()) {
                cancelBind();
                dialog.dismiss();
            }
        });
    }

    /**
     * Reuses the layout of the access popup with only the phone row visible. Because the popup is
     * built once, the number in its text and listener is the one passed on the first call.
     */
    private void showCallPopWindow(Activity context, View parent, String phone) {
        if (callPopupWindow == null) {
            // 一个自定义的布局，作为显示的内容
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_my_patient_access, null, false);
            TextView tv_video = contentView.findViewById(R.id.tv_video);
            tv_video.setVisibility(View.GONE);
            TextView tv_voice = contentView.findViewById(R.id.tv_voice);
            tv_voice.setVisibility(View.GONE);

            TextView tv_phone = contentView.findViewById(R.id.tv_phone);
            tv_phone.setText("呼叫 " + phone);
            tv_phone.setOnClickListener(v -> callPhone(phone));

            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(view -> callPopupWindow.dismiss());

            callPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            callPopupWindow.setOutsideTouchable(true);
            callPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            callPopupWindow.setFocusable(true);
            callPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.lightOn(context);
                }
            });
        }
        if (callPopupWindow.isShowing()) {
            callPopupWindow.dismiss();
        } else {
            WindowUtils.lightOff(context);
            callPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 显示选择dialog
     */
    private void showListDialog() {
        // Shows a toast instead of a dialog when no same-phone members were loaded.
        if (ListUtils.isNoEmpty(memberList)) {
            if (memberAdapter == null) {
                memberAdapter = new MemberAdapter(context, memberList, new MemberAdapter.onItemClickListener() {

                    // Tapping a member does nothing.
                    @Override
                    public void onItemClick(View v, int position) {

                    }
                });
            }
            // Column count is the member count capped at 3: five members give 3 columns, two
            // members give 2.
            int n = memberList.size() < 3 ? memberList.size() : 3;
            n = n <= 0 ? 1 : n;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, n);
            DialogUtils.showListDialog(context, gridLayoutManager, memberAdapter);
        } else {
            showToast("没有其他成员");
        }
    }

    /**
     * Sends the record id and, when a user is logged in, that user's id as docUserId.
     */
    private void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            param.put("docUserId", userInfo.getUserId());
        }
        getP().getPatInfo(param);
    }

    private void showDeleteDialog() {
        // The listener passed as null belongs to the cancel button; only "删除" triggers the
        // deletion request.
        DialogUtils.showCommonDialog(context, "是否将该患者从患者列表删除？", "取消", "删除", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPatFamilyDoctorShip();
            }
        });
    }

    /**
     * Uses the relationship id only if the patient is loaded, and always sends the fixed reason
     * code "dead". On success, delPatFamilyDoctorShipResult posts MyPatientUpdateNumberEvent and
     * closes the screen.
     */
    private void delPatFamilyDoctorShip() {
        DelPatFamilyDoctorShipRequest request = new DelPatFamilyDoctorShipRequest();
        if (patInfoResponse != null) {
            request.setIdStr(patInfoResponse.getPfdsId());
        }
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        request.setDelReasonCode("dead");
        getP().delPatFamilyDoctorShip(request);
    }

    /**
     * Patient and relationship ids are filled only once patInfoResponse is loaded. The current
     * user's id is sent as both docUserId and creatorId.
     */
    private void openPhone(int type) {
        OpenPhoneRequest openPhoneRequest = new OpenPhoneRequest();
        openPhoneRequest.setMethod(type);
        if (patInfoResponse != null) {
            openPhoneRequest.setPatiUserId(patInfoResponse.getPatUserId());
            openPhoneRequest.setPfdShipId(patInfoResponse.getPfdsId());
        }
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            openPhoneRequest.setDocUserId(userInfo.getUserId());
            openPhoneRequest.setCreatorId(userInfo.getUserId());
        }
        if (StringUtils.isNoEmpty(taskId)) {
            openPhoneRequest.setTaskId(taskId);
        }
        if (StringUtils.isNoEmpty(dateTime)) {
            openPhoneRequest.setPlandate(dateTime);
        }

        getP().openPhone(openPhoneRequest);
    }

    /**
     * Sends the subscription id from the last open-phone reply as the phone bind id, so it carries
     * a bind id only after openPhoneResult has stored one.
     */
    private void cancelBind() {
        CancelBindRequest cancelBindRequest = new CancelBindRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            cancelBindRequest.setDocUserId(userInfo.getUserId());
        }
        if (phoneResponse != null) {
            cancelBindRequest.setPhoneBindId(phoneResponse.getSubscriptionId());
        }
        getP().cancelBind(cancelBindRequest);
    }

    /**
     * Either time may be null; the record id comes from the last open-phone reply.
     */
    private void finishVideoCallback(String actualStartTime, String actualEndTime) {
        FinishVideoCallbackRequest finishVideoCallbackRequest = new FinishVideoCallbackRequest();
        if (phoneResponse != null) {
            finishVideoCallbackRequest.setId(phoneResponse.getRecordId());
        }
        finishVideoCallbackRequest.setActualStartTime(actualStartTime);
        finishVideoCallbackRequest.setActualEndTime(actualEndTime);
        getP().finishVideoCallback(finishVideoCallbackRequest);
    }


    /**
     * A null response clears patInfoResponse but leaves the views as they were.
     */
    public void getPatInfoResult(GetPatInfoResponse data) {
        this.patInfoResponse = data;
        if (this.patInfoResponse != null) {
            cl_view.setVisibility(View.VISIBLE);
            tv_name.setText(data.getPatientName());
            tv_sex.setText(StringUtils.getGender(data.getPatientGender()));
            tv_age.setText(StringUtils.getAge(data.getPatientBirthday()));
            tv_phone.setText(data.getPhoneNumber());
            tv_idCard.setText(data.getIdentycode());
            // Null address parts become empty strings before joining: province "A", city null,
            // district "C" and address "D" give "ACD".
            tv_address.setText((data.getCurrProvince() == null ? "" : data.getCurrProvince()) + (data.getCurrCity() == null ? "" : data.getCurrCity()) + (data.getCurrDistrict() == null ? "" : data.getCurrDistrict()) + (data.getContactAddress() == null ? "" : data.getContactAddress()));
            tv_source.setText(data.getSource());
            tv_interviewTime.setText(data.getLastFollowUpTime());
            tv_nextVisitDate.setText(data.getNextFollowUpTime());
            String categoryName = "";
            if (ListUtils.isNoEmpty(data.getPatCrowdCategoryList())) {
                StringBuilder builder = new StringBuilder();
                // Only categories with non-empty names are joined, and the trailing comma is
                // trimmed: names "x", "", "y" give "x,y".
                for (CrowdCategoryResponse crowdCategoryResponse : data.getPatCrowdCategoryList()) {
                    if (StringUtils.isNoEmpty(crowdCategoryResponse.getName())) {
                        builder.append(crowdCategoryResponse.getName());
                        builder.append(",");
                    }
                }
                categoryName = builder.toString();
                if (categoryName.endsWith(",")) {
                    categoryName = categoryName.substring(0, categoryName.length() - 1);
                }
            }
            tv_crowdClassificationList.setText(categoryName);
            // isCall is updated before setChecked. On a refresh, the listener from the previous
            // load is still attached, and the isChecked != isCall check keeps this programmatic
            // change from sending an update.
            isCall = "0".equals(data.getAllowPatCall());
            tv_banCall.setChecked(isCall);
            // A new listener replaces the old one on every load; only a real change by the user
            // calls updAllowPatCallState.
            tv_banCall.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked != isCall) {
                    updAllowPatCallState(isChecked);
                }
            });
            if (ListUtils.isNoEmpty(memberList)) {
                // The list is cleared in place rather than replaced, because memberAdapter holds
                // this same instance.
                memberList.clear();
            }
            if (ListUtils.isNoEmpty(data.getSamePhonePatList())) {
                StringBuilder builder = new StringBuilder();
                // Every same-phone patient name is added, empty ones included, and the trailing
                // comma is removed afterwards.
                for (PatFamilyDoctorShipResponse patFamilyDoctorShipResponse : data.getSamePhonePatList()) {
                    memberList.add(patFamilyDoctorShipResponse.getPatientName());
                    builder.append(patFamilyDoctorShipResponse.getPatientName());
                    builder.append(",");
                }
                //去除最后一个逗号
                String s = builder.toString();
                if (s.endsWith(",")) {
                    builder.delete(builder.length() - 1, builder.length());
                }
                tv_memberDate.setText(builder.toString());
            } else {
                tv_memberDate.setText("");
            }
            if (memberAdapter != null) {
                memberAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Records the confirmed switch state so later listener checks compare against it.
     */
    public void updAllowPatCallStateResult(boolean isCall) {
        this.isCall = isCall;
    }

    public void delPatFamilyDoctorShipResult() {
        EventBus.getDefault().post(new MyPatientUpdateNumberEvent());
        showToast("删除成功");
        finish();
    }

    /**
     * Maps the switch to the request value: on sends allowPatCall 0, off sends 1, which matches
     * the "0" test used when loading. The switch state is also passed to the presenter.
     */
    private void updAllowPatCallState(boolean isCall) {
        UpdAllowPatCallStateRequest updAllowPatCallStateRequest = new UpdAllowPatCallStateRequest();
        updAllowPatCallStateRequest.setId(id);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            updAllowPatCallStateRequest.setDocUserId(userInfo.getUserId());
        }
        updAllowPatCallStateRequest.setAllowPatCall(!isCall ? 1 : 0);
        getP().updAllowPatCallState(updAllowPatCallStateRequest, isCall);
    }


    /**
     * 导入账号
     */
    private void importAccount(final String userSig, final String name) {
        // The loading indicator is hidden on both success and failure; a failure gives no other
        // feedback.
        showLoading("正在进入图文诊室...");
        Api.getWapPatService()
                .importAccount(userSig, name)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> wapPatResult) {
                        hideLoading();
                        // On success, adds the patient as a chat friend, opens the chat screen,
                        // then requests the profile for the same id.
                        MTuiUtils.addFriend(patUserId);
                        // 跳转到聊天页面
                        StartActivityUtils.startTuiKitMyPatientActivity(context, patUserId);
                        List<String> identifiers = new ArrayList<>();
                        identifiers.add(userSig);
                        MTuiUtils.getUsersProfile(identifiers, null);
                    }
                });
    }

    /**
     * 更新患者信息
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePatientInformationEvent model) {
        srl.setRefreshing(true);
        getData();
    }

    /**
     * 音视频窗口关闭通知
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateVideoCallStatusEvent model) {
        LogUtils.i(TAG, "UpdateVideoCallStatusEvent = " + model.getStartTime());
        LogUtils.i(TAG, "UpdateVideoCallStatusEvent = " + model.getEndTime());
        String actualStartTime = null;
        String actualEndTime = null;
        if (model.getStartTime() > 0) {
            actualStartTime = DateUtils.convertLongToTime3(model.getStartTime());
        }
        if (model.getEndTime() > 0) {
            actualEndTime = DateUtils.convertLongToTime3(model.getEndTime());
        }
        if (StringUtils.isNoEmpty(actualStartTime) || StringUtils.isNoEmpty(actualEndTime)) {
            finishVideoCallback(actualStartTime, actualEndTime);
        }
    }

    /**
     * Stores the reply even when it is null. Type 2 needs a number and type 3 a doctor URL; other
     * types only store the reply.
     */
    public void openPhoneResult(OpenPhoneResponse data, int type) {
        this.phoneResponse = data;
        if (phoneResponse != null) {
            if (type == 2) {
                if (StringUtils.isNoEmpty(data.getNumber())) {
                    String message = String.format("本次随访使用公用号码：%s。为确保呼叫成功，请您使用本账号绑定的手机号进行呼叫。", data.getNumber());
                    SpannableStringBuilder s = new SpannableStringBuilder(message);
                    // Colours the last 18 characters of the formatted message red.
                    s.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#ff0000"))//设置颜色
                            , message.length() - 18, message.length()
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // "结束" sends cancelBind and "呼叫" dials the returned public number. The
                    // dialog's one-minute countdown also sends cancelBind if neither is pressed.
                    showMessageDialog(context, "温馨提示", s, "结束", "呼叫", Gravity.CENTER, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelBind();

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone(data.getNumber());
                        }
                    });
                } else {
                    showToast("通话失败，请重试！");
                }
            } else if (type == 3) {
                if (StringUtils.isNoEmpty(data.getDocUrl())) {
                    callVideo(data.getDocUrl());
                } else {
                    showToast("通话失败，请重试！");
                }
            }
        } else {
            showToast("参数错误，请重试！");
        }
    }

    public void callPhone(String phone) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            // Any exception, such as no dialer app being present, is printed and ignored.
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            phoneIntent.setData(Uri.parse("tel:" + phone));
            startActivity(phoneIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the service starts, so that the stored request carries the relationship id
     * and business type "3" when the upload happens.
     */
    private void setUploadVideoInfo() {
        UploadVideoInfoRequest uploadVideoInfoRequest = new UploadVideoInfoRequest();
        if (patInfoResponse != null) {
            uploadVideoInfoRequest.setBusiId(patInfoResponse.getPfdsId());
        }
        uploadVideoInfoRequest.setBusiType("3");
        //保存患者信息用于后台服务进行上传视频
        SaveDataInfoUtils.getInstance().setUploadVideoInfoRequest(uploadVideoInfoRequest);
    }

    /**
     * Starts VideoLiveService with the page tag and an init event wrapping the doctor URL returned
     * by openPhoneResult.
     */
    private void callVideo(String url) {
        setUploadVideoInfo();
        Intent intent = new Intent(context, VideoLiveService.class);
        intent.putExtra("name", TAG);
        intent.putExtra("IntentSerializableType", new BaseEngineHelperInitEvent(url));
        startService(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //设置回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; the action that asked for the permission is not resumed.
        XLog.e("onPermissionsGranted", "onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        XLog.e("onPermissionsDenied", "onPermissionsDenied");
        // Offers the app settings screen only when a permission is permanently denied; an ordinary
        // denial does nothing more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("获取拨打电话权限")
                    .setRationale("需要获取拨打电话权限，否则无法正常拨打电话，是否打开设置")
                    .setPositiveButton("去设置")
                    .setNegativeButton("关闭")
                    .build()
                    .show();
        }
    }
}
