// Stand-in for the Tencent IM cloud: this process's IM server (users, groups, conversations, messages),
// shared by the v1/v2 SDK stand-ins and the TUIKit stand-in. Not an SDK class: its public methods let a
// second local user (a patient) post to the login user, from tests or the start command.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalServer {
    // Error codes of the IM service that the app reads (10021) or may see.
    static final int ERR_NOT_LOGGED_IN = 6014, ERR_INVALID_SIG = 70001, ERR_NO_PERMISSION = 10007,
            ERR_OWNER_CANNOT_QUIT = 10009, ERR_GROUP_NOT_FOUND = 10010, ERR_GROUP_ID_USED = 10021;

    private static final LocalServer INSTANCE = new LocalServer();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static final class Group {
        final V2TIMGroupInfo info;
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();

        Group(V2TIMGroupInfo info) {
            this.info = info;
        }
    }

    static final class Conv {
        final V2TIMConversation c = new V2TIMConversation();
        final List<V2TIMMessage> msgs = new ArrayList<>();
    }

    final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Set<String>> friends = new HashMap<>();
    /** user id -> conversation id -> conversation, as that user sees it. */
    final Map<String, LinkedHashMap<String, Conv>> convs = new HashMap<>();
    private long seq;

    public static LocalServer get() {
        return INSTANCE;
    }

    /** Runs r on the main looper, where the SDK delivers its callbacks. */
    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void err(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void err(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    synchronized V2TIMUserFullInfo user(String id) {
        V2TIMUserFullInfo u = users.get(id);
        if (u == null) {
            u = new V2TIMUserFullInfo();
            u.userID = id;
            users.put(id, u);
        }
        return u;
    }

    synchronized long nextSeq() {
        return ++seq;
    }

    synchronized Group createGroup(String owner, String groupID, String type, String name, List<String> memberIDs) {
        if (groupID == null || groupID.isEmpty()) groupID = "@TGS#" + nextSeq();
        if (groups.containsKey(groupID)) return null;
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = groupID;
        info.groupType = type;
        info.groupName = name;
        info.owner = owner;
        Group g = new Group(info);
        groups.put(groupID, g);
        addMember(g, owner);
        if (memberIDs != null) for (String m : memberIDs) addMember(g, m);
        return g;
    }

    synchronized V2TIMGroupMemberFullInfo addMember(Group g, String userID) {
        V2TIMGroupMemberFullInfo m = g.members.get(userID);
        if (m == null) {
            m = new V2TIMGroupMemberFullInfo();
            m.userID = userID;
            m.nickName = user(userID).nickName;
            g.members.put(userID, m);
        }
        return m;
    }

    synchronized Conv conv(String owner, boolean group, String peer, boolean create) {
        LinkedHashMap<String, Conv> map = convs.get(owner);
        if (map == null) {
            if (!create) return null;
            convs.put(owner, map = new LinkedHashMap<>());
        }
        String id = (group ? "group_" : "c2c_") + peer;
        Conv c = map.get(id);
        if (c == null && create) {
            c = new Conv();
            c.c.conversationID = id;
            c.c.type = group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            if (group) c.c.groupID = peer;
            else c.c.userID = peer;
            map.put(id, c);
        }
        return c;
    }

    /** A user's conversations, the most recently active first. */
    public synchronized List<V2TIMConversation> conversationsOf(String owner) {
        List<V2TIMConversation> out = new ArrayList<>();
        LinkedHashMap<String, Conv> map = owner == null ? null : convs.get(owner);
        if (map == null) return out;
        for (Conv c : map.values()) {
            refreshName(c.c);
            out.add(c.c);
        }
        Collections.sort(out, (a, b) -> Long.compare(time(b), time(a)));
        return out;
    }

    private static long time(V2TIMConversation c) {
        return c.lastMessage == null ? 0 : c.lastMessage.seq;
    }

    private void refreshName(V2TIMConversation c) {
        if (c.groupID != null) {
            Group g = groups.get(c.groupID);
            if (g != null) c.showName = g.info.groupName;
            if (c.showName == null) c.showName = c.groupID;
        } else {
            V2TIMUserFullInfo u = users.get(c.userID);
            c.showName = u != null && u.nickName != null && !u.nickName.isEmpty() ? u.nickName : c.userID;
        }
    }

    /**
     * Stores msg (sender, and receiver or groupID set) in the conversation of every recipient and tells
     * the login user's listeners. Returns an error code, or 0.
     */
    int deliver(V2TIMMessage msg) {
        List<V2TIMConversation> changed = new ArrayList<>();
        boolean loginReceives;
        String login = V2TIMManager.getInstance().getLoginUser();
        synchronized (this) {
            List<String> recipients = new ArrayList<>();
            if (msg.groupID != null) {
                Group g = groups.get(msg.groupID);
                if (g == null) return ERR_GROUP_NOT_FOUND;
                if (!g.members.containsKey(msg.sender)) return ERR_NO_PERMISSION;
                msg.nameCard = g.members.get(msg.sender).nameCard;
                recipients.addAll(g.members.keySet());
            } else {
                recipients.add(msg.sender);
                if (!msg.userID.equals(msg.sender)) recipients.add(msg.userID);
            }
            msg.seq = nextSeq();
            msg.msgID = msg.sender + "-" + msg.seq;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.nickName = user(msg.sender).nickName;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            for (String r : recipients) {
                boolean group = msg.groupID != null;
                Conv c = conv(r, group, group ? msg.groupID : (r.equals(msg.sender) ? msg.userID : msg.sender), true);
                c.msgs.add(msg);
                c.c.lastMessage = msg;
                if (!r.equals(msg.sender)) c.c.unreadCount++;
                if (r.equals(login)) {
                    refreshName(c.c);
                    changed.add(c.c);
                }
            }
            loginReceives = !changed.isEmpty() && !msg.sender.equals(login);
        }
        if (!changed.isEmpty()) V2TIMManager.getConversationManager().notifyChanged(changed);
        if (loginReceives) V2TIMManager.getMessageManager().notifyReceived(msg);
        return 0;
    }

    // ---- Entry for the other side of a chat (tests, start command) ----

    /** Gives a user a nickname, as the platform's account import would. */
    public void setNickname(String userID, String nickName) {
        user(userID).nickName = nickName;
    }

    /** Creates a group owned by ownerID with the given members; false if the id is taken. */
    public boolean createGroupAs(String ownerID, String groupID, String name, String... memberIDs) {
        List<String> m = new ArrayList<>();
        Collections.addAll(m, memberIDs);
        return createGroup(ownerID, groupID, "Public", name, m) != null;
    }

    /** Dismisses a group as its owner; the login user's group listener hears of it if they were a member. */
    public boolean dismissGroupAs(String ownerID, String groupID) {
        Group g;
        synchronized (this) {
            g = groups.get(groupID);
            if (g == null || !ownerID.equals(g.info.owner)) return false;
            groups.remove(groupID);
        }
        String login = V2TIMManager.getInstance().getLoginUser();
        if (login != null && !login.equals(ownerID) && g.members.containsKey(login)) {
            V2TIMManager.getInstance().notifyGroupDismissed(groupID, g.members.get(ownerID));
        }
        return true;
    }

    /** Posts a text from fromUserID to toUserID (one-to-one) or, when groupID is set, to that group. */
    public V2TIMMessage postText(String fromUserID, String toUserID, String groupID, String text) {
        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage(text);
        return postAs(fromUserID, toUserID, groupID, m);
    }

    /** Posts a custom message (UTF-8 data) as postText does. */
    public V2TIMMessage postCustom(String fromUserID, String toUserID, String groupID, String data) {
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        return postAs(fromUserID, toUserID, groupID, m);
    }

    /** Posts an image file as postText does. */
    public V2TIMMessage postImage(String fromUserID, String toUserID, String groupID, String path) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = path;
        return postAs(fromUserID, toUserID, groupID, m);
    }

    private V2TIMMessage postAs(String from, String to, String groupID, V2TIMMessage m) {
        m.sender = from;
        m.groupID = groupID;
        m.userID = groupID == null ? to : null;
        int code = deliver(m);
        if (code != 0) throw new IllegalStateException("IM refused the message: " + code);
        return m;
    }

    /** The messages of a conversation as userID sees it, oldest first (for checks). */
    public synchronized List<V2TIMMessage> messagesOf(String userID, String peerOrGroupID, boolean group) {
        Conv c = conv(userID, group, peerOrGroupID, false);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.msgs);
    }

    /** Forgets everything (between tests). */
    public synchronized void reset() {
        users.clear();
        groups.clear();
        friends.clear();
        convs.clear();
    }

    synchronized Set<String> friendsOf(String userID) {
        Set<String> s = friends.get(userID);
        if (s == null) friends.put(userID, s = new LinkedHashSet<>());
        return s;
    }
}
