/*
 * Shows the instant-messaging conversation list and opens a chat screen, either when a
 * conversation is tapped or when the launching intent already carries a serialized ChatInfo. Group
 * chats go to the public chat screen and other chats go to the patient chat screen, both through
 * StartActivityUtils. If auto-open applies (the default) and the IM user is not logged in, chat()
 * sets the news flag, clears isCheck, opens WelcomeActivity and finishes. While isCheck stays
 * true, finish() also opens HomeActivity unless MyApplication reports it as current.
 */
package com.norrotro.app.wylmyisheng.ui.messagelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.application.MyApplication;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.eventbus.event.ClearAllMessageEvent;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.WelcomeActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息列表
 */
public class ChatMessageListActivity extends XActivity {

    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    private String TAG = "ChatMessageListActivityLog";
    // 是否检查
    private boolean isCheck = true;
    // 是否自动打开
    private boolean isAutoOpen = true;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_message_list;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Read before chat() runs, because chat() uses it to decide whether a user who is not
        // logged in is redirected; a missing extra counts as true.
        isAutoOpen = getIntent().getBooleanExtra("IntentBooleanType", true);

        conversationLayout.initDefault();

        //设置点击监听
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // Posted before the chat screen is launched; the event carries no conversation
                // data.
                EventBus.getDefault().post(new ClearAllMessageEvent());
                startChatActivity(messageInfo);
            }
        });

        // Adjusts the kit's title bar: hides the right group, centers the title and makes the left
        // group a back button that goes through the overridden finish().
        conversationLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
        conversationLayout.getTitleBar().setTitle("消息列表", ITitleBarLayout.POSITION.MIDDLE);
        conversationLayout.getTitleBar().setLeftIcon(R.mipmap.title_bar_back);
        conversationLayout.getTitleBar().getLeftGroup().setVisibility(View.VISIBLE);
        conversationLayout.getTitleBar().getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        chat(getIntent());
    }
    
    /**
     * Dispatches on isGroup(): a group chat needs a ChatInfo built here, while a one-to-one chat
     * passes only the conversation id.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        if (conversationInfo.isGroup()) {
            startGroupChatActivity(conversationInfo);
        } else {
            startC2CChatActivity(conversationInfo);
        }
    }

    private void startGroupChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // This method is reached only through the group branch, so type is Group in practice; its
        // numeric value() is what ChatInfo stores and what chat() compares against.
        TIMConversationType type = conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C;
        chatInfo.setType(type.value());
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        // The group id goes into the SaveUserInfoUtils singleton before the chat screen is
        // launched.
        SaveUserInfoUtils.getInstance().setGroupId(conversationInfo.getId());

        StartActivityUtils.startTuiKitPublicUIActivity(context,chatInfo );
    }

    private void startC2CChatActivity(ConversationInfo conversationInfo) {
        StartActivityUtils.startTuiKitMyPatientActivity(context,conversationInfo.getId());
    }

    @Override
    public void finish() {
        // isCheck is false only after chat() redirected to WelcomeActivity, and that path skips
        // reopening HomeActivity; the back button and chat()'s own finish() calls both pass
        // through here.
        if(isCheck && !MyApplication.currentActivity(HomeActivity.class)){
            startActivity(new Intent(context, HomeActivity.class));
        }
        super.finish();
    }

    private void chat(Intent intent) {
        // Extras read are "ext" (only logged) and a Serializable "chatInfo"; without extras only
        // the login redirect can happen, and no chat is opened.
        Bundle bundle = intent.getExtras();
        LogUtils.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (bundle == null) {
            LogUtils.i(TAG, "bundle is null.");
            if(isAutoOpen && !MTuiUtils.isLogin()){
                isCheck = false;
                SaveUserInfoUtils.getInstance().setNews(true);
                startActivity(new Intent(context, WelcomeActivity.class));
                finish();
            }
            return;
        } else {
            String ext = (String) bundle.get("ext");
            LogUtils.i(TAG, "ext = " + ext);
            ChatInfo mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            // The login check comes before the null check on mChatInfo, so a user who is not
            // logged in is redirected even when no chatInfo was sent.
            if(isAutoOpen && !MTuiUtils.isLogin()){
                isCheck = false;
                SaveUserInfoUtils.getInstance().setNews(true);
                startActivity(new Intent(context, WelcomeActivity.class));
                finish();
                return;
            }
            if (mChatInfo == null) {
                LogUtils.i(TAG, "mChatInfo is null.");
                return;
            }

            // For example, a ChatInfo whose type equals TIMConversationType.Group.value() opens
            // the public chat screen; any other type, C2C included, opens the patient chat screen.
            if (mChatInfo.getType() == TIMConversationType.Group.value()) {//群聊
                StartActivityUtils.startTuiKitPublicUIActivity(context, mChatInfo);
            } else {
                StartActivityUtils.startTuiKitMyPatientActivity(context, mChatInfo);
            }
            LogUtils.i(TAG, "mChatInfo = " + GsonUtils.toJson(mChatInfo));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set in every onPause and cleared on every resume.
        SaveUserInfoUtils.getInstance().setPause(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SaveUserInfoUtils.getInstance().setPause(true);
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }
}
