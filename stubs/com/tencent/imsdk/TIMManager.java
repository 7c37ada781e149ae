// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): message listeners and the conversation list, bridged to the v2 stand-in.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.LocalServer;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushSettings offlinePushSettings;

    private TIMManager() {
        // New messages reach the v1 listeners in order until one returns true.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                List<TIMMessage> list = Collections.singletonList(new TIMMessage(msg));
                for (TIMMessageListener l : listeners) {
                    if (l.onNewMessages(list)) break;
                }
            }
        });
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    /**
     * This only stores the settings in a field that nothing here reads, whereas the SDK applies
     * them to offline push for the logged-in account.
     */
    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    /** The login user's conversations, the most recently active first; empty when logged out. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> out = new ArrayList<>();
        // The list comes from the in-process LocalServer store, not from conversations synced with
        // the IM service as in the SDK.
        for (V2TIMConversation c : LocalServer.get().conversationsOf(V2TIMManager.getInstance().getLoginUser())) {
            out.add(new TIMConversation(c));
        }
        return out;
    }

    /** A v2 callback that answers a v1 callback, the value mapped by map. */
    static <T, R> V2TIMValueCallback<T> bridge(TIMValueCallBack<R> cb, Function<T, R> map) {
        return new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                R r = map.apply(t);
                if (cb != null) cb.onSuccess(r);
            }

            @Override
            public void onError(int code, String desc) {
                if (cb != null) cb.onError(code, desc);
            }
        };
    }

    static V2TIMCallback bridge(TIMCallBack cb) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (cb != null) cb.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (cb != null) cb.onError(code, desc);
            }
        };
    }
}
