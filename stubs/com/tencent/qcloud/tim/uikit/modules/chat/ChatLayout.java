// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a chat screen (title bar, message list, input bar) on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatLayout extends LinearLayout {
    private static final String TAG = "ChatLayout";
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final MessageListAdapter adapter = new MessageListAdapter();
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener receiver = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!isThisChat(msg)) return;
            adapter.addMessageInfos(MessageInfoUtil.TIMMessage2MessageInfo(msg));
            markRead();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Wires the list, the back button and the input bar's send. */
    public void initDefault() {
        messageLayout.setAdapter(adapter);
        titleBar.getLeftGroup().setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        inputLayout.setOnSendListener(text -> sendMessage(MessageInfoUtil.buildTextMessage(text), false));
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    /** Shows this chat: its title, its history (marked read) and, from now on, its new messages. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (info == null) return;
        titleBar.setTitle(info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                List<V2TIMMessage> oldestFirst = new ArrayList<>(msgs);
                Collections.reverse(oldestFirst);
                List<MessageInfo> infos = MessageInfoUtil.TIMMessages2MessageInfos(oldestFirst, isGroup());
                // Keeps what was sent or received while the history was on its way.
                Set<String> ids = new HashSet<>();
                for (MessageInfo m : infos) ids.add(m.getId());
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (!ids.contains(adapter.getItem(i).getId())) infos.add(adapter.getItem(i));
                }
                adapter.setDataSource(infos);
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "load history failed, code = " + code + ", desc = " + desc);
            }
        };
        // Only the newest 20 messages are fetched, and only once; nothing here asks for older
        // pages, whereas TUIKit's chat loads more as the list is scrolled up.
        if (isGroup()) V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), 20, null, history);
        else V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), 20, null, history);
    }

    /** Sends msg to this chat; it shows at once as sending, then as sent or failed. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg == null || msg.getTimMessage() == null || chatInfo == null || msg.getStatus() == MessageInfo.MSG_STATUS_SENDING) return;
        boolean group = isGroup();
        msg.setSelf(true);
        msg.setRead(true);
        msg.setGroup(group);
        msg.setFromUser(V2TIMManager.getInstance().getLoginUser());
        msg.setStatus(MessageInfo.MSG_STATUS_SENDING);
        String id = V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        msg.setMsgTime(sent.getTimestamp());
                        adapter.updateMessageInfo(msg);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        adapter.updateMessageInfo(msg);
                        ToastUtil.toastLongMessage("发送失败: " + code + " " + desc);
                    }
                });
        msg.setId(id);
        if (retry) adapter.updateMessageInfo(msg);
        else adapter.addMessageInfos(Collections.singletonList(msg));
    }

    private boolean isGroup() {
        return chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean isThisChat(V2TIMMessage msg) {
        if (chatInfo == null || chatInfo.getId() == null) return false;
        return isGroup() ? chatInfo.getId().equals(msg.getGroupID()) : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private void markRead() {
        if (isGroup()) V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        else V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
        super.onDetachedFromWindow();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
