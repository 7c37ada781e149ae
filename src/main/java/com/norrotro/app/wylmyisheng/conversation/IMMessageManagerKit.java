/*
 * A singleton, created eagerly, that asks the TUIKit ConversationManagerKit to load conversations
 * and keeps the ConversationProvider it returns. getProvider returns null until a loadConversation
 * call has succeeded. A failure only shows a toast and keeps any provider loaded earlier.
 */
package com.norrotro.app.wylmyisheng.conversation;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class IMMessageManagerKit {
    private static IMMessageManagerKit instance = new IMMessageManagerKit();
    private ConversationProvider mProvider;
    public static IMMessageManagerKit getInstance(){
        return instance;
    }
    public void loadConversation(){
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the success data is a ConversationProvider; each later
                // successful load replaces the cached one.
                mProvider = (ConversationProvider) data;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
    }

    public ConversationProvider getProvider() {
        return mProvider;
    }
}
