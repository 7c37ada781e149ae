// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): login state, groups and the managers, on the in-process LocalServer.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager PUSH = new V2TIMOfflinePushManager();

    private final LocalServer server = LocalServer.get();
    private Context context;
    private int sdkAppID;
    private volatile String loginUser;
    private V2TIMGroupListener groupListener;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUPS;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDS;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return PUSH;
    }

    public boolean initSDK(Context context, int sdkAppID) {
        this.context = context.getApplicationContext();
        this.sdkAppID = sdkAppID;
        return true;
    }

    /** Any non-empty signature is accepted: the platform server issued it. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (context == null) {
            LocalServer.err(callback, 6013, "sdk not init");
        } else if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            LocalServer.err(callback, LocalServer.ERR_INVALID_SIG, "invalid userSig");
        } else {
            server.user(userID);
            loginUser = userID;
            LocalServer.ok(callback);
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        LocalServer.ok(callback);
    }

    /** The login user's id, or null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** Sends a text to a group; returns the message id (null if it was refused). */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        // The priority argument is ignored here, unlike the real SDK, where it sets the message's
        // priority in the group.
        V2TIMMessage msg = MESSAGES.createTextMessage(text);
        return MESSAGES.send(msg, null, groupID, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = loginUser;
        synchronized (server) {
            LocalServer.Group g = server.groups.get(groupID);
            if (me == null) LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            else if (g == null) LocalServer.err(callback, LocalServer.ERR_GROUP_NOT_FOUND, "group not found");
            else {
                // The join message is ignored and the user joins at once, whatever the group's
                // join rules; in the real SDK the group's settings can require approval first.
                server.addMember(g, me);
                LocalServer.ok(callback);
            }
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = loginUser;
        synchronized (server) {
            LocalServer.Group g = server.groups.get(groupID);
            if (g == null) LocalServer.err(callback, LocalServer.ERR_GROUP_NOT_FOUND, "group not found");
            else if (me == null || !g.members.containsKey(me)) LocalServer.err(callback, LocalServer.ERR_NO_PERMISSION, "not a member");
            else if (me.equals(g.info.owner)) LocalServer.err(callback, LocalServer.ERR_OWNER_CANNOT_QUIT, "the owner cannot quit");
            else {
                g.members.remove(me);
                LocalServer.ok(callback);
            }
        }
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        String me = loginUser;
        synchronized (server) {
            LocalServer.Group g = server.groups.get(groupID);
            if (g == null) LocalServer.err(callback, LocalServer.ERR_GROUP_NOT_FOUND, "group not found");
            else if (me == null || !me.equals(g.info.owner)) LocalServer.err(callback, LocalServer.ERR_NO_PERMISSION, "only the owner can dismiss");
            else {
                server.groups.remove(groupID);
                LocalServer.ok(callback);
            }
        }
    }

    /** Tells the login user's group listener that a group they were in was dismissed by someone else. */
    void notifyGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
        V2TIMGroupListener l = groupListener;
        if (l != null) LocalServer.post(() -> l.onGroupDismissed(groupID, opUser));
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        for (String id : userIDList) out.add(server.user(id));
        LocalServer.ok(callback, out);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = loginUser;
        if (me == null) {
            LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo u = server.user(me);
        if (info.nickName != null) u.nickName = info.nickName;
        if (info.faceUrl != null) u.faceUrl = info.faceUrl;
        // allowType is copied even when the caller never set it, so it falls back to 0, while
        // nickName and faceUrl change only when given; the real SDK changes only the fields the
        // caller set.
        u.allowType = info.allowType;
        LocalServer.ok(callback);
    }
}
