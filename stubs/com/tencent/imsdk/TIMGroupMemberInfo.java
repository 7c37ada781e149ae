// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): a member named when a group is created.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;
    private String nameCard;

    public TIMGroupMemberInfo(String user) { this.user = user; }
    public String getUser() { return user; }
    public String getNameCard() { return nameCard; }
    public void setNameCard(String nameCard) { this.nameCard = nameCard; }
}
