// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2): a group member with settable name card.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public void setUserID(String userID) { this.userID = userID; }
    public void setNameCard(String nameCard) { this.nameCard = nameCard; }
}
