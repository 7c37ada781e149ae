// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): creates, sends and lists messages on the in-process LocalServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void notifyReceived(V2TIMMessage msg) {
        LocalServer.post(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
        });
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        return m;
    }

    /** Sends to receiver (one-to-one) or groupID; returns the message id at once, the outcome comes through callback. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The priority, onlineUserOnly and offlinePushInfo arguments are ignored here, unlike the
        // real SDK, which honours them.
        return send(message, receiver, groupID, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        int code;
        if (message == null) code = 6017;
        else if (me == null) code = LocalServer.ERR_NOT_LOGGED_IN;
        else if ((groupID == null || groupID.isEmpty()) && (receiver == null || receiver.isEmpty())) code = 6017;
        else {
            message.sender = me;
            message.groupID = groupID == null || groupID.isEmpty() ? null : groupID;
            message.userID = message.groupID == null ? receiver : null;
            code = LocalServer.get().deliver(message);
        }
        if (code != 0) {
            if (message != null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            LocalServer.err(callback, code, code == LocalServer.ERR_NOT_LOGGED_IN ? "not logged in"
                    : code == 6017 ? "invalid parameters" : code == LocalServer.ERR_GROUP_NOT_FOUND ? "group not found" : "not a group member");
            return message == null ? null : message.msgID;
        }
        if (callback instanceof V2TIMSendCallback) {
            V2TIMSendCallback<V2TIMMessage> sc = (V2TIMSendCallback<V2TIMMessage>) callback;
            // Progress is reported once, as 100, before success; the real SDK can report steps
            // while media uploads.
            LocalServer.post(() -> sc.onProgress(100));
        }
        LocalServer.ok(callback, message);
        return message.msgID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(userID, false, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(groupID, true, count, lastMsg, callback);
    }

    /** Up to count messages older than lastMsg (or the newest when null), newest first. */
    private void history(String peer, boolean group, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> all = LocalServer.get().messagesOf(me, peer, group);
        int end = all.size();
        if (lastMsg != null && all.indexOf(lastMsg) >= 0) end = all.indexOf(lastMsg);
        List<V2TIMMessage> out = new ArrayList<>();
        for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
        LocalServer.ok(callback, out);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(groupID, true, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(userID, false, callback);
    }

    private void markRead(String peer, boolean group, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        LocalServer.Conv c = me == null ? null : LocalServer.get().conv(me, group, peer, false);
        if (c != null && c.c.unreadCount > 0) {
            c.c.unreadCount = 0;
            List<V2TIMConversation> changed = new ArrayList<>();
            changed.add(c.c);
            V2TIMManager.getConversationManager().notifyChanged(changed);
        }
        LocalServer.ok(callback);
    }
}
