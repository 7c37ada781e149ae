/*
 * Mediates chat between a view and a ChatModel it creates itself. Calls from the view are
 * forwarded to the model with this presenter as the callback, and the model's callbacks are
 * relayed back to the view. Loading history ends the view's progress indicator on both success and
 * error.
 */
package com.ll.liveengine.presenter;

import com.ll.liveengine.bean.ChatMsgBean;
import com.ll.liveengine.interfaces.Chat;
import com.ll.liveengine.model.ChatModel;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 聊天逻辑
 * </pre>
 */
public class ChatPresenter implements Chat.OnChatListener {

    private Chat.IChatView mIChatView;
    private Chat.IChat mChatModel;

    public ChatPresenter(Chat.IChatView IChatView) {
        mIChatView = IChatView;
        mChatModel = new ChatModel();
    }

    /**
     * Registers this presenter with the model so that incoming messages reach onUpdateChat.
     */
    public void setOnChatListener() {
        mChatModel.setOnChatListener(this);

    }

    public void sendChatMsg(String msg) {
        mChatModel.sendChatMsg(msg, this);

    }

    public List<Map<String, Object>> getEmojiData(int type) {
        return mChatModel.getEmojiData(type);
    }

    public void getChatHistory() {
        mChatModel.getChatHistory(this);

    }

    @Override
    public void onUpdateChat(ChatMsgBean bean) {
        mIChatView.onUpdateChat(bean);

    }

    @Override
    public void onChatHistory(List<ChatMsgBean> chatList) {
        mIChatView.dismissProgress();
        mIChatView.loadChatHistory(chatList);

    }

    @Override
    public void onChatHistoryError(String message) {
        // Only the progress indicator is dismissed; the error message is not passed to the view.
        mIChatView.dismissProgress();

    }
}
