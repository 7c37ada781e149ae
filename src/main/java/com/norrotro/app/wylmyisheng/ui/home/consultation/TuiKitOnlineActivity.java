/*
 * Runs the chat screen for one online consultation on top of the TUIKit ChatLayout. initData takes
 * the consultation record and an optional ChatInfo from the launching Intent, sets up the chat UI,
 * and calls initEvent to wire the header buttons; the status "4" on the record decides whether the
 * commit button ends the chat or publishes it. Ending goes through completeChat to the server, and
 * only a successful reply hides the input and posts UpdateOnlineInfoEvent. A matching
 * EndOfChatEvent starts getConsultType, and getConsultTypeResponseResult turns a status into a
 * shown or hidden input. onResume and onPause set and clear the active group id in
 * SaveUserInfoUtils.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.event.UpdateOnlineInfoEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.OnlineConsultationModel;
import com.norrotro.app.wylmyisheng.ui.feedback.FeedbackActivity;
import com.norrotro.app.wylmyisheng.ui.home.event.TransferOutpatientServiceEvent;
import com.norrotro.app.wylmyisheng.ui.home.presenter.TuiKitOnlinePresenter;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.app.wylmyisheng.ui.tuikit.request.GetConsultTypeRequest;
import com.norrotro.app.wylmyisheng.ui.tuikit.response.GetConsultTypeResponse;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.event.EndOfChatEvent;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libcore.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class TuiKitOnlineActivity extends XActivity<TuiKitOnlinePresenter> {

    @BindView(R.id.ll_myLayout)
    LinearLayout ll_myLayout;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_patient)
    TextView tv_patient;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_health_record)
    TextView tv_health_record;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    /**
     * Required consultation record: initData finishes the activity when it is missing, so every
     * handler set up later reads it without a null check.
     */
    private OnlineConsultationModel.ResultValueBean.ResultBean onlineModel;
    private ChatInfo chatInfo;

    private String TAG = "TuiKitOnlineActivityLog";

    /**
     * Camera and storage permissions, checked and requested together in getPermission.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    final String isPublish = "1";

    @Override
    public TuiKitOnlinePresenter newP() {
        return new TuiKitOnlinePresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_online_tuikit;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turned on here and reset in onDestroy before the superclass tears down.
        ll_myLayout.setFitsSystemWindows(true);
        // Read before the record check but used only at the end of initData, once the chat layout
        // is ready.
        String customize = getIntent().getStringExtra("customize");

        onlineModel = (OnlineConsultationModel.ResultValueBean.ResultBean) getIntent().getSerializableExtra(IntentString.KEY);
        if (onlineModel == null) {
            showToast("参数错误");
            finish();
            return;
        }

        // Only user type "9" changes the title; an empty or other value keeps the title from the
        // layout.
        String userType1 = (String) SPUtils.get(context, "key_userType", "");
        if (StringUtils.isNoEmpty(userType1)){
            if (userType1.equals("9")){
                myTitleBar.setMiddleText("护理门诊窗口");
            }
        }

        myTitleBar.setOnRightTextClickListener(v -> {
            startActivity(new Intent(context, FeedbackActivity.class));
        });

        initEvent();
        tv_name.setText(onlineModel.getPatientName());

        // The permission request is not awaited, so the chat layout below is set up whether or not
        // it is granted.
        getPermission();
        //聊天窗口
        chatLayout.initDefault();
        // May be null. onResume, the end-of-chat handler and getConsultType all check it before
        // use.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        chatLayout.setChatInfo(chatInfo);
        //通用标题栏
        chatLayout.getTitleBar().setVisibility(View.GONE);
        //右边按钮
        chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
        // Capture, video-record and send-file actions are removed from the input bar.
        chatLayout.getInputLayout().disableCaptureAction(true);
        chatLayout.getInputLayout().disableVideoRecordAction(true);
        chatLayout.getInputLayout().disableSendFileAction(true);
        //背景颜色
        chatLayout.getMessageLayout().setBackground(new ColorDrawable(Color.WHITE));
        //关闭咨询
        if ("4".equals(onlineModel.getStatus())){
            // Status "4" counts as a closed consultation, the same value initEvent and
            // getConsultTypeResponseResult test.
            chatLayout.getInputLayout().setVisibility(View.GONE);
        }
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // Tip messages get a transparent bubble and a font size of 1.
        messageLayout.setTipsMessageBubble(new ColorDrawable(Color.TRANSPARENT));
        messageLayout.setTipsMessageFontSize(1);
        messageLayout.setTipsMessageFontColor(0x1000000);
        //自定义消息显示
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
        // Only a non-empty "customize" extra is sent, once on first creation, as a custom message,
        // after the layout has been set up above.
        if (savedInstanceState == null && StringUtils.isNoEmpty(customize)){
            LogUtils.i(TAG,"customize = "+customize);
            MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(customize);
            chatLayout.sendMessage(msgInfo, false);
        }
    }

    /**
     * Loads up to 20 messages of the group whose id is chatInfo's, so chatInfo must be non-null
     * here. Errors are only logged.
     */
    private void getGroupHistoryMessageList(){
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadChatMessages getGroupHistoryMessageList failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // Reverses a copy so the SDK's list is left as it came. The converted result is
                // only logged.
                ArrayList<V2TIMMessage> timMessages = new ArrayList<>(v2TIMMessages);
                Collections.reverse(timMessages);
                List<MessageInfo> msgInfos = MessageInfoUtil.TIMMessages2MessageInfos(timMessages, false);
                LogUtils.i(TAG,"msgInfos = "+ GsonUtils.toJson(msgInfos));
            }
        });
    }



    private void initEvent() {
        tv_patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileSaveUserInfo.saveLocalLog(context,"","zx_051");
                //患者信息
                Intent intent = new Intent(context, PaitientInfoActivity.class);
                intent.putExtra(IntentString.KEY, onlineModel.getId());
                startActivity(intent);
            }
        });
        // With a closed consultation, a faqState other than "1" offers publishing and closes this
        // screen after launching PublishOnlineActivity. A faqState of "1" shows a greyed published
        // label that opens the same screen with itemType 1 and keeps this one open.
        if ("4".equals(onlineModel.getStatus())) {
            if (!"1".equals(onlineModel.getFaqState())){
                tv_commit.setText("发布到问答集锦");
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PublishOnlineActivity.class);
                        intent.putExtra("id",onlineModel.getId());
                        intent.putExtra("des",onlineModel.getIllnessDesc());
                        intent.putExtra("type","2");
                        intent.putExtra(IntentString.KEY, onlineModel);
                        startActivity(intent);
                        finish();
                    }
                });
            }else {
                tv_commit.setText("已发布到问答集锦");
                tv_commit.setTextColor(Color.WHITE);
                // Context.getDrawable(int) needs API 21; below that the background stays as laid
                // out.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    tv_commit.setBackground(getDrawable(R.drawable.bg_color99999_3));
                }
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PublishOnlineActivity.class);
                        intent.putExtra("id",onlineModel.getId());
                        intent.putExtra("des",onlineModel.getIllnessDesc());
                        intent.putExtra("type","2");
                        intent.putExtra("itemType",1);
                        intent.putExtra(IntentString.KEY, onlineModel);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // For any status other than "4" the button ends the consultation after a confirm
            // dialog; cancel does nothing and confirm calls completeChat.
            tv_commit.setText("结束");
            tv_commit.setOnClickListener(v ->{
                DialogUtils.showCommonDialog(context, "确定结束该咨询？", "取消", "确定", v1 -> {
                }, v1 -> completeChat());
            });
        }
        tv_health_record.setOnClickListener(v -> {
            // The patient id is stored before the consent check, so it is saved even when access
            // is refused.
            MMKVUtil.saveValue("patientId", onlineModel.getPatientId());
            // Only an isAgree of exactly "1" opens the health record; null, empty or any other
            // value shows the refusal toast.
            if (StringUtils.isNoEmpty(onlineModel.getIsAgree()) && onlineModel.getIsAgree().equals("1")) {
                StartActivityUtils.startBasicInformationActivity(context, onlineModel.getPatientId());
            } else {
                showToast("患者未授权医生查看健康档案信息");
            }

        });
        tv_order.setOnClickListener(v -> {
            Intent intent = new Intent(context, OnlineOrderActivity.class);
            intent.putExtra(IntentString.KEY, onlineModel.getId());
            intent.putExtra("type", "2");
            intent.putExtra("status", onlineModel.getStatus());
            startActivity(intent);
        });
    }

    private void completeChat() {
        // Always true here, so the posted UpdateOnlineInfoEvent always carries true.
        boolean isOnline = true;
        Api.getRxbService().docFinishConsultInfo(onlineModel.getId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OnlineConsultationModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure only a toast is shown; the input and the end button stay as
                        // they were.
                        showToast("结束咨询失败，请重试");
                    }

                    @Override
                    public void onNext(OnlineConsultationModel bean) {
                        // Sends the end marker text into the chat before hiding the input.
                        MessageInfo msgInfo = MessageInfoUtil.buildTextMessage("@~聊天结束");
                        chatLayout.sendMessage(msgInfo, false);
                        chatLayout.getInputLayout().setVisibility(View.GONE);
                        EventBus.getDefault().post(new UpdateOnlineInfoEvent(onlineModel.getId(), isOnline));
                        // Rewires the button to the same publish behaviour as a closed,
                        // unpublished record, without changing onlineModel's status.
                        tv_commit.setText("发布到问答集锦");
                        tv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, PublishOnlineActivity.class);
                                intent.putExtra("id",onlineModel.getId());
                                intent.putExtra("des",onlineModel.getIllnessDesc());
                                intent.putExtra("type","2");
                                intent.putExtra(IntentString.KEY, onlineModel);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                });
    }

    private void getPermission() {
        // Asks with request code 1 only when one of the two permissions is missing.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            //未授权
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    public void stopRefresh() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Marks this group as the active one while the screen is in the foreground; onPause clears
        // it to an empty id.
        if (chatInfo !=null){
            SaveUserInfoUtils.getInstance().setGroupId(chatInfo.getId());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        SaveUserInfoUtils.getInstance().setGroupId("");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndOfChatEvent event) {
        // Needs a non-empty event id, a chatInfo with a non-empty id, the end flag set and equal
        // ids. For example, event id "g1", chatInfo id "g1" and end true call getConsultType.
        if (StringUtils.isNoEmpty(event.getId()) && chatInfo!=null && StringUtils.isNoEmpty(chatInfo.getId())){
            if (event.isEndOfChat() && event.getId().equals(chatInfo.getId())){
                getConsultType();
            }
        }
    }


    /**
     *  转门诊消息事件
     * @param transferOutpatientServiceEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TransferOutpatientServiceEvent transferOutpatientServiceEvent){
        // Empty messages are ignored; others go out as a custom chat message.
        if (StringUtils.isNoEmpty(transferOutpatientServiceEvent.getMessage())){
            LogUtils.i(TAG,"message = "+transferOutpatientServiceEvent.getMessage());
            MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(transferOutpatientServiceEvent.getMessage());
            chatLayout.sendMessage(msgInfo, false);
        }
    }

    /**
     * 是否结束咨询
     */
    private void getConsultType(){
        // The user id or order id stays unset when there is no user info or chatInfo, and the
        // request is still passed to the presenter.
        GetConsultTypeRequest request = new GetConsultTypeRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo !=null){
            request.setUserId(userInfo.getDoctorId());
        }
        if (chatInfo!=null){
            request.setOrderId(chatInfo.getId());
        }
        getP().getConsultType(request);
    }

    /**
     * A null response or an empty status is handled like status "4": toast, UpdateOnlineInfoEvent
     * and hidden input. Any other status, for example "2", shows the input again.
     */
    public void  getConsultTypeResponseResult(GetConsultTypeResponse response){
        if (response!=null && StringUtils.isNoEmpty(response.getStatus())){
            if (response.getStatus().equals("4")){
                showToast("聊天已结束！");
                EventBus.getDefault().post(new UpdateOnlineInfoEvent(onlineModel.getId(), true));
                chatLayout.getInputLayout().setVisibility(View.GONE);
            }else {
                chatLayout.getInputLayout().setVisibility(View.VISIBLE);
            }
        }else {
            showToast("聊天已结束！");
            EventBus.getDefault().post(new UpdateOnlineInfoEvent(onlineModel.getId(), true));
            chatLayout.getInputLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        ll_myLayout.setFitsSystemWindows(false);
        super.onDestroy();
    }
}
