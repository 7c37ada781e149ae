// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): group calls, bridged to the v2 stand-in.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {
        final String type;
        final String name;
        String groupId;
        TIMGroupAddOpt addOption = TIMGroupAddOpt.TIM_GROUP_ADD_AUTH;
        List<TIMGroupMemberInfo> members = new ArrayList<>();

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public CreateGroupParam setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public CreateGroupParam setAddOption(TIMGroupAddOpt addOption) {
            this.addOption = addOption;
            return this;
        }

        public CreateGroupParam setMembers(List<TIMGroupMemberInfo> members) {
            this.members = members;
            return this;
        }
    }

    /** Creates the group (owned by the login user), then sets the members' name cards; the value is the group id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> cb) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(param.groupId);
        info.setGroupType(param.type);
        info.setGroupName(param.name);
        info.setGroupAddOpt((int) param.addOption.getValue());
        List<V2TIMCreateGroupMemberInfo> members = new ArrayList<>();
        for (TIMGroupMemberInfo m : param.members) {
            V2TIMCreateGroupMemberInfo c = new V2TIMCreateGroupMemberInfo();
            c.setUserID(m.getUser());
            members.add(c);
        }
        // Name cards are set after creation, one call per member with no callback, so a failed
        // name card never reaches cb; the SDK instead sends member info as part of the create
        // request.
        V2TIMManager.getGroupManager().createGroup(info, members, TIMManager.bridge(cb, groupId -> {
            for (TIMGroupMemberInfo m : param.members) {
                if (m.getNameCard() == null) continue;
                V2TIMGroupMemberFullInfo full = new V2TIMGroupMemberFullInfo();
                full.setUserID(m.getUser());
                full.setNameCard(m.getNameCard());
                V2TIMManager.getGroupManager().setGroupMemberInfo(groupId, full, null);
            }
            return groupId;
        }));
    }

    /** Deletes (dismisses) a group the login user owns. */
    public void deleteGroup(String groupId, TIMCallBack cb) {
        V2TIMManager.getInstance().dismissGroup(groupId, TIMManager.bridge(cb));
    }

    /** The groups the login user is a member of. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        V2TIMManager.getGroupManager().getJoinedGroupList(TIMManager.bridge(cb, groups -> {
            List<TIMGroupBaseInfo> out = new ArrayList<>();
            for (V2TIMGroupInfo g : groups) out.add(new TIMGroupBaseInfo(g.getGroupID(), g.getGroupName(), g.getGroupType()));
            return out;
        }));
    }

    public void inviteGroupMember(String groupId, List<String> members, TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, members, TIMManager.bridge(cb, results -> {
            List<TIMGroupMemberResult> out = new ArrayList<>();
            for (V2TIMGroupMemberOperationResult r : results) out.add(new TIMGroupMemberResult(r.getMemberID(), r.getResult()));
            return out;
        }));
    }
}
