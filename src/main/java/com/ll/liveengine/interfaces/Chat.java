/*
 * Groups the chat contracts in layers. IChat loads history, sends messages and supplies emoji
 * data, and it reports results through OnChatListener as a history list, an error message or a
 * single updated message. IChatView shows those results, and OnChatMsgListener receives incoming
 * messages one at a time.
 */
package com.ll.liveengine.interfaces;

import com.ll.liveengine.bean.ChatMsgBean;

import java.util.List;
import java.util.Map;

public class Chat {

    /**
     * 事件回调(Model->Presenter)
     **/
    public interface OnChatListener {
        void onChatHistory(List<ChatMsgBean> list);
        void onChatHistoryError(String errorMsg);
        void onUpdateChat(ChatMsgBean chatMsg);
    }

    /**
     * 消息收发接口IChat(Presenter -> Model)
     **/
    public interface IChat{
        void getChatHistory(OnChatListener listener);
        void sendChatMsg(String content, OnChatListener listener);//发消息
        void setOnChatListener(OnChatListener chatListener);
        List<Map<String, Object>> getEmojiData(int curPosition);
    }

    /**
     * 接口IView(Presenter -> View)
     **/
    public interface IChatView {
        void loadChatHistory(List<ChatMsgBean> list);
        void onUpdateChat(ChatMsgBean chatMsg);
        void dismissProgress();
    }

    /**
     * 收消息监听(Model->Presenter)
     **/

    public interface OnChatMsgListener {
        void onReceive(ChatMsgBean chatMsg);
    }
}
