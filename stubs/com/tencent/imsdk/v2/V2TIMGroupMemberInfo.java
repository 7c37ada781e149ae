// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): a group member.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;
    String nickName;
    String nameCard;

    @Override
    public String toString() {
        return "V2TIMGroupMemberInfo{" + userID + ", " + nameCard + "}";
    }
}
