// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): the login user's conversation list on the in-process LocalServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    void notifyChanged(List<V2TIMConversation> changed) {
        LocalServer.post(() -> {
            // Only onConversationChanged is fired here, even for a conversation just created,
            // while the SDK reports new conversations through onNewConversation.
            for (V2TIMConversationListener l : listeners) l.onConversationChanged(changed);
        });
    }

    /** A page of count conversations from index nextSeq, the most recently active first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = LocalServer.get().conversationsOf(me);
        // Treats nextSeq as a plain index into the sorted list, while the SDK's nextSeq is a
        // cursor taken from the previous page's result.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        LocalServer.ok(callback, new V2TIMConversationResult(page));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalServer server = LocalServer.get();
        synchronized (server) {
            if (server.convs.get(me) != null) server.convs.get(me).remove(conversationID);
        }
        LocalServer.ok(callback);
    }
}
