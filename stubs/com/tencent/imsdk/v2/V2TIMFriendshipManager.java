// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): friend lists on the in-process LocalServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    private V2TIMFriendshipListener listener;

    V2TIMFriendshipManager() {
    }

    public void setFriendListener(V2TIMFriendshipListener listener) {
        this.listener = listener;
    }

    /** Adds the friend at once (both ways for add type 2), as for a user who allows anyone. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalServer server = LocalServer.get();
        // The target's allowType is never read, so every add takes effect at once with resultCode
        // 0; in the Tencent SDK the target's add permission decides and the request may wait for
        // approval.
        server.friendsOf(me).add(application.userID);
        if (application.addType == 2) server.friendsOf(application.userID).add(me);
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
        r.userID = application.userID;
        r.resultInfo = "OK";
        V2TIMFriendshipListener l = listener;
        if (l != null) {
            List<V2TIMFriendInfo> added = new ArrayList<>();
            added.add(friend(application.userID));
            LocalServer.post(() -> l.onFriendListAdded(added));
        }
        LocalServer.ok(callback, r);
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> out = new ArrayList<>();
        for (String id : new ArrayList<>(LocalServer.get().friendsOf(me))) out.add(friend(id));
        LocalServer.ok(callback, out);
    }

    private static V2TIMFriendInfo friend(String id) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = id;
        f.userProfile = LocalServer.get().user(id);
        return f;
    }
}
