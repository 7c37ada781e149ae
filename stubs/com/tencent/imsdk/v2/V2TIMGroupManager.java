// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): group creation and members on the in-process LocalServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /** Creates a group owned by the login user; error 10021 if the id is taken. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> ids = new ArrayList<>();
        if (memberList != null) for (V2TIMCreateGroupMemberInfo m : memberList) ids.add(m.userID);
        LocalServer.Group g = LocalServer.get().createGroup(me, info.groupID, info.groupType, info.groupName, ids);
        if (g == null) LocalServer.err(callback, LocalServer.ERR_GROUP_ID_USED, "group id has been used");
        else {
            g.info.groupAddOpt = info.groupAddOpt;
            LocalServer.ok(callback, g.info.groupID);
        }
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        LocalServer server = LocalServer.get();
        synchronized (server) {
            // The filter and nextSeq arguments are ignored here, so every member comes back in one
            // result, while the SDK filters by role and pages with nextSeq.
            LocalServer.Group g = server.groups.get(groupID);
            if (g == null) LocalServer.err(callback, LocalServer.ERR_GROUP_NOT_FOUND, "group not found");
            else LocalServer.ok(callback, new V2TIMGroupMemberInfoResult(new ArrayList<>(g.members.values())));
        }
    }

    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        LocalServer server = LocalServer.get();
        synchronized (server) {
            LocalServer.Group g = server.groups.get(groupID);
            // No login or role check is made here, so anyone can change any member's name card,
            // while the SDK needs admin rights to change another member's card.
            V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(info.userID);
            if (g == null) LocalServer.err(callback, LocalServer.ERR_GROUP_NOT_FOUND, "group not found");
            else if (m == null) LocalServer.err(callback, LocalServer.ERR_NO_PERMISSION, "not a group member");
            else {
                if (info.nameCard != null) m.nameCard = info.nameCard;
                LocalServer.ok(callback);
            }
        }
    }

    /** Adds users to a group the login user is in. */
    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        LocalServer server = LocalServer.get();
        synchronized (server) {
            LocalServer.Group g = server.groups.get(groupID);
            if (g == null) LocalServer.err(callback, LocalServer.ERR_GROUP_NOT_FOUND, "group not found");
            else if (me == null || !g.members.containsKey(me)) LocalServer.err(callback, LocalServer.ERR_NO_PERMISSION, "not a group member");
            else {
                List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
                for (String id : userList) {
                    V2TIMGroupMemberOperationResult r = new V2TIMGroupMemberOperationResult();
                    r.memberID = id;
                    r.result = g.members.containsKey(id) ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_EXISTED
                            : V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC;
                    server.addMember(g, id);
                    out.add(r);
                }
                LocalServer.ok(callback, out);
            }
        }
    }

    /** The groups the login user is a member of. */
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            LocalServer.err(callback, LocalServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupInfo> out = new ArrayList<>();
        LocalServer server = LocalServer.get();
        synchronized (server) {
            for (LocalServer.Group g : server.groups.values()) if (g.members.containsKey(me)) out.add(g.info);
        }
        LocalServer.ok(callback, out);
    }
}
