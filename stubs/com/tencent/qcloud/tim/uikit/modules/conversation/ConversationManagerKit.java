// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): loads the login user's conversations into one provider and keeps it current.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final ConversationProvider provider = new ConversationProvider();
    private boolean listening;

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Loads the conversations; the callback gets the (shared) ConversationProvider. */
    public void loadConversation(IUIKitCallBack callBack) {
        if (!listening) {
            listening = true;
            // Every change event reloads the first page of up to 100 conversations and replaces
            // all rows, where TUIKit merges only the changed conversations into its list.
            V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    loadConversation(null);
                }
            });
        }
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) list.add(toInfo(c));
                provider.setDataSource(list);
                if (callBack != null) callBack.onSuccess(provider);
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e("ConversationManagerKit", "loadConversation failed, code = " + code + ", desc = " + desc);
                if (callBack != null) callBack.onError("ConversationManagerKit", code, desc);
            }
        });
    }

    /**
     * Only id, type, title, unread count and last message are copied; pinning, icons and drafts,
     * which TUIKit's converter fills in, stay at their defaults here.
     */
    private static ConversationInfo toInfo(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setGroup(group);
        info.setId(group ? c.getGroupID() : c.getUserID());
        info.setConversationId(c.getConversationID());
        info.setTitle(c.getShowName());
        info.setUnRead(c.getUnreadCount());
        List<MessageInfo> last = MessageInfoUtil.TIMMessage2MessageInfo(c.getLastMessage());
        if (!last.isEmpty()) info.setLastMessage(last.get(0));
        return info;
    }

    /** Deletes the conversation with this peer or group id from the IM and the list. */
    public void deleteConversation(String id, boolean isGroup) {
        List<ConversationInfo> data = provider.getDataSource();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isGroup() == isGroup && data.get(i).getId().equals(id)) {
                provider.deleteConversation(i);
                break;
            }
        }
        V2TIMManager.getConversationManager().deleteConversation((isGroup ? "group_" : "c2c_") + id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e("ConversationManagerKit", "deleteConversation failed, code = " + code + ", desc = " + desc);
            }
        });
    }
}
