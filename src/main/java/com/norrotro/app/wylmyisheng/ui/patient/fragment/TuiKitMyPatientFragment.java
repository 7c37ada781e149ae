/*
 * Configures the inherited chat layout for one conversation taken from the fragment arguments, and
 * trims the header and input options. It also hides tip messages. A custom message can be posted
 * at start-up and again whenever a TransferOutpatientServiceEvent arrives.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.norrotro.app.wylmyisheng.ui.home.event.TransferOutpatientServiceEvent;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuiKitMyPatientFragment extends TUIBaseMyChatFragment {

    private String TAG = "TuiKitOnlineActivityLog";
    private ChatInfo chatInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first so chatLayout is looked up before any call on it.
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            String customize = getArguments().getString("customize");
            chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");

            chatLayout.initDefault();
            chatLayout.setChatInfo(chatInfo);

            chatLayout.getTitleBar().setVisibility(View.GONE);
            chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
            // Capture, video recording, file sending and emoji input are switched off for this
            // chat.
            chatLayout.getInputLayout().disableCaptureAction(true);
            chatLayout.getInputLayout().disableVideoRecordAction(true);
            chatLayout.getInputLayout().disableSendFileAction(true);
            chatLayout.getInputLayout().disableEmojiInput(true);

            //设置聊天背景
            chatLayout.getMessageLayout().setBackground(new ColorDrawable(Color.WHITE));
            //设置提示消息气泡背景
            MessageLayout m = chatLayout.getMessageLayout();
            // Tip messages get a transparent bubble, a font size of 1 and an ARGB colour whose
            // alpha byte is 1 out of 255, so they are practically invisible.
            m.setTipsMessageBubble(new ColorDrawable(Color.TRANSPARENT));
            m.setTipsMessageFontSize(1);
            m.setTipsMessageFontColor(0x01000000);

            chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());

            //发送自定义消息
            if (StringUtils.isNoEmpty(customize)) {
                LogUtils.i(TAG, "customize = " + customize);
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(customize);
                chatLayout.sendMessage(messageInfo, false);
            }

        } else {
            // Without arguments there is no chat to show, so the host activity is finished;
            // requireNonNull throws if the fragment is detached at that point.
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    /**
     * Runs on the main thread. Only a non-empty event message is sent, through the same
     * custom-message path as the start-up argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TransferOutpatientServiceEvent event) {
        if (StringUtils.isNoEmpty(event.getMessage())) {
            LogUtils.i(TAG, "message = " + event.getMessage());
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(event.getMessage());
            chatLayout.sendMessage(messageInfo, false);
        }
    }


}
