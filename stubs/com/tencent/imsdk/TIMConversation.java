// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): a conversation of the login user (a view of its v2 conversation).
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMConversation;

public class TIMConversation {
    private final V2TIMConversation conversation;

    TIMConversation(V2TIMConversation conversation) { this.conversation = conversation; }

    /** The other user's id (one-to-one) or the group id. */
    public String getPeer() { return isGroup() ? conversation.getGroupID() : conversation.getUserID(); }
    public TIMConversationType getType() { return isGroup() ? TIMConversationType.Group : TIMConversationType.C2C; }
    public long getUnreadMessageNum() { return conversation.getUnreadCount(); }

    /** The group's name; empty for a one-to-one conversation. */
    public String getGroupName() { return isGroup() ? conversation.getShowName() : ""; }
    private boolean isGroup() { return conversation.getType() == V2TIMConversation.V2TIM_GROUP; }
}
