/*
 * Shows a TUIKit chat screen for the ChatInfo passed in the intent, with capture, video recording
 * and file sending disabled and the input bar hidden until a server status allows it. initData
 * configures the ChatLayout, sends an optional custom message and calls getConsultType, which
 * builds a request from the stored user's doctor id and the chat id and passes it to the
 * presenter. getConsultTypeResponseResult turns a GetConsultTypeResponse into the input bar's
 * visibility. Pull-to-refresh and a matching EndOfChatEvent repeat the request. onResume and
 * onPause set and clear the chat id in the shared SaveUserInfoUtils singleton.
 */
package com.norrotro.app.wylmyisheng.ui.tuikit;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.tuikit.presenter.TuiKitPublicUIActivityPresenter;
import com.norrotro.app.wylmyisheng.ui.tuikit.request.GetConsultTypeRequest;
import com.norrotro.app.wylmyisheng.ui.tuikit.response.GetConsultTypeResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.event.EndOfChatEvent;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class TuiKitPublicUIActivity extends XActivity<TuiKitPublicUIActivityPresenter> {

    /**
     * Tag used for the LogUtils output of this screen.
     */
    private String TAG = "TuiKitPublicUIActivityLog";

    @BindView(R.id.ll_myLayout)
    LinearLayout ll_myLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikui_public_ui;
    }

    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;

    private ChatInfo chatInfo;
    /**
     * Checked and requested by getPermission at startup, with request code 1.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String customize;

    @Override
    public void initData(Bundle savedInstanceState) {
        ll_myLayout.setFitsSystemWindows(true);
        // This value is not checked against savedInstanceState, so every run of initData with a
        // non-empty extra sends the custom message again.
        customize = getIntent().getStringExtra("customize");
        // Only asks for the permissions and does not wait for the answer; the rest of the setup
        // runs whether or not they are granted.
        getPermission();
        chatLayout.initDefault();
        // May be null if the extra is missing; onResume, getConsultType and onEvent check for null.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        chatLayout.setChatInfo(chatInfo);

        //隐藏右侧图标
        chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);

        //隐藏更多
        chatLayout.getInputLayout().disableCaptureAction(true);
        chatLayout.getInputLayout().disableVideoRecordAction(true);
        chatLayout.getInputLayout().disableSendFileAction(true);
        // The input bar starts hidden, and only getConsultTypeResponseResult makes it visible
        // again.
        chatLayout.getInputLayout().setVisibility(View.GONE);

        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // 设置提示消息气泡背景
        messageLayout.setTipsMessageBubble(new ColorDrawable(Color.TRANSPARENT));
        // 设置提示消息气泡字体大小
        messageLayout.setTipsMessageFontSize(1);
        // 设置提示消息气泡字体颜色
        messageLayout.setTipsMessageFontColor(16777216);


        // Custom messages, including the one built from customize below, are rendered by
        // CustomMessageDraw.
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());

        // isNoEmpty skips both a missing extra and an empty string, so no empty custom message is
        // sent.
        if (StringUtils.isNoEmpty(customize)) {
            LogUtils.i(TAG, "customize = " + customize);
            MessageInfo info = MessageInfoUtil.buildCustomMessage(customize);
            chatLayout.sendMessage(info, false);
        }

        // A pull repeats the status request; the spinner stays until stopRefresh is called.
        srl.setOnRefreshListener(() -> getConsultType());

        // The first status request decides whether the hidden input bar is shown.
        getConsultType();

    }

    //获取权限
    private void getPermission() {
        // Asks only when at least one of the two permissions is missing, showing the rationale
        // text with request code 1.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            //若没有权限，申请权限
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限",
                    1, permissions);
        }
    }


    @Override
    public TuiKitPublicUIActivityPresenter newP() {
        return new TuiKitPublicUIActivityPresenter();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }


    /**
     * While the screen is resumed, SaveUserInfoUtils holds this chat's id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (chatInfo != null) {
            SaveUserInfoUtils.getInstance().setGroupId(chatInfo.getId());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The value is cleared to an empty string rather than null on every pause, so it holds a
        // chat id only between onResume and onPause.
        SaveUserInfoUtils.getInstance().setGroupId("");
    }

    /**
     * Does nothing when no refresh is running, so it can be called after any reply, successful or
     * not.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void getConsultType() {
        GetConsultTypeRequest request = new GetConsultTypeRequest();
        // With no stored user, or with no chatInfo, the matching request field is left unset and
        // the request is still sent.
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setUserId(userInfo.getDoctorId());
        }
        if (chatInfo != null) {
            request.setOrderId(chatInfo.getId());
        }

        getP().getConsultType(request);
    }

    //获取群成员
    private void getGroupMemberList() {
        MTuiUtils.getGroupMemberList(chatInfo.getId(), new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int code, String desc) {
                //获取群成员信息失败
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {


            }
        });
    }


    /**
     * Null response, empty status, or status "4" all hide the input bar; any other non-empty
     * status shows it, e.g. "1" makes it visible.
     */
    public void getConsultTypeResponseResult(GetConsultTypeResponse response) {

        if (response != null) {
            if (StringUtils.isNoEmpty(response.getStatus())) {
                if (!response.getStatus().equals("4")) {
                    chatLayout.getInputLayout().setVisibility(View.VISIBLE);
                } else {
                    chatLayout.getInputLayout().setVisibility(View.GONE);
                }
            } else {
                chatLayout.getInputLayout().setVisibility(View.GONE);
            }
        } else {
            chatLayout.getInputLayout().setVisibility(View.GONE);
        }
    }

    //结束聊天
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndOfChatEvent event) {
        // The refresh runs only when the event id is non-empty, a chatInfo with a non-empty id is
        // present, the event is flagged as end of chat and the two ids are equal; events for other
        // chats are ignored.
        if (StringUtils.isNoEmpty(event.getId())) {
            if (chatInfo != null) {
                if (StringUtils.isNoEmpty(chatInfo.getId())) {
                    if (event.isEndOfChat() && event.getId().equals(chatInfo.getId())) {
                        getConsultType();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the setFitsSystemWindows(true) from initData before the base class tears the
        // screen down.
        ll_myLayout.setFitsSystemWindows(false);
        super.onDestroy();
    }
}
